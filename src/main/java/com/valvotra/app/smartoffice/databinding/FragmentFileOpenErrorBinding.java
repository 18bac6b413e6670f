/*
 * Abstract typed holder for the file-open-error layout, exposing an ImageView and three TextViews
 * (hint, name and size) as public final fields. Instances come from the static inflate overloads,
 * which inflate R.layout.fragment_file_open_error, or from bind on an existing root view. The
 * overloads without a component resolve DataBindingUtil's default component and forward to the
 * deprecated component-taking overloads. Those call into ViewDataBinding to create the concrete
 * binding.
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
 * Data-binding base for R.layout.fragment_file_open_error. The file that cannot be shown.
 */
public abstract class FragmentFileOpenErrorBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSize;

  /**
   * The view parameters are positional, and a subclass must pass them in the order declared here:
   * icon, hint, name, then size.
   */
  protected FragmentFileOpenErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvHint,
      android.widget.TextView tvName,
      android.widget.TextView tvSize) {
    // The base class stores the component and root, and reserves room for _localFieldCount
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @NonNull
  public static FragmentFileOpenErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileOpenErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true; the returned
    // binding owns the inflated views.
    return ViewDataBinding.<FragmentFileOpenErrorBinding>inflateInternal(inflater, R.layout.fragment_file_open_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileOpenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, also using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileOpenErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the view comes back detached, and the XML layout params on its root are
    // not used.
    return ViewDataBinding.<FragmentFileOpenErrorBinding>inflateInternal(inflater, R.layout.fragment_file_open_error, null, false, component);
  }

  public static FragmentFileOpenErrorBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileOpenErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only when view is the root of fragment_file_open_error.
    return (FragmentFileOpenErrorBinding) bind(component, view, R.layout.fragment_file_open_error);
  }
}
