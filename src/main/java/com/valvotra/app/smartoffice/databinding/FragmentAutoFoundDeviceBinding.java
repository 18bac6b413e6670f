/*
 * Holds typed references to the views of the fragment_auto_found_device layout and offers two ways
 * to obtain them: inflating the layout, or binding a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads
 * end in ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it receives;
 * FragmentAutoFoundDeviceBindingImpl locates them and passes them in.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAutoFoundDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Group groupSearch;

  @NonNull
  public final ImageView ivAutoSearch;

  /**
   * The included toolbar layout is exposed as its own binding object rather than as a plain view.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvDeviceGroup;

  @NonNull
  public final TextView tvAutoSearch;

  @NonNull
  public final TextView tvAutoSearchHint;

  /**
   * _localFieldCount is the number of observable fields to track and is handed on to
   * ViewDataBinding. The view arguments are stored exactly as given, with no checks.
   */
  public FragmentAutoFoundDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupSearch, ImageView ivAutoSearch, LayoutWhiteToolbarBinding layoutToolbar,
      RecyclerView rvDeviceGroup, TextView tvAutoSearch, TextView tvAutoSearchHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSearch = groupSearch;
    this.ivAutoSearch = ivAutoSearch;
    this.layoutToolbar = layoutToolbar;
    this.rvDeviceGroup = rvDeviceGroup;
    this.tvAutoSearch = tvAutoSearch;
    this.tvAutoSearchHint = tvAutoSearchHint;
  }

  @NonNull
  public static FragmentAutoFoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With root null, the layout_
   * attributes on the layout's root element have no parent to resolve against.
   */
  @NonNull
  public static FragmentAutoFoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoFoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentAutoFoundDeviceBinding>inflateInternal(inflater, com.valvotra.app.smartoffice.R.layout.fragment_auto_found_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAutoFoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the one-argument inflate reaches this
    // overload with the default component.
    return androidx.databinding.ViewDataBinding.<FragmentAutoFoundDeviceBinding>inflateInternal(inflater, com.valvotra.app.smartoffice.R.layout.fragment_auto_found_device, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, such as a fragment's root view, using the
   * default component.
   */
  public static FragmentAutoFoundDeviceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoFoundDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to create, and its result is
    // cast to this type.
    return (FragmentAutoFoundDeviceBinding)bind(component, view, com.valvotra.app.smartoffice.R.layout.fragment_auto_found_device);
  }
}
