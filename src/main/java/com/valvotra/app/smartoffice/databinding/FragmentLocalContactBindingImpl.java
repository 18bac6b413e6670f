/*
 * Concrete binding for the local-contact layout. It maps the root and six ids into a seven-slot
 * array, then passes the views, plus a nested toolbar binding built from slot 1, to the parent.
 * Without variables or observed fields, the dirty flag only records a pending rebind, which
 * executeBindings clears.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

public class FragmentLocalContactBindingImpl extends FragmentLocalContactBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending. After construction it only moves between 0 and 1,
     * and the methods below change it under the object's lock.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Slot 0 holds the root. R.id.layout_toolbar takes slot 1, whose view is then wrapped as a
        // LayoutWhiteToolbarBinding, not stored as a plain view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_toolbar, 1);
        sparseIntArray.put(R.id.layout_search, 2);
        sparseIntArray.put(R.id.layout_bottom, 3);
        sparseIntArray.put(R.id.tv_select, 4);
        sparseIntArray.put(R.id.btn_confirm, 5);
        sparseIntArray.put(R.id.ry_local_contacts, 6);
    }

    public FragmentLocalContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 7 is the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentLocalContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is turned into a LayoutWhiteToolbarBinding when a view was found there; if the
        // slot is empty, null is passed. The other slots are cast to the parent's parameter types
        // in alphabetical order.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (ConstraintLayout) bindings[3], (FrameLayout) bindings[2], bindings[1] != null ? LayoutWhiteToolbarBinding.bind((View) bindings[1]) : null, (RecyclerView) bindings[6], (TextView) bindings[4]);
        // All bits are set, then invalidateAll lowers the flag to 1 and schedules the rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // The flag is read under the lock that guards its writes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // The flag is set before the rebind request, so the pending state is visible when
        // executeBindings runs.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
