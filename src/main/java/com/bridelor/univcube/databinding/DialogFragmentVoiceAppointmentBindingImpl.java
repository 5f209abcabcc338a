/*
 * Concrete binding for the voice appointment layout. One pass of mapBindings places the root and
 * fifteen id-bearing views into a sixteen-slot array, and the private constructor hands them to
 * the parent in field order. With no variables or observables, all binding state is one dirty
 * flag. The constructor sets it through invalidateAll, executeBindings clears it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.bridelor.univcube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridelor.univcube.R;

public class DialogFragmentVoiceAppointmentBindingImpl extends DialogFragmentVoiceAppointmentBinding {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 15, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.rv_calendar, 2);
        sViewsWithIds.put(R.id.tv_morning_consultation_price, 3);
        sViewsWithIds.put(R.id.tv_morning_full_contract, 4);
        sViewsWithIds.put(R.id.tv_morning_view_all_time, 5);
        sViewsWithIds.put(R.id.rv_morning, 6);
        sViewsWithIds.put(R.id.tv_afternoon_consultation_price, 7);
        sViewsWithIds.put(R.id.tv_afternoon_full_contract, 8);
        sViewsWithIds.put(R.id.tv_afternoon_view_all_time, 9);
        sViewsWithIds.put(R.id.rv_afternoon, 10);
        sViewsWithIds.put(R.id.tv_night_consultation_price, 11);
        sViewsWithIds.put(R.id.tv_night_full_contract, 12);
        sViewsWithIds.put(R.id.tv_night_view_all_time, 13);
        sViewsWithIds.put(R.id.rv_night, 14);
        sViewsWithIds.put(R.id.tv_appointment, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFragmentVoiceAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 16, computed as slot 0 for the root plus the fifteen ids registered
        // above. A view missing from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The slot for each argument comes from sViewsWithIds. For example, the first argument,
     * rvAfternoon, reads slot 10; rvCalendar reads slot 2; tvCancel, the ninth argument, reads
     * slot 1.
     */
    private DialogFragmentVoiceAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor (fields in name order), not slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout marker tag once it has been matched.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind on the same view returns this instance.
        setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, so one pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; it stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed. After construction the flag is 1 and this
            // returns true; after executeBindings it is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, every id is ignored and true is returned anyway.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change can mark the binding dirty.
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
