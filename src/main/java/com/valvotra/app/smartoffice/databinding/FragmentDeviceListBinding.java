/*
 * Declares typed references for the fragment_device_list layout: a search container, an included
 * toolbar binding and a RecyclerView, plus static factories. Each overload without a component
 * uses DataBindingUtil's default component and forwards to a deprecated overload. That overload
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_device_list
 * and casts the result to this type. The fields are final and set only through the constructor.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutSearch;

  /**
   * This is a nested binding, not a View; the toolbar's views are reached through it.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView ryDevice;

  /**
   * A subclass must pass the views in exactly this order, since the constructor assigns them by
   * position.
   */
  public FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutSearch, LayoutWhiteToolbarBinding layoutToolbar, RecyclerView ryDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearch = layoutSearch;
    this.layoutToolbar = layoutToolbar;
    this.ryDevice = ryDevice;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the root is inflated with no parent and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ((FragmentDeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_list, parent, attachToParent, component));
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields a detached root that has no container layout
    // params.
    return ((FragmentDeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_list, null, false, component));
  }

  @Deprecated
  public static FragmentDeviceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_device_list, or the cast fails.
    return (FragmentDeviceListBinding) bind(component, view, R.layout.fragment_device_list);
  }
}
