/*
 * Holds typed references to the views of the fragment_others_home layout: device image, name and
 * status, a device switch icon, a scan entry, an app list with its title and an included
 * maintenance layout, inside a NestedScrollView. The inflate overloads pass
 * R.layout.fragment_others_home to ViewDataBinding.inflateInternal, and bind hands an existing
 * view to ViewDataBinding.bind. The concrete subclass that the library creates supplies all
 * thirteen references through the constructor. Because the fields are final, the references stay
 * fixed for the life of the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentOthersHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDeviceSwitch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ConstraintLayout layoutAllApp;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final ConstraintLayout layoutDeviceInfo;

  /**
   * This is a nested binding for an included layout rather than a view, and the included views are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutHomeMaintenanceBinding maintenanceBinding;

  @NonNull
  public final ConstraintLayout layoutOpenApp;

  @NonNull
  public final RecyclerView recyclerAllApp;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvScan;

  /**
   * The parameters follow the field order. Several share a type (three ImageViews, three
   * ConstraintLayouts and four TextViews), so a reordered call still compiles but wires the wrong
   * view.
   */
  public FragmentOthersHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevice, ImageView ivDeviceSwitch, ImageView ivScan,
      ConstraintLayout layoutAllApp, NestedScrollView layoutContent,
      ConstraintLayout layoutDeviceInfo, LayoutHomeMaintenanceBinding maintenanceBinding,
      ConstraintLayout layoutOpenApp, RecyclerView recyclerAllApp, TextView tvAppTitle,
      TextView tvDeviceName, TextView tvDeviceStatus, TextView tvScan) {
    // The local field count sizes the library's table of watched observables, and the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.ivDeviceSwitch = ivDeviceSwitch;
    this.ivScan = ivScan;
    this.layoutAllApp = layoutAllApp;
    this.layoutContent = layoutContent;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.maintenanceBinding = maintenanceBinding;
    this.layoutOpenApp = layoutOpenApp;
    this.recyclerAllApp = recyclerAllApp;
    this.tvAppTitle = tvAppTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvScan = tvScan;
  }

  @NonNull
  public static FragmentOthersHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and its layout
    // params are not applied against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOthersHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOthersHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what ties this binding type to fragment_others_home on every inflate
    // path.
    return ViewDataBinding.<FragmentOthersHomeBinding>inflateInternal(inflater, R.layout.fragment_others_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOthersHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOthersHomeBinding>inflateInternal(inflater, R.layout.fragment_others_home, null, false, component);
  }

  public static FragmentOthersHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOthersHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view is expected to be the root of an inflated fragment_others_home
    // layout.
    return (FragmentOthersHomeBinding)bind(component, view, R.layout.fragment_others_home);
  }
}
