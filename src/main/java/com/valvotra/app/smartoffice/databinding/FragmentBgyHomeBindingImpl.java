/*
 * Finds the views of the home layout in one pass and hands them to FragmentBgyHomeBinding. The
 * root is a FrameLayout, and the maintenance include is wrapped in a LayoutHomeMaintenanceBinding.
 * With nothing bound, the dirty-flag cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears one bit.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentBgyHomeBindingImpl extends FragmentBgyHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 through 23, and the root takes slot 0, so mapBindings below is asked
        // for 24 slots. A view added here needs a new slot and a higher count.
        sViewsWithIds.put(R.id.layout_maintenance, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.layout_device_info, 3);
        sViewsWithIds.put(R.id.iv_device, 4);
        sViewsWithIds.put(R.id.tv_device_name, 5);
        sViewsWithIds.put(R.id.tv_device_status, 6);
        sViewsWithIds.put(R.id.iv_device_switch, 7);
        sViewsWithIds.put(R.id.layout_today_check, 8);
        sViewsWithIds.put(R.id.tv_today_title, 9);
        sViewsWithIds.put(R.id.tv_check_in_refresh, 10);
        sViewsWithIds.put(R.id.iv_check_in_out, 11);
        sViewsWithIds.put(R.id.iv_check_in, 12);
        sViewsWithIds.put(R.id.tv_check_in, 13);
        sViewsWithIds.put(R.id.tv_today_check_in_time, 14);
        sViewsWithIds.put(R.id.iv_check_in_status, 15);
        sViewsWithIds.put(R.id.tv_check_in_status, 16);
        sViewsWithIds.put(R.id.tv_check_in_operate, 17);
        sViewsWithIds.put(R.id.layout_bgy_app, 18);
        sViewsWithIds.put(R.id.tv_bgy_title, 19);
        sViewsWithIds.put(R.id.recycler_bgy_app, 20);
        sViewsWithIds.put(R.id.layout_all_app, 21);
        sViewsWithIds.put(R.id.tv_app_title, 22);
        sViewsWithIds.put(R.id.recycler_all_app, 23);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentBgyHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentBgyHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, iv_check_in sits in slot 12 and becomes the first argument ivCheckIn,
        // iv_check_in_out in slot 11 becomes ivCheckInOut, and tv_today_title in slot 9 is passed
        // last. When slot 1 is empty, null is passed instead of a maintenance binding.
        super(bindingComponent, root, 0
            , (com.valvotra.app.smartoffice.ui.widget.view.RoundImageView) bindings[12]
            , (com.valvotra.app.smartoffice.ui.widget.view.RoundImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , bindings[1] != null ? LayoutHomeMaintenanceBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the tag holding this binding,
        // so it can be looked up from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables. requestRebind schedules executeBindings,
                // which clears it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled; every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, this only clears the flags, so hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
