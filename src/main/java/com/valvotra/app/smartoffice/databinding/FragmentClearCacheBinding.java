/*
 * Exposes the views of the clear-cache layout as typed fields, plus static bind and inflate entry
 * points. The entry points all resolve to the base class helpers with
 * R.layout.fragment_clear_cache and cast the result to this type. The toolbar is held as its own
 * LayoutWhiteToolbarBinding instead of a plain view, so its inner views are reached through that
 * object.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentClearCacheBinding extends ViewDataBinding {
  /**
   * A nested binding over the toolbar include, built by the implementing subclass from the toolbar
   * root view.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding toolbarBinding;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvClearFile;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Parameters are taken positionally. tvCache, tvCacheSize, tvClearCache, tvClearFile, tvFile and
   * tvFileSize are all TextView, so a wrong order compiles silently.
   */
  public FragmentClearCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWhiteToolbarBinding toolbarBinding, TextView tvCache, TextView tvCacheSize,
      TextView tvClearCache, TextView tvClearFile, TextView tvFile, TextView tvFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.tvCache = tvCache;
    this.tvCacheSize = tvCacheSize;
    this.tvClearCache = tvClearCache;
    this.tvClearFile = tvClearFile;
    this.tvFile = tvFile;
    this.tvFileSize = tvFileSize;
  }

  public static FragmentClearCacheBinding bind(@NonNull View view) {
    // Equivalent to the component overload called with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClearCacheBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is created for the view; the cast relies on it being
    // this layout's subclass.
    return (FragmentClearCacheBinding)bind(component, view, R.layout.fragment_clear_cache);
  }

  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClearCacheBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The shared path for inflation with an optional parent; the other inflate overloads reach it
    // directly or through the default component.
    return (FragmentClearCacheBinding)inflateInternal(inflater, R.layout.fragment_clear_cache, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is left detached for the caller to add.
    return (FragmentClearCacheBinding)inflateInternal(inflater, R.layout.fragment_clear_cache, null, false, component);
  }
}
