/*
 * Wires the settings layout, whose root is a LinearLayout, into ActivitySettingsBinding. The
 * public constructor collects nine view slots with mapBindings, and the private one casts them
 * into the parent's argument order. The binding then marks itself dirty and requests a rebind.
 * Because the layout has no variables, executeBindings only clears that mark.
 */
package com.bridelor.univcube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridelor.univcube.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 8, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.siv_modify_pwd, 2);
        sViewsWithIds.put(R.id.siv_privacy_protection, 3);
        sViewsWithIds.put(R.id.siv_clear_cache, 4);
        sViewsWithIds.put(R.id.siv_update, 5);
        sViewsWithIds.put(R.id.siv_about_us, 6);
        sViewsWithIds.put(R.id.siv_feedback, 7);
        sViewsWithIds.put(R.id.iv_logout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is slot 0 for the root plus the eight mapped ids; the array is indexed by slot, so
        // this count has to match the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * For example, iv_logout in slot 8 is passed first and the toolbar in slot 1 last, since
     * ivLogout and toolbar sort first and last by name.
     */
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor (fields in name order), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.bridelor.univcube.widget.SimpleItemView) bindings[6]
            , (com.bridelor.univcube.widget.SimpleItemView) bindings[4]
            , (com.bridelor.univcube.widget.SimpleItemView) bindings[7]
            , (com.bridelor.univcube.widget.SimpleItemView) bindings[2]
            , (com.bridelor.univcube.widget.SimpleItemView) bindings[3]
            , (com.bridelor.univcube.widget.SimpleItemView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings take, so a
            // check on another thread sees the latest value they wrote.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
