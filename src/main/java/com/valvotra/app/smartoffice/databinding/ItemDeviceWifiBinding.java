/*
 * Holds the single SSID TextView of the item_device_wifi layout and the PrinterWifiInfo it shows,
 * plus static factories. Each inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.item_device_wifi, defaulting the binding component when none is given. The bind
 * overloads cast the result of ViewDataBinding.bind. The subclass implements setWifiInfo and also
 * drives a signal icon that has no field here.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo;

public abstract class ItemDeviceWifiBinding extends ViewDataBinding {
  @NonNull
  public final TextView ssidText;

  /**
   * Filled by setWifiInfo in the subclass. Writing the field directly sets no dirty bit and so
   * schedules no rebind.
   */
  @Bindable
  public PrinterWifiInfo mWifiInfo;

  public ItemDeviceWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ssidText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ssidText = ssidText;
  }

  public abstract void setWifiInfo(@Nullable PrinterWifiInfo wifiInfo);

  @Nullable
  public PrinterWifiInfo getWifiInfo() {
    return mWifiInfo;
  }

  @NonNull
  public static ItemDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overloads inflate with a null root and attachToRoot false, so the caller must
    // add the view to a parent itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDeviceWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceWifiBinding>inflateInternal(inflater, R.layout.item_device_wifi, null, false, component);
  }

  @NonNull
  public static ItemDeviceWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDeviceWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceWifiBinding>inflateInternal(inflater, R.layout.item_device_wifi, root, attachToRoot, component);
  }

  /**
   * Assumes the view is the root of an item_device_wifi layout, because the cast to
   * ItemDeviceWifiBinding relies on that.
   */
  public static ItemDeviceWifiBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDeviceWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceWifiBinding)bind(component, view, R.layout.item_device_wifi);
  }
}
