/*
 * Keeps typed references to the views of the fragment_add_device layout: a scrolling content area,
 * a nearby-search row with a title and a hint label, a recycler list, and the included toolbar's
 * own binding. A caller gets an instance in one of two ways. The inflate overloads inflate the
 * layout, and every one of them ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_add_device. The bind overloads wrap a view that is already inflated. Overloads
 * without a component parameter pass DataBindingUtil's default component to the overload that
 * takes one.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final ConstraintLayout layoutSearchNeerby;

  /**
   * The field holds the included toolbar's binding rather than a View, so the toolbar's child
   * views are reached through this object.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvProductGroup;

  @NonNull
  public final TextView tvSearchDevice;

  @NonNull
  public final TextView tvSearchDeviceHint;

  /**
   * The concrete subclass calls this with views it has already found in the tree, and each field
   * is set once here. _localFieldCount tells the base class how many observable fields it must
   * watch.
   */
  public FragmentAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView layoutContent, ConstraintLayout layoutSearchNeerby,
      LayoutWhiteToolbarBinding layoutToolbar, RecyclerView rvProductGroup, TextView tvSearchDevice,
      TextView tvSearchDeviceHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutSearchNeerby = layoutSearchNeerby;
    this.layoutToolbar = layoutToolbar;
    this.rvProductGroup = rvProductGroup;
    this.tvSearchDevice = tvSearchDevice;
    this.tvSearchDeviceHint = tvSearchDeviceHint;
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is given it supplies the root's layout params, and attachToParent true also adds
    // the root to it. When parent is null, attachToParent has nothing to attach to.
    return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, R.layout.fragment_add_device, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no layout params from a container, and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentAddDeviceBinding>inflateInternal(inflater, R.layout.fragment_add_device, null, false, component);
  }

  public static FragmentAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id and returns a plain ViewDataBinding.
    // The cast narrows it, so the view must have been inflated from fragment_add_device.
    return (FragmentAddDeviceBinding)bind(component, view, R.layout.fragment_add_device);
  }
}
