/*
 * Builds the fragment_device_info binding from an inflated view tree. The static table assigns
 * fourteen ids to slots 1–14; mapBindings fills a 15-slot array, and the constructor casts each
 * slot into the matching parent field. Slot 1 is wrapped as a nested toolbar binding. With no
 * variables or observed fields, the only state is a dirty flag that invalidateAll sets,
 * hasPendingBindings reads, and executeBindings clears.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.btn_delete maps to 14, so bindings[14] becomes the TextView passed
        // first; R.id.iv_device_staus maps to 13, which becomes the status ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.iv_device_icon, 2);
        sViewsWithIds.put(R.id.layout_device_name, 3);
        sViewsWithIds.put(R.id.tv_device_name_hint, 4);
        sViewsWithIds.put(R.id.tv_device_name, 5);
        sViewsWithIds.put(R.id.layout_device_sn, 6);
        sViewsWithIds.put(R.id.tv_device_sn_hint, 7);
        sViewsWithIds.put(R.id.tv_device_sn, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.layout_device_status, 10);
        sViewsWithIds.put(R.id.tv_device_status_hint, 11);
        sViewsWithIds.put(R.id.tv_device_status, 12);
        sViewsWithIds.put(R.id.iv_device_staus, 13);
        sViewsWithIds.put(R.id.btn_delete, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 15 is root slot 0 plus the fourteen table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the root of the included toolbar. It is wrapped with
        // LayoutWhiteToolbarBinding.bind when present and passed as null when the slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (bindings[1] != null) ? com.valvotra.app.smartoffice.databinding.LayoutWhiteToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, after the field initializer has set all bits: this replaces them with
        // 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs with executeBindings so that a set and a clear of the flag cannot
                // interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed, e.g. 0x1 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so execution only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
