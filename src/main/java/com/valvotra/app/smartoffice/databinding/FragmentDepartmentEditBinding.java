/*
 * Declares the typed view fields for the department edit layout and the static entry points that
 * create them. Every inflate overload ends in inflateInternal with the fragment_department_edit
 * layout, and each bind overload resolves a binding for an existing view through the same layout
 * ID. Overloads without a component use DataBindingUtil's default component. The constructor only
 * stores the views it is given, so a subclass decides which view fills each field.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentDepartmentEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final EditText etDeptName;

  @NonNull
  public final ImageView ivDepartmentArrow;

  @NonNull
  public final ConstraintLayout layoutDeptManager;

  /**
   * Holds the binding of the included toolbar layout rather than a view, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvDepartmentHint;

  @NonNull
  public final TextView tvDepartmentManager;

  @NonNull
  public final TextView tvName;

  public FragmentDepartmentEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, EditText etDeptName, ImageView ivDepartmentArrow,
      ConstraintLayout layoutDeptManager, LayoutWhiteToolbarBinding layoutToolbar,
      TextView tvDepartmentHint, TextView tvDepartmentManager, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.etDeptName = etDeptName;
    this.ivDepartmentArrow = ivDepartmentArrow;
    this.layoutDeptManager = layoutDeptManager;
    this.layoutToolbar = layoutToolbar;
    this.tvDepartmentHint = tvDepartmentHint;
    this.tvDepartmentManager = tvDepartmentManager;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentDepartmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the layout is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepartmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDepartmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, becomes the parent the
    // inflated view is added to.
    return ViewDataBinding.<FragmentDepartmentEditBinding>inflateInternal(inflater, R.layout.fragment_department_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDepartmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDepartmentEditBinding>inflateInternal(inflater, R.layout.fragment_department_edit, null, false, component);
  }

  public static FragmentDepartmentEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDepartmentEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks for the binding of fragment_department_edit on view; the cast relies on that layout ID
    // producing this binding type.
    return (FragmentDepartmentEditBinding)bind(component, view, R.layout.fragment_department_edit);
  }
}
