/*
 * Holds typed references to the five id-bearing views of the fragment_bluetooth_connect layout: a
 * background view, a back image, title and description texts, and a connect image. Every static
 * inflate and bind overload passes R.layout.fragment_bluetooth_connect to ViewDataBinding. The
 * concrete subclass supplies the views through the constructor after mapping them out of the
 * inflated tree.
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

public abstract class FragmentBluetoothConnectBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must pass them in this
   * order. The two ImageViews and the two TextViews can be swapped without a compile error, so
   * keep both sides matched.
   */
  public FragmentBluetoothConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView ivBack, ImageView ivConnect, TextView tvDesc,
                                            TextView tvTitle, View viewBg) {
    // The subclass passes 0 for _localFieldCount, because the layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivConnect = ivConnect;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public static FragmentBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached and without container layout params, so the
    // caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the inflater build matching layout params; attachToRoot decides whether the
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBluetoothConnectBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_connect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBluetoothConnectBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_connect, null, false, component);
  }

  public static FragmentBluetoothConnectBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_bluetooth_connect tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothConnectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBluetoothConnectBinding)bind(component, view, R.layout.fragment_bluetooth_connect);
  }
}
