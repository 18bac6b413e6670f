/*
 * Holds typed references to the fragment_select_department_member views: a confirm button, a
 * member ConstraintLayout, the included white toolbar's binding, a RecyclerView and a summary
 * TextView. Static factories either inflate that layout or wrap a view inflated from it. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, each with the fragment_select_department_member layout id. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and the subclass passed to the
 * constructor supplies each view.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentSelectDepartmentMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ConstraintLayout memberLayout;

  /**
   * A binding rather than a View; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView memberRecycler;

  /** The name that callers of another version use for {@link #memberRecycler}. */
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView summaryText;

  /**
   * Arguments are stored in the order given; a subclass must pass each view in this exact
   * position, since the types alone do not catch a swap between the two same-typed fields.
   */
  public FragmentSelectDepartmentMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton confirmButton, ConstraintLayout memberLayout,
      LayoutWhiteToolbarBinding toolbarBinding, RecyclerView memberRecycler, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.memberLayout = memberLayout;
    this.toolbarBinding = toolbarBinding;
    this.memberRecycler = memberRecycler;
    // Set from the same argument as memberRecycler, so both final fields refer to one
    // RecyclerView.
    this.rvMemberList = memberRecycler;
    this.summaryText = summaryText;
  }

  @NonNull
  public static FragmentSelectDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the two-argument overload, with a null parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true the root is added to the parent; with false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSelectDepartmentMemberBinding>inflateInternal(inflater, R.layout.fragment_select_department_member, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSelectDepartmentMemberBinding>inflateInternal(inflater, R.layout.fragment_select_department_member, null, false, bindingComponent);
  }

  public static FragmentSelectDepartmentMemberBinding bind(@NonNull View view) {
    // Forwards with the default component; the view is looked up against the
    // fragment_select_department_member layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectDepartmentMemberBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSelectDepartmentMemberBinding)bind(bindingComponent, view, R.layout.fragment_select_department_member);
  }
}
