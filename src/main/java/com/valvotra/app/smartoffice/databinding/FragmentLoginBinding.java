/*
 * Exposes the views of the login layout and a single bindable variable, mView, of type
 * LoginFragment.LoginActions. It also provides the static inflate and bind factories. The subclass
 * passes the views positionally into the protected constructor and implements setView, which
 * stores the actions and schedules a rebind that installs click listeners calling into them.
 * Callers read the views through the public fields and call setView, or setVariable with BR.click,
 * to connect the handlers.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Data-binding base for R.layout.fragment_login. Clicks go to the LoginActions set as the view variable.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

  /**
   * Each view field is final and fixed at construction; only mView changes over the binding's
   * life.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnLogin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox cbAgree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox cbShowPassword;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.EditText etPassword;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutCode;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPassword;

  @NonNull
  public final android.widget.TextView tvAgreement;

  @NonNull
  public final android.widget.TextView tvForgotPassword;

  @NonNull
  public final android.widget.TextView tvLoginMode;

  @NonNull
  public final android.widget.TextView tvRegister;

  @NonNull
  public final android.widget.TextView tvSendCode;

  @NonNull
  public final android.widget.TextView tvSwitchMode;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Written only through setView; the views react to a new value only after a rebind, never on
   * assignment alone.
   */
  @Bindable
  protected com.valvotra.app.smartoffice.ui.fragment.login.LoginFragment.LoginActions mView;

  /**
   * The order of view arguments is the positional contract with FragmentLoginBindingImpl, which
   * fills them from its slot array.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnLogin,
      androidx.appcompat.widget.AppCompatCheckBox cbAgree,
      androidx.appcompat.widget.AppCompatCheckBox cbShowPassword,
      android.widget.EditText etCode,
      android.widget.EditText etPassword,
      android.widget.EditText etPhone,
      androidx.constraintlayout.widget.ConstraintLayout layoutCode,
      androidx.constraintlayout.widget.ConstraintLayout layoutPassword,
      android.widget.TextView tvAgreement,
      android.widget.TextView tvForgotPassword,
      android.widget.TextView tvLoginMode,
      android.widget.TextView tvRegister,
      android.widget.TextView tvSendCode,
      android.widget.TextView tvSwitchMode,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.cbShowPassword = cbShowPassword;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.layoutCode = layoutCode;
    this.layoutPassword = layoutPassword;
    this.tvAgreement = tvAgreement;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginMode = tvLoginMode;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
    this.tvSwitchMode = tvSwitchMode;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value and request a rebind; reading mView without a rebind
   * leaves the old listeners on the views.
   */
  public abstract void setView(@Nullable com.valvotra.app.smartoffice.ui.fragment.login.LoginFragment.LoginActions view);

  @Nullable
  public com.valvotra.app.smartoffice.ui.fragment.login.LoginFragment.LoginActions getView() {
    return mView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it; setView
    // still has to be called afterwards for clicks to work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout; the layout id selects the binding the library
    // builds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding) bind(component, view, R.layout.fragment_login);
  }
}
