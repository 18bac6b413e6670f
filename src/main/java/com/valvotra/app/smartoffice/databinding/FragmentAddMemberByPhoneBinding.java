/*
 * Keeps typed references to the views of the fragment_add_member_by_phone form. The form has
 * label-and-EditText pairs for name, phone number, position and job number. It also has a
 * department row with a hint, a value and an arrow, a description label, the add button and the
 * included toolbar's binding. The layout declares no bindable variables, so callers read input
 * from the EditText fields and set texts and clicks on the views directly. Instances come from the
 * inflate or bind overloads, and those without a component parameter pass DataBindingUtil's
 * default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentAddMemberByPhoneBinding extends ViewDataBinding {
  /**
   * The add button is a plain TextView. This binding attaches no click to it, so the caller must
   * do so.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final EditText etJobNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final ImageView ivDepartmentArrow;

  @NonNull
  public final ConstraintLayout layoutDepartment;

  @NonNull
  public final LinearLayout layoutGroup;

  /**
   * This is the included toolbar's binding, not a View, so the toolbar's children are reached
   * through it.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentHint;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJobNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  /**
   * The subclass passes array slots in this parameter order. Most parameters are TextView or
   * EditText, so swapping two would not fail any cast and would silently attach the wrong view.
   */
  public FragmentAddMemberByPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAdd, EditText etJobNumber, EditText etName,
      EditText etPhoneNumber, EditText etPosition, ImageView ivDepartmentArrow,
      ConstraintLayout layoutDepartment, LinearLayout layoutGroup,
      LayoutWhiteToolbarBinding layoutToolbar, TextView tvDepartment, TextView tvDepartmentHint,
      TextView tvDesc, TextView tvJobNumber, TextView tvName, TextView tvPhone,
      TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.etJobNumber = etJobNumber;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etPosition = etPosition;
    this.ivDepartmentArrow = ivDepartmentArrow;
    this.layoutDepartment = layoutDepartment;
    this.layoutGroup = layoutGroup;
    this.layoutToolbar = layoutToolbar;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentHint = tvDepartmentHint;
    this.tvDesc = tvDesc;
    this.tvJobNumber = tvJobNumber;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
  }

  @NonNull
  public static FragmentAddMemberByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddMemberByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddMemberByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_add_member_by_phone. parent supplies layout params, and
    // attachToParent decides whether the root is added to it.
    return ViewDataBinding.<FragmentAddMemberByPhoneBinding>inflateInternal(inflater, R.layout.fragment_add_member_by_phone, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddMemberByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentAddMemberByPhoneBinding>inflateInternal(inflater, R.layout.fragment_add_member_by_phone, null, false, component);
  }

  public static FragmentAddMemberByPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMemberByPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by fragment_add_member_by_phone, so the cast holds only for a view
    // inflated from that layout.
    return (FragmentAddMemberByPhoneBinding)bind(component, view, R.layout.fragment_add_member_by_phone);
  }
}
