/*
 * An abstract data-binding class for the splash ad layout, exposing a single FrameLayout
 * container. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one. Those inflate or bind activity_splash_ad through the
 * framework, which builds the concrete binding and passes the mapped container to this
 * constructor.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class ActivitySplashAdBinding extends ViewDataBinding {

  /**
   * The container view held by this layout.
   */
  @NonNull
  public final FrameLayout container;

  public ActivitySplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    // _localFieldCount is how many observable fields the parent tracks.
    // ActivitySplashAdBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_splash_ad and returns the framework-built binding,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySplashAdBinding>inflateInternal(inflater, R.layout.activity_splash_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates on its own, with no parent and no attach.
    return ViewDataBinding.<ActivitySplashAdBinding>inflateInternal(inflater, R.layout.activity_splash_ad, null, false, component);
  }

  public static ActivitySplashAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashAdBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_splash_ad. The cast narrows the framework's base
    // return type.
    return (ActivitySplashAdBinding)bind(component, view, R.layout.activity_splash_ad);
  }
}
