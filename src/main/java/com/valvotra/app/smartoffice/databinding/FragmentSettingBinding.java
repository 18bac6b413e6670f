/*
 * Declares the typed view fields and the bindable listener for R.layout.fragment_setting, plus
 * static factories that inflate that layout or bind an existing view. The constructor stores the
 * views once. The listener is the only mutable state and is written through the abstract
 * setListener, which a subclass implements so that setting it also marks the binding dirty. The
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.fragment.setting.SettingFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Written through setListener and read by getListener; the subclass also reads it at click time.
   * It may be null.
   */
  @Bindable
  public SettingFragment.Actions mListener;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final LinearLayout layoutOthers;

  @NonNull
  public final LinearLayout layoutPrivacy;

  /**
   * Holds the binding of an included toolbar layout rather than a view. The subclass builds it
   * from slot 8 and passes null if that slot holds no view.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final Switch switchHomeHelp;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvHomeHelp;

  @NonNull
  public final TextView tvHomeHelpHint;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Arguments follow the field order above, not layout order. Several are TextViews, so swapping
   * two of them still compiles.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUser, LinearLayout layoutOthers, LinearLayout layoutPrivacy,
      LayoutWhiteToolbarBinding layoutToolbar, Switch switchHomeHelp, TextView tvVersion,
      TextView tvHomeHelp, TextView tvHomeHelpHint, TextView tvOthers, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUser = tvUser;
    this.layoutOthers = layoutOthers;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutToolbar = layoutToolbar;
    this.switchHomeHelp = switchHomeHelp;
    this.tvVersion = tvVersion;
    this.tvHomeHelp = tvHomeHelp;
    this.tvHomeHelpHint = tvHomeHelpHint;
    this.tvOthers = tvOthers;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Implemented by the subclass, which stores the value in mListener, sets a dirty bit and
   * notifies observers of the change.
   */
  public abstract void setListener(@Nullable SettingFragment.Actions listener);

  @Nullable
  public SettingFragment.Actions getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * You can use default method without converting the type.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.fragment_setting and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * You can use default method without converting the type.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same, but passes root and attachToRoot through to the inflater.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * You can use default method without converting the type.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id handed to the base bind.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
