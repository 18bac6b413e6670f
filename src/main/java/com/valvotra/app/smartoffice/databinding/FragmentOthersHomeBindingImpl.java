/*
 * Concrete binding for fragment_others_home that finds its views once and has no variables or
 * expressions. mapBindings fills a fourteen-slot array from the id table. The array constructor
 * passes thirteen slots to the superclass, wraps the include slot in a nested binding and keeps
 * slot 0 as rootLayout. A dirty-flag word tracks whether a rebind is pending: invalidateAll sets
 * it and executeBindings clears it.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentOthersHomeBindingImpl extends FragmentOthersHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Thirteen ids fill slots 1 to 13. Slot 0 has no id entry and is read as the root
        // FrameLayout.
        sViewsWithIds.put(R.id.layout_maintenance, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.layout_device_info, 3);
        sViewsWithIds.put(R.id.iv_device, 4);
        sViewsWithIds.put(R.id.tv_device_name, 5);
        sViewsWithIds.put(R.id.tv_device_status, 6);
        sViewsWithIds.put(R.id.iv_device_switch, 7);
        sViewsWithIds.put(R.id.layout_open_app, 8);
        sViewsWithIds.put(R.id.iv_scan, 9);
        sViewsWithIds.put(R.id.tv_scan, 10);
        sViewsWithIds.put(R.id.layout_all_app, 11);
        sViewsWithIds.put(R.id.tv_app_title, 12);
        sViewsWithIds.put(R.id.recycler_all_app, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentOthersHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots because the indices run from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentOthersHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order and not the slot order, so ivDevice
        // is slot 4 and ivDeviceSwitch is slot 7. Slot 1 is the root of the include and is wrapped
        // with LayoutHomeMaintenanceBinding.bind, which gives null if the slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (bindings[1] != null) ? com.valvotra.app.smartoffice.databinding.LayoutHomeMaintenanceBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's plain tag is cleared, and then setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the flag changes from all bits set to 0x1 and
        // a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit in use, and requestRebind then schedules one pass of
                // executeBindings.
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
        // Accepts any variable id without storing it, because the class has no variable fields.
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
            // Nothing is bound to the views, so this only clears the pending flag that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
