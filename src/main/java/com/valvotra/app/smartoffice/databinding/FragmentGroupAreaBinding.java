/*
 * Exposes the views of fragment_group_area as typed final fields: an EditText, two image views, a
 * view group, three text views and a nested toolbar binding. Static bind and inflate methods build
 * the binding. The overloads without a component fill in DataBindingUtil's default and forward to
 * deprecated overloads, which give the layout id to ViewDataBinding and cast the result to this
 * type. The fields are set once in the constructor, in the order the concrete subclass passes
 * them.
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

public abstract class FragmentGroupAreaBinding extends ViewDataBinding {
  /**
   * This field gives direct access to the editable text view, so callers read or set its text
   * themselves; no two-way binding is set up here.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivAreaArrow;

  @NonNull
  public final ImageView ivLocation;

  /**
   * This field is a ConstraintLayout container rather than a single widget, so changes to it
   * affect all of its children.
   */
  @NonNull
  public final ConstraintLayout layoutArea;

  /**
   * This field holds a nested LayoutWhiteToolbarBinding. It is null if the subclass found no view
   * in the toolbar slot.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaHint;

  public FragmentGroupAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddress, ImageView ivAreaArrow, ImageView ivLocation, ConstraintLayout layoutArea,
      LayoutWhiteToolbarBinding layoutToolbar, TextView tvAddressHint, TextView tvArea,
      TextView tvAreaHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.ivAreaArrow = ivAreaArrow;
    this.ivLocation = ivLocation;
    this.layoutArea = layoutArea;
    this.layoutToolbar = layoutToolbar;
    this.tvAddressHint = tvAddressHint;
    this.tvArea = tvArea;
    this.tvAreaHint = tvAreaHint;
  }

  public static FragmentGroupAreaBinding bind(@NonNull View view) {
    // This overload has the same effect as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupAreaBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The downcast is valid because this layout id, fragment_group_area, maps to this binding
    // type.
    return (FragmentGroupAreaBinding)bind(component, view, R.layout.fragment_group_area);
  }

  @NonNull
  public static FragmentGroupAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created detached, with no parent, so the caller must add it to the view tree.
    return (FragmentGroupAreaBinding)inflateInternal(inflater, R.layout.fragment_group_area, null, false, component);
  }

  @NonNull
  public static FragmentGroupAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToGroup) {
    return inflate(inflater, viewGroup, attachToGroup, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToGroup,
      @Nullable Object component) {
    // If attachToGroup is false, the parent is used only for layout parameters.
    return (FragmentGroupAreaBinding)inflateInternal(inflater, R.layout.fragment_group_area, viewGroup, attachToGroup, component);
  }
}
