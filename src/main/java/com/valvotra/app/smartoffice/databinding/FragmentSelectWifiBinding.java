/*
 * Gives the Wi-Fi form of R.layout.fragment_select_wifi typed, final fields: the name and password
 * inputs, a show-password checkbox, a next button, a toolbar and four text views. The constructor
 * also makes the form container visible before storing the views, so instances made through the
 * static inflate or bind methods show the form. All those methods target this layout id and use
 * DataBindingUtil's default component when none is passed.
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
 * Data-binding base for R.layout.fragment_select_wifi. The Wi-Fi name and password form.
 */
public abstract class FragmentSelectWifiBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox cbShowPassword;

  @NonNull
  public final android.widget.EditText etPassword;

  @NonNull
  public final android.widget.EditText etWifi;

  /**
   * A plain Toolbar view, unlike FragmentSelectMemberBinding, which holds the included white
   * toolbar's binding.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvRouterSetting;

  @NonNull
  public final android.widget.TextView tvSwitch;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvWifiDesc;

  /**
   * Views come in the order of the fields they fill. The form container is not a parameter; it is
   * found by id on _root instead.
   */
  protected FragmentSelectWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnNext,
      androidx.appcompat.widget.AppCompatCheckBox cbShowPassword,
      android.widget.EditText etPassword,
      android.widget.EditText etWifi,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvRouterSetting,
      android.widget.TextView tvSwitch,
      android.widget.TextView tvTitle,
      android.widget.TextView tvWifiDesc) {
    // The lookup uses _root because no field is assigned yet. findViewById returns null when the
    // id is absent, so the layout must contain layout_wifi_form for this constructor to complete.
    super(_bindingComponent, _root, _localFieldCount);
    // the layout also holds the other version's page (device.mvp), which inflates it without a
    // binding; the new set-up's form shows only where it is bound
    _root.findViewById(R.id.layout_wifi_form).setVisibility(View.VISIBLE);
    this.btnNext = btnNext;
    this.cbShowPassword = cbShowPassword;
    this.etPassword = etPassword;
    this.etWifi = etWifi;
    this.toolbar = toolbar;
    this.tvRouterSetting = tvRouterSetting;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.tvWifiDesc = tvWifiDesc;
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the view and its binding, adding the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSelectWifiBinding>inflateInternal(inflater, R.layout.fragment_select_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return ViewDataBinding.<FragmentSelectWifiBinding>inflateInternal(inflater, R.layout.fragment_select_wifi, null, false, component);
  }

  public static FragmentSelectWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // When the view has no binding yet, building one runs the constructor above, so the form is
    // made visible on this path too.
    return (FragmentSelectWifiBinding) bind(component, view, R.layout.fragment_select_wifi);
  }
}
