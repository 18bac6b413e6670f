/*
 * Gives fragment code typed handles to the fragment_web_login layout: a toolbar, an ImageView and
 * three TextViews named first, second and third. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with this layout id, and falls back to DataBindingUtil's
 * default component when the caller passes none.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * 网页登录界面DataBinding
 */
public abstract class FragmentWebLoginBinding extends ViewDataBinding {

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textThird;

  /**
   * Views must be passed in this order: the three texts are split around the image and toolbar,
   * with textThird last. Each is stored once in a final field.
   */
  public FragmentWebLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond, ImageView imageView, Toolbar toolbar,
      TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.textThird = textThird;
  }

  /**
   * Binds a view tree that is already inflated, using the default component.
   */
  public static FragmentWebLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebLoginBinding)ViewDataBinding.bind(component, view, R.layout.fragment_web_login);
  }

  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to viewGroup; with false, viewGroup only provides
   * layout params.
   */
  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWebLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_login, viewGroup, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree whose root ignores any container's layout
    // params.
    return (FragmentWebLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_login, null, false, component);
  }
}
