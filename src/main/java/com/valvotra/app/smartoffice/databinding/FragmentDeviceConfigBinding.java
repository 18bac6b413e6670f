/*
 * Declares the typed views of the device configuration layout and the static factories that
 * produce them. Each inflate overload ends in inflateInternal with fragment_device_config, and
 * bind resolves the binding for an existing view by the same layout ID. Overloads without a
 * component argument substitute DataBindingUtil's default component.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentDeviceConfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final View viewBg;

  @NonNull
  public final WebView webView;

  public FragmentDeviceConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, AppCompatCheckBox cbAgree, LinearLayout layoutAgree, TextView title,
      Toolbar toolbar, TextView tvAgreement, View viewBg, WebView webView) {
    // Stores the views exactly as passed; the subclass that calls this constructor decides which
    // view fills each field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbAgree = cbAgree;
    this.layoutAgree = layoutAgree;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.viewBg = viewBg;
    this.webView = webView;
  }

  @NonNull
  public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; in either case root, if given,
    // provides its layout parameters.
    return ViewDataBinding.<FragmentDeviceConfigBinding>inflateInternal(inflater, R.layout.fragment_device_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceConfigBinding>inflateInternal(inflater, R.layout.fragment_device_config, null, false, component);
  }

  public static FragmentDeviceConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout ID fragment_device_config selecting this binding class for
    // view.
    return (FragmentDeviceConfigBinding)bind(component, view, R.layout.fragment_device_config);
  }
}
