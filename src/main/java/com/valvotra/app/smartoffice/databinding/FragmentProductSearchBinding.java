/*
 * Holds typed references to the fragment_product_list search layout's views: an EditText, a delete
 * ImageView, the surrounding ConstraintLayout, a cancel TextView and a RecyclerView. Static
 * factories either inflate fragment_product_search or wrap a view inflated from it. Inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind,
 * each with that layout id, and DataBindingUtil.getDefaultComponent() stands in when no component
 * is given. FragmentProductSearchBindingImpl supplies the views by slot.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentProductSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView deviceRecycler;

  /** The name that callers of another version use for {@link #deviceRecycler}. */
  public final RecyclerView ryDevice;

  @NonNull
  public final TextView cancelText;

  /**
   * The parameter order does not follow the slot order; FragmentProductSearchBindingImpl picks
   * array entries to match it. A change to this signature needs the same change in that call.
   */
  public FragmentProductSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchInput, ImageView deleteIcon,
      ConstraintLayout searchLayout, RecyclerView deviceRecycler, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.deleteIcon = deleteIcon;
    this.searchLayout = searchLayout;
    this.deviceRecycler = deviceRecycler;
    // Set from the same argument as deviceRecycler, so the two final fields always hold one view.
    this.ryDevice = deviceRecycler;
    this.cancelText = cancelText;
  }

  @NonNull
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The parent is used only for layout parameters unless attachToParent is true, in which case
    // the root is also added to it.
    return ViewDataBinding.<FragmentProductSearchBinding>inflateInternal(inflater, R.layout.fragment_product_search, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentProductSearchBinding>inflateInternal(inflater, R.layout.fragment_product_search, null, false, bindingComponent);
  }

  public static FragmentProductSearchBinding bind(@NonNull View view) {
    // Forwards with the default component; the lookup is made against the fragment_product_search
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductSearchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentProductSearchBinding)bind(bindingComponent, view, R.layout.fragment_product_search);
  }
}
