/*
 * Holds typed references to the fragment_select_area views: the binding of an included white
 * toolbar and a RecyclerView. Its static factories inflate that layout or wrap a view inflated
 * from it. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, always with the fragment_select_area layout id and the default component
 * when none is passed. FragmentSelectAreaBindingImpl fills the fields.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentSelectAreaBinding extends ViewDataBinding {
  /**
   * A binding rather than a View. FragmentSelectAreaBindingImpl passes null here when the toolbar
   * slot holds no view.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView areaRecycler;

  /** The name that callers of another version use for {@link #areaRecycler}. */
  public final RecyclerView recycler;

  public FragmentSelectAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWhiteToolbarBinding toolbarBinding, RecyclerView areaRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.areaRecycler = areaRecycler;
    // Set from the same argument as areaRecycler, so the two final fields can never diverge.
    this.recycler = areaRecycler;
  }

  @NonNull
  public static FragmentSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSelectAreaBinding>inflateInternal(inflater, R.layout.fragment_select_area, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSelectAreaBinding>inflateInternal(inflater, R.layout.fragment_select_area, null, false, bindingComponent);
  }

  public static FragmentSelectAreaBinding bind(@NonNull View view) {
    // Forwards with the default component; the lookup is made against the fragment_select_area
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectAreaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentSelectAreaBinding)bind(bindingComponent, view, R.layout.fragment_select_area);
  }
}
