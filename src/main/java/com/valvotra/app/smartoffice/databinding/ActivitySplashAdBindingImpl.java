/*
 * The concrete splash ad binding. mapBindings places the root in slot 0 and the container in slot
 * 1. The constructor passes the container to the parent and keeps the root as a LinearLayout. The
 * binding has no variables, so one dirty bit set by invalidateAll and cleared by executeBindings
 * is all the state it tracks.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class ActivitySplashAdBindingImpl extends ActivitySplashAdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container goes in slot 1 after the root in slot 0, so the array mapBindings builds
        // has 2 entries.
        sViewsWithIds.put(R.id.container, 1);
    }

    @NonNull
    public final LinearLayout root;
    public long mDirtyFlags = -1L;

    public ActivitySplashAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivitySplashAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a FrameLayout to match the parent's field type.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        // The root's tag is cleared after mapping, and setRootTag then links this binding to the
        // root view.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for every variable id and stores nothing.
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
            // Resetting the flag completes the bind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
