/*
 * Holds typed references to the views of the fragment_account_set_password layout and creates
 * instances by inflating or binding it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_account_set_password, and both bind
 * overloads end in ViewDataBinding.bind with the same id; the ones without a component argument
 * supply DataBindingUtil.getDefaultComponent(). Unlike the account-safe binding, it has no
 * bindable variable and no setter, so callers work with the views directly.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentAccountSetPasswordBinding extends ViewDataBinding {
  /**
   * Typed as TextView; FragmentAccountSetPasswordBindingImpl fills it from the view registered
   * under R.id.btn_confirm (slot 27), so the field name and the view id differ.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * Each check box is an AppCompatCheckBox, so AppCompat check box methods are available without a
   * cast.
   */
  @NonNull
  public final AppCompatCheckBox cbReShow;

  @NonNull
  public final AppCompatCheckBox cbRuleOne;

  @NonNull
  public final AppCompatCheckBox cbRuleThree;

  @NonNull
  public final AppCompatCheckBox cbRuleTwo;

  @NonNull
  public final AppCompatCheckBox cbShow;

  /**
   * Divider fields are plain View, so only View methods apply to them without casting.
   */
  @NonNull
  public final View dividerInputPassword;

  @NonNull
  public final View dividerInputRePassword;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerRePassword;

  /**
   * Both input fields are EditText; reading or changing their text goes straight through these
   * references.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRePassword;

  @NonNull
  public final ImageView ivAccountSecurityLevel;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivRePassword;

  /**
   * The two ConstraintLayout containers come from slots 6 and 12 of the Impl's bindings array.
   */
  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final ConstraintLayout layoutRePassword;

  @NonNull
  public final LinearLayout layoutRuleOne;

  @NonNull
  public final LinearLayout layoutRuleThree;

  @NonNull
  public final LinearLayout layoutRuleTwo;

  /**
   * A nested binding, not a View; the toolbar's own views are reached through it.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRuleOne;

  @NonNull
  public final TextView tvRuleThree;

  @NonNull
  public final TextView tvRuleTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in the order the Impl passes them, which is not the slot order: tvConfirm
   * comes first though its slot is 27. Each reference is stored unchanged; component, root and
   * local field count go to ViewDataBinding.
   */
  public FragmentAccountSetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvConfirm, AppCompatCheckBox cbReShow,
      AppCompatCheckBox cbRuleOne, AppCompatCheckBox cbRuleThree, AppCompatCheckBox cbRuleTwo,
      AppCompatCheckBox cbShow, View dividerInputPassword, View dividerInputRePassword,
      View dividerPassword, View dividerRePassword, EditText etPassword, EditText etRePassword,
      ImageView ivAccountSecurityLevel, ImageView ivPassword, ImageView ivRePassword,
      ConstraintLayout layoutPassword, ConstraintLayout layoutRePassword,
      LinearLayout layoutRuleOne, LinearLayout layoutRuleThree, LinearLayout layoutRuleTwo,
      LayoutWhiteToolbarBinding layoutToolbar, ProgressBar progress, TextView tvDesc,
      TextView tvRuleOne, TextView tvRuleThree, TextView tvRuleTwo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.cbReShow = cbReShow;
    this.cbRuleOne = cbRuleOne;
    this.cbRuleThree = cbRuleThree;
    this.cbRuleTwo = cbRuleTwo;
    this.cbShow = cbShow;
    this.dividerInputPassword = dividerInputPassword;
    this.dividerInputRePassword = dividerInputRePassword;
    this.dividerPassword = dividerPassword;
    this.dividerRePassword = dividerRePassword;
    this.etPassword = etPassword;
    this.etRePassword = etRePassword;
    this.ivAccountSecurityLevel = ivAccountSecurityLevel;
    this.ivPassword = ivPassword;
    this.ivRePassword = ivRePassword;
    this.layoutPassword = layoutPassword;
    this.layoutRePassword = layoutRePassword;
    this.layoutRuleOne = layoutRuleOne;
    this.layoutRuleThree = layoutRuleThree;
    this.layoutRuleTwo = layoutRuleTwo;
    this.layoutToolbar = layoutToolbar;
    this.progress = progress;
    this.tvDesc = tvDesc;
    this.tvRuleOne = tvRuleOne;
    this.tvRuleThree = tvRuleThree;
    this.tvRuleTwo = tvRuleTwo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with root null and attachToRoot false, so the view
    // starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_account_set_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_account_set_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentAccountSetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view belongs to.
    return (FragmentAccountSetPasswordBinding)bind(component, view, R.layout.fragment_account_set_password);
  }
}
