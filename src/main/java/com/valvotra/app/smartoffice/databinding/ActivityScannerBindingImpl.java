/*
 * The concrete scanner binding. mapBindings walks the inflated tree and places each view listed in
 * sViewsWithIds in its slot, with the root in slot 0. The constructor hands those slots to the
 * parent's fields. The toolbar slot holds a plain view, so it is wrapped in its own binding
 * through LayoutWhiteToolbarBinding.bind. With no variables, the single dirty bit is the only
 * state: invalidateAll sets it and executeBindings clears it.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class ActivityScannerBindingImpl extends ActivityScannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slots are toolbar 1, rim 2, scan area 3 and text 4, plus the root in 0, which is why
        // mapBindings is asked for 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.rim, 2);
        sViewsWithIds.put(R.id.layout_scan, 3);
        sViewsWithIds.put(R.id.tv_flush, 4);
    }

    @NonNull
    public final RelativeLayout root;
    public long mDirtyFlags = -1L;

    public ActivityScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order, so slot 3 goes
        // first as layoutScan. If no toolbar view was found, layoutToolbar is null even though the
        // parent marks it @NonNull.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[3]
                , bindings[1] != null ? LayoutWhiteToolbarBinding.bind((android.view.View) bindings[1]) : null
                , (android.widget.FrameLayout) bindings[2], (android.widget.TextView) bindings[4]);
        // Slot 0 is the layout's root, kept here as a RelativeLayout. Its tag is cleared before
        // setRootTag links this binding to the root view.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole binding because the layout has no variables.
            mDirtyFlags = 1L;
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
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the bind pass does; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
