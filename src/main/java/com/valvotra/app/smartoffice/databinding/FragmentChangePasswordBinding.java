/*
 * Exposes each identified view of the change-password layout as a public final field, and offers
 * static factories that create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_change_password, and uses the default
 * component from DataBindingUtil when the caller passes none. The bind overloads wrap a view
 * already inflated from that layout. The concrete subclass hands the views to the constructor,
 * which stores each one once, so the fields stay fixed for the binding's lifetime.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Abstract, so callers get an instance only through inflate or bind, whose library calls build the
 * concrete subclass for this layout.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final AppCompatCheckBox cbReShow;

  @NonNull
  public final AppCompatCheckBox cbRuleOne;

  @NonNull
  public final AppCompatCheckBox cbRuleTwo;

  @NonNull
  public final AppCompatCheckBox cbShow;

  @NonNull
  public final View dividerInputPassword;

  @NonNull
  public final View dividerInputRePassword;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerRePassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivRePassword;

  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final ConstraintLayout layoutRePassword;

  @NonNull
  public final LinearLayout layoutRuleOne;

  @NonNull
  public final LinearLayout layoutRuleTwo;

  /**
   * Held as the included toolbar layout's own binding rather than as a raw View, so the toolbar's
   * child views are reached through it.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRuleOne;

  @NonNull
  public final TextView tvRuleTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, and the subclass
   * passes each view from its layout index. A new view therefore has to be added to the fields,
   * here and in the subclass call, in matching positions.
   */
  public FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRegister, AppCompatCheckBox cbReShow, AppCompatCheckBox cbRuleOne,
      AppCompatCheckBox cbRuleTwo, AppCompatCheckBox cbShow, View dividerInputPassword,
      View dividerInputRePassword, View dividerPassword, View dividerRePassword,
      EditText etNewPassword, EditText etOldPassword, ImageView ivPassword, ImageView ivRePassword,
      ConstraintLayout layoutPassword, ConstraintLayout layoutRePassword,
      LinearLayout layoutRuleOne, LinearLayout layoutRuleTwo, LayoutWhiteToolbarBinding layoutToolbar,
      TextView tvDesc, TextView tvRuleOne, TextView tvRuleTwo, TextView tvTitle) {
    // _localFieldCount sizes the base class's table of watched observable fields, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.cbReShow = cbReShow;
    this.cbRuleOne = cbRuleOne;
    this.cbRuleTwo = cbRuleTwo;
    this.cbShow = cbShow;
    this.dividerInputPassword = dividerInputPassword;
    this.dividerInputRePassword = dividerInputRePassword;
    this.dividerPassword = dividerPassword;
    this.dividerRePassword = dividerRePassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivPassword = ivPassword;
    this.ivRePassword = ivRePassword;
    this.layoutPassword = layoutPassword;
    this.layoutRePassword = layoutRePassword;
    this.layoutRuleOne = layoutRuleOne;
    this.layoutRuleTwo = layoutRuleTwo;
    this.layoutToolbar = layoutToolbar;
    this.tvDesc = tvDesc;
    this.tvRuleOne = tvRuleOne;
    this.tvRuleTwo = tvRuleTwo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, using the default component set
    // on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout params and the returned root
    // is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end here, and inflateInternal inflates the layout and builds the binding
    // for it.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added to a container.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    // For a view inflated from fragment_change_password, such as a fragment's root view, this
    // returns its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in selects this layout's binding.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
