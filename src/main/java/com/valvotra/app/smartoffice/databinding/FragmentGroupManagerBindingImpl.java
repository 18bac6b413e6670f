/*
 * Builds the organisation-management binding from an inflated tree. The static table assigns slots
 * 1 to 9 to the view ids, mapBindings fills a 10-slot array with the root at slot 0, and the
 * private constructor casts the slots in order for the base. With no variables, the dirty flags
 * only mark a requested rebind, which executeBindings clears.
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
 * Binding of R.layout.fragment_group_manager. The views are found by their ids.
 */
public class FragmentGroupManagerBindingImpl extends FragmentGroupManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the base constructor's argument order; layout_toolbar is slot 7,
        // matching the seventh argument, which is the toolbar binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_certify, 1);
        sViewsWithIds.put(R.id.layout_device_manage, 2);
        sViewsWithIds.put(R.id.layout_group_admin, 3);
        sViewsWithIds.put(R.id.layout_group_info, 4);
        sViewsWithIds.put(R.id.layout_group_safe, 5);
        sViewsWithIds.put(R.id.layout_member_manage, 6);
        sViewsWithIds.put(R.id.layout_toolbar, 7);
        sViewsWithIds.put(R.id.tv_cert_status, 8);
        sViewsWithIds.put(R.id.tv_member_count, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /** One bit per variable and one for invalidateAll. */
    private long mDirtyFlags = -1L;

    public FragmentGroupManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the nine mapped ids plus the root LinearLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentGroupManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is tracked, so onFieldChange returns false. Slot
        // 7 is null-checked so an empty slot gives a null toolbar binding rather than binding
        // null.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (bindings[7] != null) ? LayoutWhiteToolbarBinding.bind((View) bindings[7]) : null
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag records this binding on the root so
        // lookups of that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x1 and requests a rebind; hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is recognised, so the result is false for every id.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // With no expressions, clearing the flags under the lock completes the rebind without
        // touching any view.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
