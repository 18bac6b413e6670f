/*
 * Exposes each identified view of the change-phone layout, made up of phone and code inputs,
 * dividers and a confirm button, as a public final field. Static factories create or attach the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_change_phone, and uses DataBindingUtil's default component when none is given.
 * The bind overloads wrap a view already inflated from that layout. The concrete subclass supplies
 * the views once through the constructor.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Abstract, so instances come only from inflate or bind, which return the concrete subclass for
 * this layout.
 */
public abstract class FragmentChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View dividerInputCode;

  @NonNull
  public final View dividerInputPhone;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final ConstraintLayout layoutPhone;

  /**
   * Held as the included toolbar's own binding, so the toolbar's child views are reached through
   * it.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  /** The name that callers of another version use for {@link #layoutToolbar}. */
  public final LayoutWhiteToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPhoneAreaNumber;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical order by field name. The subclass passes each view from its
   * layout index, so adding a view means updating the fields, this list and that call in matching
   * positions.
   */
  public FragmentChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, View dividerInputCode, View dividerInputPhone, View dividerPassword,
      View dividerPhone, EditText etCode, EditText etPhone, ImageView ivCode,
      ConstraintLayout layoutCode, ConstraintLayout layoutPhone,
      LayoutWhiteToolbarBinding layoutToolbar, TextView tvDesc, TextView tvPhoneAreaNumber,
      TextView tvSendCode, TextView tvTitle) {
    // The subclass passes 0 for _localFieldCount, so the base class watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.dividerInputCode = dividerInputCode;
    this.dividerInputPhone = dividerInputPhone;
    this.dividerPassword = dividerPassword;
    this.dividerPhone = dividerPhone;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivCode = ivCode;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.layoutToolbar = layoutToolbar;
    // Both toolbar fields refer to the same binding object, so a change made through either one is
    // visible through the other.
    this.includeToolbar = layoutToolbar;
    this.tvDesc = tvDesc;
    this.tvPhoneAreaNumber = tvPhoneAreaNumber;
    this.tvSendCode = tvSendCode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, using DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout params and the root is not
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here, where inflateInternal inflates R.layout.fragment_change_phone
    // and builds its binding.
    return ViewDataBinding.<FragmentChangePhoneBinding>inflateInternal(inflater, R.layout.fragment_change_phone, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // added to a container.
    return ViewDataBinding.<FragmentChangePhoneBinding>inflateInternal(inflater, R.layout.fragment_change_phone, null, false, component);
  }

  public static FragmentChangePhoneBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_change_phone, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed in selects this layout's binding, which is what makes the cast valid.
    return (FragmentChangePhoneBinding)bind(component, view, R.layout.fragment_change_phone);
  }
}
