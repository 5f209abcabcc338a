/*
 * Maps the teacher detail layout, rooted at a LinearLayout, onto the twenty-two fields of
 * ActivityTeacherDetailBinding. The public constructor has mapBindings walk the root into a
 * twenty-three-slot array. The private constructor casts each slot to its view type, hands the
 * views to the parent in its argument order, and ends by invalidating so a first rebind is
 * scheduled. With no layout variables, rebinding only clears mDirtyFlags.
 */
package com.bridelor.univcube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridelor.univcube.R;

public class ActivityTeacherDetailBindingImpl extends ActivityTeacherDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 22, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_teacher_avatar, 2);
        sViewsWithIds.put(R.id.tv_teacher_name, 3);
        sViewsWithIds.put(R.id.tv_teacher_consult, 4);
        sViewsWithIds.put(R.id.tv_tutor, 5);
        sViewsWithIds.put(R.id.iv_school_level, 6);
        sViewsWithIds.put(R.id.tv_school_name, 7);
        sViewsWithIds.put(R.id.iv_star1, 8);
        sViewsWithIds.put(R.id.iv_star2, 9);
        sViewsWithIds.put(R.id.iv_star3, 10);
        sViewsWithIds.put(R.id.iv_star4, 11);
        sViewsWithIds.put(R.id.iv_star5, 12);
        sViewsWithIds.put(R.id.tv_overall_consulting_volume, 13);
        sViewsWithIds.put(R.id.tv_graphic_consultation_volume, 14);
        sViewsWithIds.put(R.id.tv_voice_consultation_volume, 15);
        sViewsWithIds.put(R.id.tv_graphic_answer_response_time, 16);
        sViewsWithIds.put(R.id.tv_voice_confirmation_response_time, 17);
        sViewsWithIds.put(R.id.tv_service_area_content, 18);
        sViewsWithIds.put(R.id.tv_research_direction_content, 19);
        sViewsWithIds.put(R.id.tv_educational_experience_content, 20);
        sViewsWithIds.put(R.id.tv_work_experience_content, 21);
        sViewsWithIds.put(R.id.tv_consult_now, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTeacherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root's slot 0 plus slots 1 to 22; an id mapped to slot 23 or above would not
        // fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * As an example of the reordering, the star images in slots 8 to 12 come second to sixth, just
     * after ivSchoolLevel from slot 6, and tv_consult_now from slot 22 is the first TextView
     * because tvConsultNow sorts first among them.
     */
    private ActivityTeacherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor (fields in name order), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            );
        // A layout whose root is not a LinearLayout would fail this cast with a
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag bit is enough to make hasPendingBindings true;
                // requestRebind then schedules executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No layout variables: only the flags are cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
