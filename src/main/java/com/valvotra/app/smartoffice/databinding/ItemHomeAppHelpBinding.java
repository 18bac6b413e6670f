/*
 * Declares the views and the bindable HomeAppHelpData of the item_home_app_help layout, along with
 * the static entry points that inflate or bind it. Each inflate overload ends in inflateInternal
 * with that layout id, and the overloads without a component fill in DataBindingUtil's default.
 * bind casts whatever binding the base class builds for the view. The setter is abstract, so a
 * concrete subclass decides how a new value reaches the views.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.HomeAppHelpData;

public abstract class ItemHomeAppHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the last value a subclass stores through setHelpData; getHelpData reads it back without
   * touching any view.
   */
  @Bindable
  public HomeAppHelpData mHelpData;

  public ItemHomeAppHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView contentView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  public abstract void setHelpData(@Nullable HomeAppHelpData helpData);

  @Nullable
  public HomeAppHelpData getHelpData() {
    return mHelpData;
  }

  @NonNull
  public static ItemHomeAppHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeAppHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and passes the parent and the attach choice
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAppHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAppHelpBinding>inflateInternal(inflater, R.layout.item_home_app_help, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeAppHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAppHelpBinding>inflateInternal(inflater, R.layout.item_home_app_help, null, false, component);
  }

  public static ItemHomeAppHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeAppHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class build the binding for this layout around a view
    // that is already inflated.
    return (ItemHomeAppHelpBinding)bind(component, view, R.layout.item_home_app_help);
  }
}
