/*
 * Holds typed references to the views of the fragment_ad_setting layout and creates instances by
 * inflating or binding it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_ad_setting, and both bind overloads end in ViewDataBinding.bind with the same
 * id; the ones without a component argument supply DataBindingUtil.getDefaultComponent(). It has
 * no bindable variable, so callers drive the two switches and their texts directly.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentAdSettingBinding extends ViewDataBinding {
  /**
   * FragmentAdSettingBindingImpl fills this from slot 2, the view registered under
   * R.id.layout_close_personal, not from the root layout.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Filled from slot 6, registered under R.id.layout_close_rock.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * A nested binding, not a View; the toolbar's inner views are reached through it.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  /**
   * android.widget.Switch, so its checked state and listeners are read and set through this
   * reference.
   */
  @NonNull
  public final Switch switchClosePersonal;

  @NonNull
  public final Switch switchCloseRock;

  @NonNull
  public final TextView tvClosePersonal;

  @NonNull
  public final TextView tvClosePersonalHint;

  @NonNull
  public final TextView tvCloseRock;

  @NonNull
  public final TextView tvCloseRockHint;

  /**
   * References are stored in parameter order; component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  public FragmentAdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, ConstraintLayout layoutContent,
      LayoutWhiteToolbarBinding layoutToolbar, Switch switchClosePersonal, Switch switchCloseRock,
      TextView tvClosePersonal, TextView tvClosePersonalHint, TextView tvCloseRock,
      TextView tvCloseRockHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.layoutContent = layoutContent;
    this.layoutToolbar = layoutToolbar;
    this.switchClosePersonal = switchClosePersonal;
    this.switchCloseRock = switchCloseRock;
    this.tvClosePersonal = tvClosePersonal;
    this.tvClosePersonalHint = tvClosePersonalHint;
    this.tvCloseRock = tvCloseRock;
    this.tvCloseRockHint = tvCloseRockHint;
  }

  @NonNull
  public static FragmentAdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that inflates with root null and attachToRoot false, leaving the view
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdSettingBinding>inflateInternal(inflater, R.layout.fragment_ad_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdSettingBinding>inflateInternal(inflater, R.layout.fragment_ad_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAdSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdSettingBinding)bind(component, view, R.layout.fragment_ad_setting);
  }
}
