/*
 * Holds typed references to the three views of item_bgy_app (a text, an image and a plain view)
 * and offers static factories that inflate or bind that layout through the data-binding runtime.
 * Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind, always with this layout id, and the runtime creates the concrete binding
 * whose constructor fills the three final fields once.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Data-binding base for R.layout.item_bgy_app. One app of the device home.
 */
public abstract class ItemBgyAppBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView appName;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.view.View tips;

  /**
   * Called by the concrete binding with views it has already located; _localFieldCount is how many
   * observed fields it tracks.
   */
  protected ItemBgyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView appName,
      android.widget.ImageView icon,
      android.view.View tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.icon = icon;
    this.tips = tips;
  }

  @NonNull
  public static ItemBgyAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBgyAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBgyAppBinding>inflateInternal(inflater, R.layout.item_bgy_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBgyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBgyAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root gets no layout params from a
    // parent, so a caller that adds it later supplies its own.
    return ViewDataBinding.<ItemBgyAppBinding>inflateInternal(inflater, R.layout.item_bgy_app, null, false, component);
  }

  public static ItemBgyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBgyAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBgyAppBinding) bind(component, view, R.layout.item_bgy_app);
  }
}
