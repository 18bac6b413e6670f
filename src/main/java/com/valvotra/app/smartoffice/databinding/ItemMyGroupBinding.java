/*
 * Declares the binding for the group list row (R.layout.item_my_group): it holds the five tagged
 * views, the selectionMode and groupInfo variables, and static factories. The setters are abstract
 * so the implementing class can set its dirty bits and schedule a rebind; the getters only return
 * the fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout, and the shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo;

public abstract class ItemMyGroupBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView industryLabel;

  @NonNull
  public final TextView orgNameText;

  @NonNull
  public final TextView sizeText;

  /**
   * When true, the row shows its check box instead of the selection icon; the implementing class
   * reads this only inside executeBindings.
   */
  @Bindable
  public boolean mSelectionMode;

  @Bindable
  public UserGroupInfo mGroupInfo;

  public ItemMyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView groupIcon, TextView industryLabel, TextView orgNameText,
      TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.groupIcon = groupIcon;
    this.industryLabel = industryLabel;
    this.orgNameText = orgNameText;
    this.sizeText = sizeText;
  }

  public abstract void setSelectionMode(boolean selectionMode);

  public boolean isSelectionMode() {
    return mSelectionMode;
  }

  public abstract void setGroupInfo(@Nullable UserGroupInfo groupInfo);

  @Nullable
  public UserGroupInfo getGroupInfo() {
    return mGroupInfo;
  }

  @NonNull
  public static ItemMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached and LayoutInflater ignores the layout
    // params of the XML root element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemMyGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_group, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root element's layout params apply even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemMyGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_group, root, attachToRoot, bindingComponent);
  }

  /**
   * This wraps a view already inflated from item_my_group instead of inflating a new one.
   */
  public static ItemMyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyGroupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemMyGroupBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_my_group);
  }
}
