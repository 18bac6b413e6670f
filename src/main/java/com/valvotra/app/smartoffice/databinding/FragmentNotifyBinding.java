/*
 * Gives typed access to the views of the fragment_notify layout: a root ConstraintLayout, an
 * included white toolbar, a RecyclerView, a type label and a MySwipeRefreshLayout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_notify, and bind hands
 * an existing view to ViewDataBinding.bind. In both cases the library creates the concrete
 * subclass, whose constructor fills the final fields once.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.widget.swiperRefreshLayout.MySwipeRefreshLayout;

public abstract class FragmentNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LayoutWhiteToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView notifyTypeText;

  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  /**
   * The parameters are in a different order from the field declarations, because
   * swipeRefreshLayout comes before notifyTypeText, so callers must follow the parameter order and
   * not the field order.
   */
  public FragmentNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, LayoutWhiteToolbarBinding toolbarBinding,
      RecyclerView recyclerView, MySwipeRefreshLayout swipeRefreshLayout,
      TextView notifyTypeText) {
    // _localFieldCount sets how many observable slots the library keeps for this binding, and the
    // shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.notifyTypeText = notifyTypeText;
  }

  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tree is inflated detached, so the root view's layout params are not
    // resolved against any parent until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and in the two-argument overload below, which ties this binding
    // type to fragment_notify for every inflate path.
    return ViewDataBinding.<FragmentNotifyBinding>inflateInternal(inflater, R.layout.fragment_notify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotifyBinding>inflateInternal(inflater, R.layout.fragment_notify, null, false, component);
  }

  public static FragmentNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding, so view is expected to be
    // the root of an inflated fragment_notify layout.
    return (FragmentNotifyBinding)bind(component, view, R.layout.fragment_notify);
  }
}
