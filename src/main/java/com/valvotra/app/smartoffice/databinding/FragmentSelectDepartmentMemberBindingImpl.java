/*
 * Connects the views of R.layout.fragment_select_department_member to
 * FragmentSelectDepartmentMemberBinding, with no expressions to evaluate. mapBindings fills a
 * six-slot array from the id table. The private constructor hands slots 1 to 5 to the base class,
 * keeps the ConstraintLayout root from slot 0, then schedules a first pass. The dirty flag is
 * guarded by the instance lock: invalidateAll sets it and executeBindings clears it.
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
 * Binding of R.layout.fragment_select_department_member. The views are found by their ids.
 */
public class FragmentSelectDepartmentMemberBindingImpl extends FragmentSelectDepartmentMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow this table, not the field names. For example, toolbar_binding is slot 3
     * and member_recycler is slot 4, and the constructor reads them by these numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_button, 1);
        sViewsWithIds.put(R.id.member_layout, 2);
        sViewsWithIds.put(R.id.toolbar_binding, 3);
        sViewsWithIds.put(R.id.member_recycler, 4);
        sViewsWithIds.put(R.id.summary_text, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /** One bit per variable and one for invalidateAll. */
    private long mDirtyFlags = -1L;

    public FragmentSelectDepartmentMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root in slot 0 plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSelectDepartmentMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the included toolbar's root view, which gets its own
        // LayoutWhiteToolbarBinding; a null slot stays null.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (bindings[3] != null) ? LayoutWhiteToolbarBinding.bind((View) bindings[3]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings returns true until the
        // scheduled pass runs.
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
        // Rejects every variable id, since the layout declares none.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flag under the lock is all this pass does, since there are no
            // expressions to push into views.
            mDirtyFlags = 0;
        }
    }
}
