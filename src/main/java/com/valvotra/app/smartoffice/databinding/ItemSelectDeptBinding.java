/*
 * Exposes the views of the item_select_dept row, a check box, a divider, a name text and a second
 * text, together with the DepartmentInfo bound to them. Every static inflate and bind overload
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts
 * the result; the ones without a component use DataBindingUtil.getDefaultComponent(). The concrete
 * subclass implements setDepartment, which stores the value in mDepartment and schedules the
 * refresh of the check state and name.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo;

public abstract class ItemSelectDeptBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView nextView;

    /**
     * Department currently shown, null until set; the subclass then shows an unchecked box and no
     * name.
     */
    @Bindable
    public DepartmentInfo mDepartment;

    public ItemSelectDeptBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox, View divider, TextView nameView, TextView nextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.divider = divider;
        this.nameView = nameView;
        this.nextView = nextView;
    }

    public abstract void setDepartment(@Nullable DepartmentInfo department);

    @Nullable
    public DepartmentInfo getDepartment() {
        return mDepartment;
    }

    @NonNull
    public static ItemSelectDeptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectDeptBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the row comes back detached and without
        // parent layout parameters.
        return (ItemSelectDeptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_dept, null, false, component);
    }

    @NonNull
    public static ItemSelectDeptBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectDeptBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Root supplies layout parameters and, only when attachToRoot is true, also receives the
        // inflated row.
        return (ItemSelectDeptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_dept, root, attachToRoot, component);
    }

    public static ItemSelectDeptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectDeptBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view before
        // it is cast to this type.
        return (ItemSelectDeptBinding) ViewDataBinding.bind(component, view, R.layout.item_select_dept);
    }
}
