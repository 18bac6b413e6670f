/*
 * Holds typed references to the fragment_select_department views: a BreadCrumbsView, a confirm
 * button, a content FrameLayout, a bottom ConstraintLayout, a select TextView and the included
 * white toolbar's binding. Static factories inflate that layout or wrap an existing view from it.
 * They end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_select_department layout id, and use the default component when none is given.
 * FragmentSelectDepartmentBindingImpl supplies each view from its id slot.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.widget.view.BreadCrumbsView;

public abstract class FragmentSelectDepartmentBinding extends ViewDataBinding {
  @NonNull
  public final BreadCrumbsView breadCrumbs;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A binding of the included toolbar, not a View. FragmentSelectDepartmentBindingImpl passes null
   * when the toolbar slot holds no view.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding toolbarBinding;

  @NonNull
  public final TextView selectText;

  /**
   * The argument order differs from the slot order. FragmentSelectDepartmentBindingImpl indexes
   * its array to match, so any reordering here must be mirrored there.
   */
  public FragmentSelectDepartmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BreadCrumbsView breadCrumbs, AppCompatButton confirmButton,
      FrameLayout contentFrame, ConstraintLayout bottomLayout, LayoutWhiteToolbarBinding toolbarBinding,
      TextView selectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breadCrumbs = breadCrumbs;
    this.confirmButton = confirmButton;
    this.contentFrame = contentFrame;
    this.bottomLayout = bottomLayout;
    this.toolbarBinding = toolbarBinding;
    this.selectText = selectText;
  }

  @NonNull
  public static FragmentSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent true adds the root to the parent; false only uses the parent for layout
    // parameters.
    return ViewDataBinding.<FragmentSelectDepartmentBinding>inflateInternal(inflater, R.layout.fragment_select_department, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSelectDepartmentBinding>inflateInternal(inflater, R.layout.fragment_select_department, null, false, bindingComponent);
  }

  public static FragmentSelectDepartmentBinding bind(@NonNull View view) {
    // Forwards with the default component; the lookup is made against the
    // fragment_select_department layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectDepartmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSelectDepartmentBinding)bind(bindingComponent, view, R.layout.fragment_select_department);
  }
}
