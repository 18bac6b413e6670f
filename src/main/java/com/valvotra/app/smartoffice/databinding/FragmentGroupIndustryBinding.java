/*
 * Abstract typed holder for the industry-list layout, exposing a RecyclerView and the binding of
 * an included white toolbar as public final fields. Callers obtain it by inflating
 * R.layout.fragment_group_industry or by binding an existing root view. Each convenience overload
 * supplies DataBindingUtil's default component and forwards to a deprecated overload that takes
 * the component explicitly. ViewDataBinding then builds the concrete class.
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
 * Data-binding base for R.layout.fragment_group_industry. The list of industries.
 */
public abstract class FragmentGroupIndustryBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final LayoutWhiteToolbarBinding toolbarBinding;

  /**
   * Called only by subclasses, which pass the found RecyclerView and a ready toolbar binding that
   * these fields keep.
   */
  protected FragmentGroupIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recycler,
      LayoutWhiteToolbarBinding toolbarBinding) {
    // The base class records the component, the root view and the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static FragmentGroupIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the list layout; root is the parent only when attachToRoot is true, and otherwise
    // it just provides layout params.
    return ViewDataBinding.<FragmentGroupIndustryBinding>inflateInternal(inflater, R.layout.fragment_group_industry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless variant, again with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the view is detached and its XML root layout params are
    // ignored.
    return ViewDataBinding.<FragmentGroupIndustryBinding>inflateInternal(inflater, R.layout.fragment_group_industry, null, false, component);
  }

  public static FragmentGroupIndustryBinding bind(@NonNull View view) {
    // Builds a binding around an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupIndustryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_group_industry.
    return (FragmentGroupIndustryBinding) bind(component, view, R.layout.fragment_group_industry);
  }
}
