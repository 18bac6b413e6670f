/*
 * Holds typed references to the eight identified views of the Me tab layout: a RoundImageView from
 * the app's widget package and seven TextViews. It also offers the factories that inflate
 * R.layout.fragment_mine or bind an existing view. Every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path in the mapper lookup by layout id. Both
 * routes construct the generated subclass that fills these fields in the order the constructor
 * declares.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Data-binding base for R.layout.fragment_mine. The Me tab.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

  /**
   * Typed as the app's RoundImageView rather than ImageView, so the layout element must be that
   * class for the generated cast to succeed.
   */
  @NonNull
  public final com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvDeviceMaterial;

  @NonNull
  public final android.widget.TextView tvMyGroup;

  @NonNull
  public final android.widget.TextView tvMyOrder;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvSetting;

  @NonNull
  public final android.widget.TextView tvSuggestion;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivAvatar,
      android.widget.TextView tvDeviceMaterial,
      android.widget.TextView tvMyGroup,
      android.widget.TextView tvMyOrder,
      android.widget.TextView tvName,
      android.widget.TextView tvPhone,
      android.widget.TextView tvSetting,
      android.widget.TextView tvSuggestion) {
    // The base class is set up first; the fields below are final and are assigned exactly once, in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvDeviceMaterial = tvDeviceMaterial;
    this.tvMyGroup = tvMyGroup;
    this.tvMyOrder = tvMyOrder;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSetting = tvSetting;
    this.tvSuggestion = tvSuggestion;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overload forwards with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as attachToRoot directs and returns the
    // binding created for its root view.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so the caller places the returned
    // root.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Binds to a view that already holds the fragment_mine hierarchy, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to build; the cast narrows the result to this
    // type.
    return (FragmentMineBinding) bind(component, view, R.layout.fragment_mine);
  }
}
