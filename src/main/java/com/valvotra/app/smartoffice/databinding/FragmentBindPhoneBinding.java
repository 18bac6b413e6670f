/*
 * Holds typed references to the nineteen id-bearing views of the fragment_bind_phone layout. Among
 * them are a toolbar with title and description, phone and code input rows with their dividers and
 * helper views, an agreement checkbox row, and a login button. Every static inflate and bind
 * overload passes R.layout.fragment_bind_phone to ViewDataBinding. The concrete subclass supplies
 * the views through the constructor, taken from the array it maps out of the inflated tree. Static
 * overloads without a component use DataBindingUtil.getDefaultComponent(); the ones taking a
 * component are deprecated.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final View dividerInputCode;

  @NonNull
  public final View dividerInputPhone;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPhoneAreaNumber;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Parameters are sorted alphabetically by field name, from btnLogin to viewBg, and the subclass
   * must match that order exactly. Four divider parameters share the plain View type, and several
   * TextViews sit side by side. Swapping two of them still compiles but silently binds the wrong
   * view, so any change here must be mirrored in the subclass call.
   */
  public FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView btnLogin, CheckBox cbAgree, View dividerInputCode,
                                     View dividerInputPhone, View dividerPassword, View dividerPhone,
                                     EditText etCode, EditText etPhone, ImageView ivCode,
                                     LinearLayout layoutAgree, ConstraintLayout layoutCode,
                                     ConstraintLayout layoutPhone, Toolbar toolbar, TextView tvAgreement,
                                     TextView tvDesc, TextView tvPhoneAreaNumber, TextView tvSendCode,
                                     TextView tvTitle, View viewBg) {
    // The subclass passes 0 for _localFieldCount, since this layout has no observable fields to
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.dividerInputCode = dividerInputCode;
    this.dividerInputPhone = dividerInputPhone;
    this.dividerPassword = dividerPassword;
    this.dividerPhone = dividerPhone;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivCode = ivCode;
    this.layoutAgree = layoutAgree;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvDesc = tvDesc;
    this.tvPhoneAreaNumber = tvPhoneAreaNumber;
    this.tvSendCode = tvSendCode;
    this.tvTitle = tvTitle;
    // Each assignment keeps exactly the reference given; no view is looked up or checked here.
    this.viewBg = viewBg;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; a parent lets the inflater
    // build matching layout params for the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the new root to the parent; false leaves the caller to add it.
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, null, false, component);
  }

  public static FragmentBindPhoneBinding bind(@NonNull View view) {
    // Use this when the view tree has already been inflated from fragment_bind_phone elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view against the fragment_bind_phone layout
    // id.
    return (FragmentBindPhoneBinding)bind(component, view, R.layout.fragment_bind_phone);
  }
}
