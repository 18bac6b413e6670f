/*
 * Gives fragment code typed handles to the fragment_un_register layout: an included white toolbar
 * binding, a confirm button, an agree row made of a LinearLayout, a CheckBox and an agreement
 * TextView. Every bind and inflate overload reaches ViewDataBinding.bind or inflateInternal with
 * the fragment_un_register layout id, and substitutes DataBindingUtil's default component where
 * none is given. FragmentUnRegisterBindingImpl maps the views and supplies them to the
 * constructor.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * 注销帐号
 */
public abstract class FragmentUnRegisterBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvAgreement;

  /**
   * The views must arrive in this parameter order; each is kept in a final field. The toolbar
   * arrives as its own binding object rather than as a raw view.
   */
  public FragmentUnRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, CheckBox cbAgree, LinearLayout layoutAgree,
      LayoutWhiteToolbarBinding layoutToolbar, TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cbAgree = cbAgree;
    this.layoutAgree = layoutAgree;
    this.layoutToolbar = layoutToolbar;
    this.tvAgreement = tvAgreement;
  }

  /**
   * Binds an existing view tree rather than inflating one, with the default component.
   */
  public static FragmentUnRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUnRegisterBinding)ViewDataBinding.bind(component, view, R.layout.fragment_un_register);
  }

  @NonNull
  public static FragmentUnRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, viewGroup only lends layout params; with true, the tree is added to
   * it.
   */
  @NonNull
  public static FragmentUnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return (FragmentUnRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_un_register, viewGroup, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the inflated tree detached.
    return (FragmentUnRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_un_register, null, false, component);
  }
}
