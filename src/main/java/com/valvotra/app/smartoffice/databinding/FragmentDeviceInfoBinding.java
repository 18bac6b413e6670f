/*
 * Declares typed references to thirteen views and one included-toolbar binding of the
 * fragment_device_info layout, plus static factories for it. Each inflate and bind overload
 * without a component argument fills in DataBindingUtil's default component and delegates to a
 * deprecated overload that takes the component as an Object. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_device_info and
 * cast the result. A subclass supplies every reference through the constructor, and since all
 * fields are final they are set once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ConstraintLayout layoutDeviceName;

  @NonNull
  public final ConstraintLayout layoutDeviceSn;

  @NonNull
  public final ConstraintLayout layoutDeviceStatus;

  /**
   * Holds the binding of an included toolbar layout rather than a View, so the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameHint;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceSnHint;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceStatusHint;

  /**
   * The parameter order must match the order in which the implementation passes its cast views;
   * swapping two parameters of the same type, such as two TextViews, would still compile but bind
   * the wrong views.
   */
  public FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, View divider, ImageView ivDeviceIcon, ImageView ivDeviceStatus,
      ConstraintLayout layoutDeviceName, ConstraintLayout layoutDeviceSn,
      ConstraintLayout layoutDeviceStatus, LayoutWhiteToolbarBinding layoutToolbar,
      TextView tvDeviceName, TextView tvDeviceNameHint, TextView tvDeviceSn, TextView tvDeviceSnHint,
      TextView tvDeviceStatus, TextView tvDeviceStatusHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.divider = divider;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceStatus = ivDeviceStatus;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutDeviceSn = layoutDeviceSn;
    this.layoutDeviceStatus = layoutDeviceStatus;
    this.layoutToolbar = layoutToolbar;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameHint = tvDeviceNameHint;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnHint = tvDeviceSnHint;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceStatusHint = tvDeviceStatusHint;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with the default component, so the root is not attached to
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, the parent only supplies layout params, and the caller must add the
   * returned root itself.
   */
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from fragment_device_info, or the cast in the delegated
   * overload fails.
   */
  public static FragmentDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ((FragmentDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_info, parent, attachToParent, component));
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root gets no layout params from any
    // container.
    return ((FragmentDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_info, null, false, component));
  }

  @Deprecated
  public static FragmentDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method takes the component first, then the view and the layout id, which is a
    // different order from this method's own parameters.
    return (FragmentDeviceInfoBinding) bind(component, view, R.layout.fragment_device_info);
  }
}
