/*
 * Typed view holder for the fragment_group_safe layout: one final field for each view with an id,
 * the included white toolbar held as its own LayoutWhiteToolbarBinding, and one bindable listener
 * variable. The static inflate and bind methods pass the layout resource to ViewDataBinding, which
 * creates the concrete subclass and fills every field through the constructor. setListener is
 * abstract so that subclass can record the change in its dirty flags and request a rebind.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.fragment.group.GroupSafeFragment;

public abstract class FragmentGroupSafeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Bindable variable set through setListener and read back by getListener; it stays null until a
   * listener is given.
   */
  @Bindable
  public GroupSafeFragment.NotifySuccessHelper mListener;

  @NonNull
  public final View dividerDepartmentEncrypt;

  @NonNull
  public final View dividerNameEncrypt;

  @NonNull
  public final View dividerPositionEncrypt;

  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final Switch switchEncrypt;

  @NonNull
  public final TextView tvDepartmentEncrypt;

  @NonNull
  public final TextView tvDepartmentValue;

  @NonNull
  public final TextView tvEncryptPhone;

  @NonNull
  public final TextView tvEncryptPhoneHint;

  @NonNull
  public final TextView tvNameEncrypt;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvNumberEncrypt;

  @NonNull
  public final TextView tvNumberValue;

  @NonNull
  public final TextView tvOtherSafe;

  @NonNull
  public final TextView tvOtherSafeHint;

  @NonNull
  public final TextView tvPositionEncrypt;

  @NonNull
  public final TextView tvPositionValue;

  /**
   * The subclass calls this with views it has already located in the inflated tree;
   * _localFieldCount is the number of observed fields it tracks, and the impl passes 0.
   */
  public FragmentGroupSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerDepartmentEncrypt, View dividerNameEncrypt, View dividerPositionEncrypt,
      LayoutWhiteToolbarBinding layoutToolbar, Switch switchEncrypt, TextView tvDepartmentEncrypt,
      TextView tvDepartmentValue, TextView tvEncryptPhone, TextView tvEncryptPhoneHint,
      TextView tvNameEncrypt, TextView tvNameValue, TextView tvNumberEncrypt,
      TextView tvNumberValue, TextView tvOtherSafe, TextView tvOtherSafeHint,
      TextView tvPositionEncrypt, TextView tvPositionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerDepartmentEncrypt = dividerDepartmentEncrypt;
    this.dividerNameEncrypt = dividerNameEncrypt;
    this.dividerPositionEncrypt = dividerPositionEncrypt;
    this.layoutToolbar = layoutToolbar;
    this.switchEncrypt = switchEncrypt;
    this.tvDepartmentEncrypt = tvDepartmentEncrypt;
    this.tvDepartmentValue = tvDepartmentValue;
    this.tvEncryptPhone = tvEncryptPhone;
    this.tvEncryptPhoneHint = tvEncryptPhoneHint;
    this.tvNameEncrypt = tvNameEncrypt;
    this.tvNameValue = tvNameValue;
    this.tvNumberEncrypt = tvNumberEncrypt;
    this.tvNumberValue = tvNumberValue;
    this.tvOtherSafe = tvOtherSafe;
    this.tvOtherSafeHint = tvOtherSafeHint;
    this.tvPositionEncrypt = tvPositionEncrypt;
    this.tvPositionValue = tvPositionValue;
  }

  /**
   * Left to the subclass, which stores the value, sets its dirty bit and schedules a binding pass.
   */
  public abstract void setListener(@Nullable GroupSafeFragment.NotifySuccessHelper listener);

  /**
   * Returns whatever setListener stored last, or null if it was never called.
   */
  @Nullable
  public GroupSafeFragment.NotifySuccessHelper getListener() {
    return mListener;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component; the caller
   * must add the returned root to a parent itself.
   */
  @NonNull
  public static FragmentGroupSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast of inflateInternal's result depends on fragment_group_safe being registered to this
   * binding type; bindingComponent may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentGroupSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentGroupSafeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_safe, null, false, bindingComponent);
  }

  /**
   * A non-null root lets the inflated view take that parent's layout params; attachToRoot decides
   * whether it is also added to the parent.
   */
  @NonNull
  public static FragmentGroupSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentGroupSafeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_safe, root, attachToRoot, bindingComponent);
  }

  /**
   * Nothing is inflated here: the view must already be the root of fragment_group_safe, and the
   * default component is used.
   */
  public static FragmentGroupSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same cast as inflate, applied to an existing view tree instead of a new one.
   */
  @Deprecated
  public static FragmentGroupSafeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentGroupSafeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_group_safe);
  }
}
