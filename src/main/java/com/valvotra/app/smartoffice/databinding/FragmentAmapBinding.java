/*
 * Keeps typed references to the two parts of the fragment_amap layout: the included toolbar's
 * binding and the AMapWebView. The layout declares no variables, so the caller drives both
 * directly. An instance comes either from an inflate overload, which inflates
 * R.layout.fragment_amap, or from bind, which wraps a view that is already inflated. Overloads
 * without a component pass DataBindingUtil's default component.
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
import com.valvotra.app.smartoffice.ui.widget.map.AMapWebView;

public abstract class FragmentAmapBinding extends ViewDataBinding {
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final AMapWebView amapWebView;

  /**
   * The toolbar comes before the map view here, and the subclass must pass its slots in this same
   * order.
   */
  public FragmentAmapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWhiteToolbarBinding layoutToolbar, AMapWebView amapWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.amapWebView = amapWebView;
  }

  @NonNull
  public static FragmentAmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params, and attachToParent decides whether the root is added to it.
    return ViewDataBinding.<FragmentAmapBinding>inflateInternal(inflater, R.layout.fragment_amap, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with no attach, so the returned root is not yet in any hierarchy.
    return ViewDataBinding.<FragmentAmapBinding>inflateInternal(inflater, R.layout.fragment_amap, null, false, component);
  }

  public static FragmentAmapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_amap, because the lookup is keyed by
    // that layout id.
    return (FragmentAmapBinding)bind(component, view, R.layout.fragment_amap);
  }
}
