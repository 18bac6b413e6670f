/*
 * Concrete binding for the clear-cache layout. Seven ids map to slots 1 to 7 and the root goes in
 * slot 0 of an eight-element array filled by mapBindings. The array constructor casts each slot
 * into the parent's fields, wrapping slot 1 in a nested toolbar binding. A single dirty flag under
 * this object's lock is the only state, since the layout has no variables.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class FragmentClearCacheBindingImpl extends FragmentClearCacheBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This is the root view of the included toolbar; it is wrapped with
        // LayoutWhiteToolbarBinding.bind rather than stored as a view.
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.tv_cache, 2);
        sViewsWithIds.put(R.id.tv_clear_cache, 3);
        sViewsWithIds.put(R.id.tv_cache_size, 4);
        sViewsWithIds.put(R.id.tv_file, 5);
        sViewsWithIds.put(R.id.tv_clear_file, 6);
        sViewsWithIds.put(R.id.tv_file_size, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentClearCacheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentClearCacheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ here. tvCacheSize is bindings[4] while tvClearCache is
        // bindings[3], and tvClearFile is bindings[6] while tvFile is bindings[5]. A missing slot
        // 1 gives a null toolbarBinding.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? com.valvotra.app.smartoffice.databinding.LayoutWhiteToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x1 under the lock that also guards the reads in hasPendingBindings and
                // the reset in executeBindings.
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
        // Returns true for any id; the value is dropped because no variable exists to hold it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
