/*
 * Declares the view handles of fragment_set_network_success and the static inflate and bind entry
 * points that create its binding. Overloads without a component fetch DataBindingUtil's default
 * one and forward to the overload that takes it, which calls into ViewDataBinding with
 * R.layout.fragment_set_network_success. Unlike a plain field holder, the protected constructor
 * also changes the view tree. Each time a binding is built, the view with id
 * layout_set_network_success is made visible before the six fields are stored.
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
 * Data-binding base for R.layout.fragment_set_network_success. The generated subclass binds it.
 */
public abstract class FragmentSetNetworkSuccessBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView btnNext;

  @NonNull
  public final android.widget.ImageView ivConnect;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View viewBg;

  protected FragmentSetNetworkSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnNext,
      android.widget.ImageView ivConnect,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvDesc,
      android.widget.TextView tvTitle,
      android.view.View viewBg) {
    // The super call must come first; the visibility change after it requires _root to contain a
    // view with id layout_set_network_success, or findViewById returns null and setVisibility
    // throws a NullPointerException.
    super(_bindingComponent, _root, _localFieldCount);
    // the layout also holds the other version's page (device.mvp), which inflates it without a
    // binding; the new set-up's page shows only where it is bound
    _root.findViewById(R.id.layout_set_network_success).setVisibility(View.VISIBLE);
    this.btnNext = btnNext;
    this.ivConnect = ivConnect;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public static FragmentSetNetworkSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetNetworkSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetNetworkSuccessBinding>inflateInternal(inflater, R.layout.fragment_set_network_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetNetworkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetNetworkSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the constructor's visibility change runs
    // on a detached tree.
    return ViewDataBinding.<FragmentSetNetworkSuccessBinding>inflateInternal(inflater, R.layout.fragment_set_network_success, null, false, component);
  }

  public static FragmentSetNetworkSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetNetworkSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_set_network_success; its
    // layout id is passed so ViewDataBinding can pick the binding class.
    return (FragmentSetNetworkSuccessBinding) bind(component, view, R.layout.fragment_set_network_success);
  }
}
