/*
 * Holds typed references to the views of the fragment_bgy_home layout. These cover a device-info
 * block, a today-check-in card with two RoundImageViews and several status texts, two app lists, a
 * scrolling content area and an included maintenance layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads end in
 * ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The constructor stores the 23 views that
 * FragmentBgyHomeBindingImpl finds.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView;

public abstract class FragmentBgyHomeBinding extends ViewDataBinding {
  /**
   * ivCheckIn and ivCheckInOut are typed as the app's RoundImageView. The views declared for them
   * in the layout must be of that class, or the cast in FragmentBgyHomeBindingImpl fails.
   */
  @NonNull
  public final RoundImageView ivCheckIn;

  @NonNull
  public final RoundImageView ivCheckInOut;

  @NonNull
  public final ImageView ivCheckInStatus;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDeviceSwitch;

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
  public final ConstraintLayout layoutTodayCheck;

  @NonNull
  public final RecyclerView recyclerAllApp;

  @NonNull
  public final RecyclerView recyclerBgyApp;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvBgyTitle;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckInOperate;

  @NonNull
  public final TextView tvCheckInRefresh;

  @NonNull
  public final TextView tvCheckInStatus;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvTodayCheckInTime;

  @NonNull
  public final TextView tvTodayTitle;

  /**
   * The argument order must match the super call in FragmentBgyHomeBindingImpl, which reads each
   * argument from a fixed slot. Among the eleven TextView arguments, a swap would compile but
   * attach the wrong text view to a field.
   */
  public FragmentBgyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivCheckIn, RoundImageView ivCheckInOut, ImageView ivCheckInStatus,
      ImageView ivDevice, ImageView ivDeviceSwitch, ConstraintLayout layoutAllApp,
      ConstraintLayout layoutBgyApp, NestedScrollView layoutContent,
      ConstraintLayout layoutDeviceInfo, LayoutHomeMaintenanceBinding layoutMaintenance,
      ConstraintLayout layoutTodayCheck, RecyclerView recyclerAllApp,
      RecyclerView recyclerBgyApp, TextView tvAppTitle, TextView tvBgyTitle, TextView tvCheckIn,
      TextView tvCheckInOperate, TextView tvCheckInRefresh, TextView tvCheckInStatus,
      TextView tvDeviceName, TextView tvDeviceStatus, TextView tvTodayCheckInTime,
      TextView tvTodayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckIn = ivCheckIn;
    this.ivCheckInOut = ivCheckInOut;
    this.ivCheckInStatus = ivCheckInStatus;
    this.ivDevice = ivDevice;
    this.ivDeviceSwitch = ivDeviceSwitch;
    this.layoutAllApp = layoutAllApp;
    this.layoutBgyApp = layoutBgyApp;
    this.layoutContent = layoutContent;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutMaintenance = layoutMaintenance;
    this.layoutTodayCheck = layoutTodayCheck;
    this.recyclerAllApp = recyclerAllApp;
    this.recyclerBgyApp = recyclerBgyApp;
    this.tvAppTitle = tvAppTitle;
    this.tvBgyTitle = tvBgyTitle;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckInOperate = tvCheckInOperate;
    this.tvCheckInRefresh = tvCheckInRefresh;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvTodayCheckInTime = tvTodayCheckInTime;
    this.tvTodayTitle = tvTodayTitle;
  }

  @NonNull
  public static FragmentBgyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With root null, the root
   * element's layout_ attributes have no parent to resolve against.
   */
  @NonNull
  public static FragmentBgyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBgyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentBgyHomeBinding>inflateInternal(inflater, com.valvotra.app.smartoffice.R.layout.fragment_bgy_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBgyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the one-argument inflate reaches this
    // overload with the default component.
    return androidx.databinding.ViewDataBinding.<FragmentBgyHomeBinding>inflateInternal(inflater, com.valvotra.app.smartoffice.R.layout.fragment_bgy_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_bgy_home, using the default component.
   */
  public static FragmentBgyHomeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBgyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to create, and its result is
    // cast to this type.
    return (FragmentBgyHomeBinding)bind(component, view, com.valvotra.app.smartoffice.R.layout.fragment_bgy_home);
  }
}
