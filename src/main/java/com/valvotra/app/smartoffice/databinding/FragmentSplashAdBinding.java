package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Base for fragment_splash_ad, holding three view references and no variables.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentSplashAdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutAd;

  @NonNull
  public final ConstraintLayout layoutSplash;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * layoutAd and layoutSplash are both ConstraintLayout and sit next to each other, so swapping
   * them compiles but binds the wrong view.
   */
  public FragmentSplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutAd, ConstraintLayout layoutSplash, FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAd = layoutAd;
    this.layoutSplash = layoutSplash;
    this.splashContainer = splashContainer;
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * You can use default method without converting the type.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout params from one.
    return ViewDataBinding.<FragmentSplashAdBinding>inflateInternal(inflater, R.layout.fragment_splash_ad, null, false, component);
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root is sized against the parent without being
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * You can use default method without converting the type.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashAdBinding>inflateInternal(inflater, R.layout.fragment_splash_ad, root, attachToRoot, component);
  }

  /**
   * The view passed in must be the root of fragment_splash_ad.
   */
  public static FragmentSplashAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * You can use default method without converting the type.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentSplashAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSplashAdBinding)bind(component, view, R.layout.fragment_splash_ad);
  }
}
