/*
 * Exposes the five identified views of the phone-hint layout, including the toolbar binding and a
 * change button, as public final fields. Static factories inflate
 * R.layout.fragment_change_phone_hint through ViewDataBinding.inflateInternal, or bind a view
 * already inflated from it, and use DataBindingUtil's default component when none is given. The
 * concrete subclass supplies the views through the constructor.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Abstract, so instances come only from inflate or bind, which build the concrete subclass for
 * this layout.
 */
public abstract class FragmentChangePhoneHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final ImageView icPhone;

  /**
   * Held as the included toolbar's binding, so the toolbar's child views are reached through it.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneHint;

  /**
   * Parameters are in alphabetical order by field name. The subclass maps them from layout
   * indices, for example btnChange from slot 5.
   */
  public FragmentChangePhoneHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnChange, ImageView icPhone,
      LayoutWhiteToolbarBinding layoutToolbar, TextView tvPhone, TextView tvPhoneHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.icPhone = icPhone;
    this.layoutToolbar = layoutToolbar;
    this.tvPhone = tvPhone;
    this.tvPhoneHint = tvPhoneHint;
  }

  @NonNull
  public static FragmentChangePhoneHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePhoneHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout params and the root is not
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePhoneHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here, where inflateInternal inflates the layout and builds its
    // binding.
    return ViewDataBinding.<FragmentChangePhoneHintBinding>inflateInternal(inflater, R.layout.fragment_change_phone_hint, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePhoneHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePhoneHintBinding>inflateInternal(inflater, R.layout.fragment_change_phone_hint, null, false, component);
  }

  public static FragmentChangePhoneHintBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_change_phone_hint.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePhoneHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed in selects this layout's binding, which makes the cast valid.
    return (FragmentChangePhoneHintBinding)bind(component, view, R.layout.fragment_change_phone_hint);
  }
}
