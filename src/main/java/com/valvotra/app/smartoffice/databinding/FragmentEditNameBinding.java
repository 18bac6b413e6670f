/*
 * Abstract typed holder for the edit-name layout, exposing an EditText, an ImageView and the
 * binding of an included white toolbar as public final fields. Static inflate and bind methods
 * turn a LayoutInflater or an existing view into an instance. Each short overload fills in
 * DataBindingUtil's default component and forwards to an overload that takes a component. That
 * overload hands R.layout.fragment_edit_name to ViewDataBinding, which builds the concrete
 * subclass.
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
 * Data-binding base for R.layout.fragment_edit_name. One text field with a clear button.
 */
public abstract class FragmentEditNameBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  /**
   * Only subclasses can call this; they pass each view already found and cast, and these fields
   * keep it for the binding's lifetime.
   */
  protected FragmentEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editText,
      android.widget.ImageView ivDelete,
      LayoutWhiteToolbarBinding layoutToolbar) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.ivDelete = ivDelete;
    this.layoutToolbar = layoutToolbar;
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentEditNameBinding>inflateInternal(inflater, R.layout.fragment_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and the root element's XML layout
    // params are not applied.
    return ViewDataBinding.<FragmentEditNameBinding>inflateInternal(inflater, R.layout.fragment_edit_name, null, false, component);
  }

  public static FragmentEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_edit_name layout, the id passed
    // along here.
    return (FragmentEditNameBinding) bind(component, view, R.layout.fragment_edit_name);
  }
}
