/*
 * Declares the typed view handles for the fragment_send_code layout and the static entry points
 * that inflate it or bind an existing view to it. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload calls ViewDataBinding's inflateInternal or bind with R.layout.fragment_send_code, and
 * the concrete subclass then fills the final fields through the protected constructor.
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
 * Data-binding base for R.layout.fragment_send_code. The verification code form.
 */
public abstract class FragmentSendCodeBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnConfirm;

  @NonNull
  public final android.widget.EditText etCode;

  /**
   * Holds the nested binding of the included toolbar layout rather than a plain view, so toolbar
   * widgets are reached through its own fields.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvSendCode;

  @NonNull
  public final android.widget.TextView tvUnRegisterHint;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the concrete subclass in this package
   * passes 0.
   */
  protected FragmentSendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnConfirm,
      android.widget.EditText etCode,
      LayoutWhiteToolbarBinding layoutToolbar,
      android.widget.TextView tvDesc,
      android.widget.TextView tvSendCode,
      android.widget.TextView tvUnRegisterHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.layoutToolbar = layoutToolbar;
    this.tvDesc = tvDesc;
    this.tvSendCode = tvSendCode;
    this.tvUnRegisterHint = tvUnRegisterHint;
  }

  @NonNull
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendCodeBinding>inflateInternal(inflater, R.layout.fragment_send_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is not attached
    // anywhere until the caller adds it.
    return ViewDataBinding.<FragmentSendCodeBinding>inflateInternal(inflater, R.layout.fragment_send_code, null, false, component);
  }

  public static FragmentSendCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_send_code, whose layout id is
    // passed so ViewDataBinding can pick the matching binding class.
    return (FragmentSendCodeBinding) bind(component, view, R.layout.fragment_send_code);
  }
}
