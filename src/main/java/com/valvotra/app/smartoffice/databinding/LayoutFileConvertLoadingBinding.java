/*
 * Declares the typed base for the file-conversion loading layout under the data binding library:
 * it holds the loading icon and text views and offers static bind and inflate entry points. Each
 * overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.layout_file_convert_loading, which produce the concrete subclass, and the casts rely on
 * that layout mapping to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class LayoutFileConvertLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView loadingText;

  public LayoutFileConvertLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loadingIcon, TextView loadingText) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIcon = loadingIcon;
    this.loadingText = loadingText;
  }

  public static LayoutFileConvertLoadingBinding bind(@NonNull View view) {
    // Delegates with the default component, so callers that do not use a custom binding component
    // need only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFileConvertLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the loading layout; a view from another
    // layout yields a different binding type.
    return (LayoutFileConvertLoadingBinding) ViewDataBinding.bind(component, view, R.layout.layout_file_convert_loading);
  }

  @NonNull
  public static LayoutFileConvertLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFileConvertLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFileConvertLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree and its binding in one step; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return (LayoutFileConvertLoadingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_file_convert_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFileConvertLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attachment.
    return (LayoutFileConvertLoadingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_file_convert_loading, null, false, component);
  }
}
