/*
 * Holds typed references to the views of the fragment_bgy_door layout. These cover a device-info
 * block, a scan-door area with a progress bar, two app lists with titles, a scrolling content area
 * and an included maintenance layout. Inflate overloads go through ViewDataBinding.inflateInternal
 * with the layout id, and bind overloads go through ViewDataBinding.bind. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). Two extra fields,
 * layoutScanContent and pbScanLoading, are filled from the same arguments as layoutScanDoor and
 * progressBar.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBgyDoorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDeviceSwitch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ConstraintLayout layoutAllApp;

  @NonNull
  public final ConstraintLayout layoutBgyApp;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final ConstraintLayout layoutDeviceInfo;

  /**
   * The included maintenance layout is exposed as its own binding object rather than as a plain
   * view.
   */
  @NonNull
  public final LayoutHomeMaintenanceBinding layoutMaintenance;

  @NonNull
  public final ConstraintLayout layoutScanDoor;

  /** The name that callers of another version use for {@link #layoutScanDoor}. */
  public final ConstraintLayout layoutScanContent;

  @NonNull
  public final ProgressBar progressBar;

  /** The name that callers of another version use for {@link #progressBar}. */
  public final ProgressBar pbScanLoading;

  @NonNull
  public final RecyclerView recyclerAllApp;

  @NonNull
  public final RecyclerView recyclerBgyApp;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvBgyTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvScan;

  /**
   * The argument order must match the super call in FragmentBgyDoorBindingImpl, where each
   * argument is read from a fixed slot. Swapping two arguments of the same type, such as the three
   * ImageViews or six TextViews, would still compile but would attach the wrong view to a field.
   */
  public FragmentBgyDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevice, ImageView ivDeviceSwitch, ImageView ivScan,
      ConstraintLayout layoutAllApp, ConstraintLayout layoutBgyApp, NestedScrollView layoutContent,
      ConstraintLayout layoutDeviceInfo, LayoutHomeMaintenanceBinding layoutMaintenance,
      ConstraintLayout layoutScanDoor, ProgressBar progressBar, RecyclerView recyclerAllApp,
      RecyclerView recyclerBgyApp, TextView tvAppTitle, TextView tvBgyTitle, TextView tvDeviceName,
      TextView tvDeviceStatus, TextView tvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.ivDeviceSwitch = ivDeviceSwitch;
    this.ivScan = ivScan;
    this.layoutAllApp = layoutAllApp;
    this.layoutBgyApp = layoutBgyApp;
    this.layoutContent = layoutContent;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutMaintenance = layoutMaintenance;
    this.layoutScanDoor = layoutScanDoor;
    // This field receives the same object as layoutScanDoor, so both names reach one view, and
    // changes made through either name show in both.
    this.layoutScanContent = layoutScanDoor;
    this.progressBar = progressBar;
    // This field receives the same ProgressBar as progressBar, so the two fields are always the
    // same object.
    this.pbScanLoading = progressBar;
    this.recyclerAllApp = recyclerAllApp;
    this.recyclerBgyApp = recyclerBgyApp;
    this.tvAppTitle = tvAppTitle;
    this.tvBgyTitle = tvBgyTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvScan = tvScan;
  }

  @NonNull
  public static FragmentBgyDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With root null, the root
   * element's layout_ attributes have no parent to resolve against.
   */
  @NonNull
  public static FragmentBgyDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBgyDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentBgyDoorBinding>inflateInternal(inflater, com.valvotra.app.smartoffice.R.layout.fragment_bgy_door, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBgyDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the one-argument inflate reaches this
    // overload with the default component.
    return androidx.databinding.ViewDataBinding.<FragmentBgyDoorBinding>inflateInternal(inflater, com.valvotra.app.smartoffice.R.layout.fragment_bgy_door, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_bgy_door, using the default component.
   */
  public static FragmentBgyDoorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBgyDoorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to create, and its result is
    // cast to this type.
    return (FragmentBgyDoorBinding)bind(component, view, com.valvotra.app.smartoffice.R.layout.fragment_bgy_door);
  }
}
