/*
 * Declares the binding type for the item_department layout: an arrow image, an icon image, a count
 * text and a name text, plus one bindable DepartmentInfo variable. The subclass implements the
 * abstract setter so that it stores the value and schedules a rebind, and the getter returns the
 * stored value. Each inflate and bind overload passes the item_department layout id to
 * ViewDataBinding and casts the result; the non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo;

public abstract class ItemDepartmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView nameView;
    @Bindable
    public DepartmentInfo mDepartmentInfo;

    public ItemDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView arrowView
        , ImageView iconView
        , TextView countView
        , TextView nameView
    ) {
        // The four view fields are final and are set once from views the subclass has located.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.iconView = iconView;
        this.countView = countView;
        this.nameView = nameView;
    }
    public abstract void setDepartmentInfo(@Nullable com.valvotra.app.smartoffice.data.bean.DepartmentInfo DepartmentInfo);
    @Nullable
    public com.valvotra.app.smartoffice.data.bean.DepartmentInfo getDepartmentInfo() {
        return mDepartmentInfo;
    }
    @NonNull
    public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent; otherwise parent only supplies
        // layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast relies on the item_department layout resolving to a binding of this type.
        return (ItemDepartmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_department, parent, attachToParent, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root carries no container layout parameters.
        return (ItemDepartmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_department, null, false, bindingComponent);
    }
    public static ItemDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDepartmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that has already been inflated.
        return (ItemDepartmentBinding)bind(bindingComponent, view, R.layout.item_department);
    }
}
