/*
 * Holds typed references to the fragment_product_list views: the binding of an included white
 * toolbar and a RecyclerView. Its static factories either inflate that layout or wrap a view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload in ViewDataBinding.bind, both with the fragment_product_list layout id.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(), and
 * FragmentProductListBindingImpl fills the fields from views it finds by id.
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

public abstract class FragmentProductListBinding extends ViewDataBinding {
  /**
   * A binding of the included toolbar rather than a View; the toolbar's views are reached through
   * its own fields. FragmentProductListBindingImpl passes null here when no view was found for the
   * toolbar slot.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView productRecycler;

  /** The name that callers of another version use for {@link #productRecycler}. */
  public final RecyclerView recyclerProduct;

  public FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWhiteToolbarBinding toolbarBinding, RecyclerView productRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.productRecycler = productRecycler;
    // Set from the same argument as productRecycler, so both final fields refer to one
    // RecyclerView for the life of the binding.
    this.recyclerProduct = productRecycler;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with a null parent and attachToParent
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, bindingComponent);
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component; the view must come from the
    // fragment_product_list layout, because that id is what the lookup uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentProductListBinding)bind(bindingComponent, view, R.layout.fragment_product_list);
  }
}
