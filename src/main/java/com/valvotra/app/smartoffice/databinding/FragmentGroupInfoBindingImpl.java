/*
 * Fills FragmentGroupInfoBinding from an inflated organisation-info layout. mapBindings places the
 * root LinearLayout in slot 0 and fourteen id-mapped views in slots 1 to 14 of a fifteen-slot
 * array. The private constructor casts each slot and passes it to the base constructor in slot
 * order, wrapping slot 6 in a LayoutWhiteToolbarBinding. It then clears the root tag, registers
 * itself on the root and marks itself dirty until executeBindings clears the flag. That flag is
 * the only state it keeps.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Binding of R.layout.fragment_group_info. The views are found by their ids.
 */
public class FragmentGroupInfoBindingImpl extends FragmentGroupInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids are numbered 1 to 14 in the same order as the base constructor's parameters, so
        // each index is both a slot and a parameter position.
        sViewsWithIds.put(R.id.cl_group_area, 1);
        sViewsWithIds.put(R.id.cl_group_industry, 2);
        sViewsWithIds.put(R.id.cl_group_name, 3);
        sViewsWithIds.put(R.id.cl_group_scene, 4);
        sViewsWithIds.put(R.id.cl_group_size, 5);
        // Slot 6 is the included toolbar view, so it is wrapped in a binding rather than cast.
        sViewsWithIds.put(R.id.include_title, 6);
        sViewsWithIds.put(R.id.layout_certify, 7);
        sViewsWithIds.put(R.id.tv_certify, 8);
        sViewsWithIds.put(R.id.tv_certify_desc, 9);
        sViewsWithIds.put(R.id.tv_group_area, 10);
        sViewsWithIds.put(R.id.tv_group_industry, 11);
        sViewsWithIds.put(R.id.tv_group_name, 12);
        sViewsWithIds.put(R.id.tv_group_scene, 13);
        // tv_group_size takes the last slot, 14, which is why the array needs fifteen entries.
        sViewsWithIds.put(R.id.tv_group_size, 14);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /** One bit per variable and one for invalidateAll. */
    private long mDirtyFlags = -1L;

    public FragmentGroupInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentGroupInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the following arguments read slots 1 to 14 in order, for example
        // bindings[10] as tvGroupArea.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (bindings[6] != null) ? LayoutWhiteToolbarBinding.bind((View) bindings[6]) : null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings is done with it.
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be retrieved from the view.
        setRootTag(root);
        // Resets the starting -1 flags to the invalidate bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and it requests a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Pending while the flag is non-zero, which holds from construction until
                // executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The flag ends up false, so no variableId is accepted.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The read and the reset happen together under the lock; the pass makes no view
            // updates, so it only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
