/*
 * Exposes the views of R.layout.activity_file_preview as typed fields and offers the ways to get a
 * binding: inflating the layout or attaching to a view that already exists. Every route ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, which return the concrete subclass.
 * The constructor only receives the views that subclass found.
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
 * Data-binding base for R.layout.activity_file_preview. The toolbar and the container of the preview fragment.
 */
public abstract class ActivityFilePreviewBinding extends ViewDataBinding {

  /**
   * The view that holds the preview content.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * The included toolbar is held as its own binding, so its views are reached through this field.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  /**
   * Protected so that only the concrete binding can create it; it passes the views it located.
   */
  protected ActivityFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      LayoutWhiteToolbarBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutToolbar = layoutToolbar;
  }

  /**
   * With attachToRoot true, the inflated views are added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is used instead of the default one that the shorter overloads pass.
   */
  @NonNull
  @Deprecated
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilePreviewBinding>inflateInternal(inflater, R.layout.activity_file_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilePreviewBinding>inflateInternal(inflater, R.layout.activity_file_preview, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityFilePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to create for the view.
    return (ActivityFilePreviewBinding) bind(component, view, R.layout.activity_file_preview);
  }
}
