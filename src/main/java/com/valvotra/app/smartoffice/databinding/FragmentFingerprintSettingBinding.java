/*
 * Exposes the views of fragment_fingerprint_setting as final fields and offers static ways to
 * create that binding from an inflater or an existing view. The overloads without a component pick
 * up DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding and cast the returned binding to this type. Apart from the
 * views, one field holds a nested binding for the included toolbar layout.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentFingerprintSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ImageView ivFingerprintBackground;

  /**
   * This field holds a LayoutWhiteToolbarBinding object rather than a view, so its views are
   * reached through that binding. The subclass passes null here when the toolbar slot of its array
   * is empty.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public FragmentFingerprintSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOpen, ImageView ivFingerprint,
      ImageView ivFingerprintBackground, LayoutWhiteToolbarBinding layoutToolbar, TextView tvAgree,
      TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.ivFingerprint = ivFingerprint;
    this.ivFingerprintBackground = ivFingerprintBackground;
    this.layoutToolbar = layoutToolbar;
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public static FragmentFingerprintSettingBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerprintSettingBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The cast is valid because the layout id passed is this class's own layout.
    return (FragmentFingerprintSettingBinding)bind(component, view, R.layout.fragment_fingerprint_setting);
  }

  @NonNull
  public static FragmentFingerprintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller is responsible for placing the returned
    // root view.
    return (FragmentFingerprintSettingBinding)inflateInternal(inflater, R.layout.fragment_fingerprint_setting, null, false, component);
  }

  @NonNull
  public static FragmentFingerprintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToGroup) {
    return inflate(inflater, viewGroup, attachToGroup, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintSettingBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToGroup, @Nullable Object component) {
    // When attachToGroup is false, the parent only supplies layout parameters and the root stays
    // detached.
    return (FragmentFingerprintSettingBinding)inflateInternal(inflater, R.layout.fragment_fingerprint_setting,
                viewGroup, attachToGroup, component);
  }
}
