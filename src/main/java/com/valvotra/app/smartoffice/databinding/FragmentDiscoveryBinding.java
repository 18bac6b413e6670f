/*
 * Declares typed references for the fragment_discovery layout: two Banner carousels, two images,
 * four text views, a scroll container with its content layout, a RecyclerView and a Toolbar.
 * Static inflate and bind overloads without a component use DataBindingUtil's default component
 * and forward to deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_discovery and cast the result. The fields are final
 * and set once by the constructor.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;
import com.youth.banner.Banner;

public abstract class FragmentDiscoveryBinding extends ViewDataBinding {
  /**
   * Banner comes from the com.youth.banner library, so this field's type ties the layout to that
   * widget.
   */
  @NonNull
  public final Banner bannerOne;

  @NonNull
  public final Banner bannerTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Holds the NestedScrollView; contentLayout is a separate field, so callers can reach the
   * scrolled content without looking up its child.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * The twelve references are assigned by position, so a subclass must pass them in this exact
   * order; same-typed neighbours such as the four TextViews would be silently swapped if
   * reordered.
   */
  public FragmentDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerOne, Banner bannerTwo, ImageView imageOne, ImageView imageTwo,
      NestedScrollView scrollView, ConstraintLayout contentLayout, RecyclerView recyclerList,
      Toolbar toolbar, TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerOne = bannerOne;
    this.bannerTwo = bannerTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only provides layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiscoveryBinding bind(@NonNull View view) {
    // Only a view inflated from fragment_discovery casts to this type successfully.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ((FragmentDiscoveryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discovery, parent, attachToParent, component));
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached root without container layout params.
    return ((FragmentDiscoveryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discovery, null, false, component));
  }

  @Deprecated
  public static FragmentDiscoveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component comes first in the base call, and the layout id fixes which layout the view
    // must match.
    return (FragmentDiscoveryBinding) bind(component, view, R.layout.fragment_discovery);
  }
}
