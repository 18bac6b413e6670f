/*
 * An abstract data-binding class for the scanner layout, exposing the scan area, a nested binding
 * for the included toolbar, the rim frame, and a text view. Each inflate or bind overload without
 * a component fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that
 * takes one. That overload calls the framework with the activity_scanner layout id. The framework
 * creates the concrete binding, and that binding passes the mapped views into this constructor.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class ActivityScannerBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout layoutScan;

  /**
   * A binding object for the included toolbar layout, not a view. Reach its views through its own
   * fields.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final TextView tvFlush;

  public ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutScan, LayoutWhiteToolbarBinding layoutToolbar, FrameLayout rim,
      TextView tvFlush) {
    // _localFieldCount tells the parent how many observable fields to track.
    // ActivityScannerBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutScan = layoutScan;
    this.layoutToolbar = layoutToolbar;
    this.rim = rim;
    this.tvFlush = tvFlush;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_scanner and returns the binding the framework builds for
    // it. The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated on its own and never attached.
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, null, false, component);
  }

  public static ActivityScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_scanner. The framework's bind returns the base
    // ViewDataBinding type, hence the cast.
    return (ActivityScannerBinding)bind(component, view, R.layout.activity_scanner);
  }
}
