/*
 * Exposes the views of the fragment_product_guide layout: a toolbar with a title, a WebView, a
 * background view, an error group with an image, error text and see-detail text, and a FrameLayout
 * for scanning. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_product_guide, and bind goes through ViewDataBinding.bind. The library creates
 * the concrete subclass, whose constructor fills the nine final fields once.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentProductGuideBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout XML,
   * so hiding it hides all of them together.
   */
  @NonNull
  public final Group groupError;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final FrameLayout layoutScan;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSeeDetail;

  /**
   * This field is typed only as View, so it offers no widget-specific methods.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final WebView webView;

  /**
   * The parameters match the field order. Three of them are TextViews (titleText, tvError and
   * tvSeeDetail), so swapping those three still compiles but attaches the wrong views.
   */
  public FragmentProductGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupError, ImageView ivError, FrameLayout layoutScan, TextView titleText,
      Toolbar toolbar, TextView tvError, TextView tvSeeDetail, View viewBackground,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupError = groupError;
    this.ivError = ivError;
    this.layoutScan = layoutScan;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvSeeDetail = tvSeeDetail;
    this.viewBackground = viewBackground;
    this.webView = webView;
  }

  @NonNull
  public static FragmentProductGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned tree is detached until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties this binding type to fragment_product_guide, and the two-argument
    // overload below fixes the same id.
    return ViewDataBinding.<FragmentProductGuideBinding>inflateInternal(inflater, R.layout.fragment_product_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProductGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductGuideBinding>inflateInternal(inflater, R.layout.fragment_product_guide, null, false, component);
  }

  public static FragmentProductGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding, so view is expected to be
    // the root of an inflated fragment_product_guide layout.
    return (FragmentProductGuideBinding)bind(component, view, R.layout.fragment_product_guide);
  }
}
