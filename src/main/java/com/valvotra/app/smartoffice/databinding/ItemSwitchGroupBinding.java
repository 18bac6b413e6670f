/*
 * Binds the item_switch_group row, an arrow icon and a group name text, to two inputs: a selected
 * flag and a UserGroupInfo. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_switch_group layout id,
 * casting the result and using DataBindingUtil.getDefaultComponent() when no component is given.
 * Both setters are abstract, so how the flag and the group reach the views is decided by the
 * concrete subclass; the getters only return the stored fields.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo;

public abstract class ItemSwitchGroupBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final TextView groupName;

    /**
     * Java's default false until a value is stored; isSelected returns this field as it stands.
     */
    @Bindable
    public boolean mSelected;

    /**
     * Group last stored for this row, null by default; getGroup hands it back as is.
     */
    @Bindable
    public UserGroupInfo mGroup;

    public ItemSwitchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView arrowIcon, TextView groupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.groupName = groupName;
    }

    public abstract void setSelected(boolean selected);

    public boolean isSelected() {
        return mSelected;
    }

    public abstract void setGroup(@Nullable UserGroupInfo group);

    @Nullable
    public UserGroupInfo getGroup() {
        return mGroup;
    }

    @NonNull
    public static ItemSwitchGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSwitchGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false leave the inflated row detached for the caller to
        // add.
        return (ItemSwitchGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_group, null, false, component);
    }

    @NonNull
    public static ItemSwitchGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSwitchGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Root supplies layout parameters and, only when attachToRoot is true, also receives the
        // inflated row.
        return (ItemSwitchGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_group, root, attachToRoot, component);
    }

    public static ItemSwitchGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSwitchGroupBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemSwitchGroupBinding) ViewDataBinding.bind(component, view, R.layout.item_switch_group);
    }
}
