/*
 * Typed view holder for the fragment_home_app_center layout, exposing the included white toolbar
 * as a nested binding and the RecyclerView. It declares no variables, and the static inflate and
 * bind methods pass the layout resource to ViewDataBinding, which creates the concrete subclass
 * and supplies both views through the constructor.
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

public abstract class FragmentHomeAppCenterBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Nested binding for the included toolbar, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Receives views already located by the subclass; _localFieldCount is 0 because no observed
   * fields are tracked.
   */
  public FragmentHomeAppCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWhiteToolbarBinding layoutToolbar, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.recycler = recycler;
  }

  /**
   * No parent and no attaching, with the default component; the caller adds the returned root
   * itself.
   */
  @NonNull
  public static FragmentHomeAppCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on fragment_home_app_center being registered to this binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeAppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentHomeAppCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_app_center, null, false, bindingComponent);
  }

  /**
   * A non-null root supplies layout params; attachToRoot also decides whether the view is added to
   * it.
   */
  @NonNull
  public static FragmentHomeAppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeAppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentHomeAppCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_app_center, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that must already be the root of fragment_home_app_center; nothing is inflated.
   */
  public static FragmentHomeAppCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeAppCenterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentHomeAppCenterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home_app_center);
  }
}
