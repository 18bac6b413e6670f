/*
 * Holds the RecyclerView and title TextView of the item_home_app_center layout together with the
 * ProductApp bound to it, and provides static factories. Every inflate overload goes through
 * ViewDataBinding.inflateInternal with R.layout.item_home_app_center, using DataBindingUtil's
 * default component when none is given. The bind overloads go through ViewDataBinding.bind. The
 * concrete subclass implements setProduct.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.ProductApp;

public abstract class ItemHomeAppCenterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appList;

  /** The name that callers of another version use for {@link #appList}. */
  public final RecyclerView recyclerApp;

  @NonNull
  public final TextView titleText;

  /**
   * Changed through setProduct in the subclass; assigning it directly marks nothing dirty.
   */
  @Bindable
  public ProductApp mProduct;

  public ItemHomeAppCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appList = appList;
    // recyclerApp is given the same RecyclerView as appList, so an adapter or layout manager set
    // through either name applies to the one list. It carries no @NonNull but is null only if
    // appList is.
    this.recyclerApp = appList;
    this.titleText = titleText;
  }

  public abstract void setProduct(@Nullable ProductApp product);

  @Nullable
  public ProductApp getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemHomeAppCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates with no parent, leaving attachment to
    // the caller.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemHomeAppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAppCenterBinding>inflateInternal(inflater, R.layout.item_home_app_center, null, false, component);
  }

  @NonNull
  public static ItemHomeAppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemHomeAppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAppCenterBinding>inflateInternal(inflater, R.layout.item_home_app_center, root, attachToRoot, component);
  }

  /**
   * The cast in the overload below assumes view is the root of an item_home_app_center layout.
   */
  public static ItemHomeAppCenterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHomeAppCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeAppCenterBinding)bind(component, view, R.layout.item_home_app_center);
  }
}
