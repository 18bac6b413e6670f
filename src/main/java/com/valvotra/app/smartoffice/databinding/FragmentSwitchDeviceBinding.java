/*
 * Gives fragment code typed handles to the fragment_switch_device layout: a confirm button, a
 * bottom frame, a search frame, an included white toolbar binding and a RecyclerView. Every static
 * bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with the
 * fragment_switch_device layout id, and DataBindingUtil's default component is filled in where the
 * caller gives none. FragmentSwitchDeviceBindingImpl maps the inflated views and passes them to
 * the constructor here, which stores each one in a final field.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

/**
 * 切换设备界面DataBinding
 */
public abstract class FragmentSwitchDeviceBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /** The name that callers of another version use for {@link #recyclerView}. */
  public final RecyclerView recycler;

  /**
   * The one RecyclerView argument is stored in both recyclerView and recycler, so either field
   * reaches the same view instance and the two can never differ.
   */
  public FragmentSwitchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, FrameLayout layoutBottom, FrameLayout layoutSearch,
      LayoutWhiteToolbarBinding layoutToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.layoutBottom = layoutBottom;
    this.layoutSearch = layoutSearch;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.recycler = recyclerView;
  }

  /**
   * Binds an already inflated view tree instead of inflating a new one, and uses whatever
   * component DataBindingUtil holds as the default.
   */
  public static FragmentSwitchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwitchDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSwitchDeviceBinding)ViewDataBinding.bind(component, view, R.layout.fragment_switch_device);
  }

  @NonNull
  public static FragmentSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to viewGroup; with false, viewGroup only supplies
   * layout params for the root.
   */
  @NonNull
  public static FragmentSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSwitchDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_switch_device, viewGroup, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached, and the root's layout
    // params from any container are not applied.
    return (FragmentSwitchDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_switch_device, null, false, component);
  }
}
