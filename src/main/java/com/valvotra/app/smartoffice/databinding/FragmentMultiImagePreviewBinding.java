/*
 * Gives typed access to the banner view of R.layout.fragment_multi_image_preview through static
 * inflate and bind methods that all resolve to that layout id. The forms without a component
 * argument pick DataBindingUtil's default component and forward to the deprecated forms, which
 * call into ViewDataBinding.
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
 * Data-binding base for R.layout.fragment_multi_image_preview. The generated subclass binds it.
 */
public abstract class FragmentMultiImagePreviewBinding extends ViewDataBinding {

  @NonNull
  public final com.youth.banner.Banner banner;

  /**
   * The subclass supplies the banner it found in the inflated tree; _localFieldCount is handed to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragmentMultiImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static FragmentMultiImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, adding it to root only when attachToRoot is
    // true, and returns the binding made for it.
    return ViewDataBinding.<FragmentMultiImagePreviewBinding>inflateInternal(inflater, R.layout.fragment_multi_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultiImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated detached, so the root's layout params from the XML are
    // not applied and the caller attaches the view later.
    return ViewDataBinding.<FragmentMultiImagePreviewBinding>inflateInternal(inflater, R.layout.fragment_multi_image_preview, null, false, component);
  }

  public static FragmentMultiImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from this layout; the binding found or built for it is cast to
    // this type.
    return (FragmentMultiImagePreviewBinding) bind(component, view, R.layout.fragment_multi_image_preview);
  }
}
