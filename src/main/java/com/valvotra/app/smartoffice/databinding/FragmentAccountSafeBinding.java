/*
 * Holds typed references to the views of the fragment_account_safe layout plus the
 * AccountSafeActions listener, and creates instances by inflating or binding that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_account_safe,
 * and both bind overloads end in ViewDataBinding.bind with the same layout id. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). Storing the listener
 * is left to a subclass through the abstract setListener, while getListener reads the shared
 * mListener field.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.fragment.setting.AccountSafeFragment;

public abstract class FragmentAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Held as a nested binding rather than a View, so the toolbar's inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvFingerprint;

  @NonNull
  public final TextView tvLoginFunction;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvPhone;

  /**
   * Written by the subclass's setListener and read when a click is dispatched; it stays null until
   * a listener is set.
   */
  @Bindable
  public AccountSafeFragment.AccountSafeActions mListener;

  public FragmentAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ConstraintLayout layoutContent, LayoutWhiteToolbarBinding layoutToolbar,
      TextView tvFingerprint, TextView tvLoginFunction, TextView tvPassword,
      TextView tvPasswordHint, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.layoutContent = layoutContent;
    this.layoutToolbar = layoutToolbar;
    this.tvFingerprint = tvFingerprint;
    this.tvLoginFunction = tvLoginFunction;
    this.tvPassword = tvPassword;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPhone = tvPhone;
  }

  /**
   * FragmentAccountSafeBindingImpl stores the value in mListener and requests a rebind; null is
   * accepted.
   */
  public abstract void setListener(@Nullable AccountSafeFragment.AccountSafeActions listener);

  @Nullable
  public AccountSafeFragment.AccountSafeActions getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that passes root null and attachToRoot false, so the inflated view is
    // not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSafeBinding>inflateInternal(inflater, R.layout.fragment_account_safe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSafeBinding>inflateInternal(inflater, R.layout.fragment_account_safe, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAccountSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountSafeBinding)bind(component, view, R.layout.fragment_account_safe);
  }
}
