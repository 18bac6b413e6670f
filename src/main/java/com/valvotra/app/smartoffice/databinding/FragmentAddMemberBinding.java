/*
 * Keeps typed references to the views of the fragment_add_member layout and exposes one bindable
 * variable, the click handler. The screen has four option rows, for phone, contacts, batch and QR
 * code. Each row is a ConstraintLayout with its own icon and label, and the included toolbar's
 * binding sits above them. The view fields are set once in the constructor. The listener can be
 * read with getListener at any time, but it is changed only through the abstract setListener. That
 * setter lets the subclass mark the variable dirty and schedule a rebind. Instances come from the
 * inflate or bind overloads, and those without a component use DataBindingUtil's default.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.fragment.group.AddMemberFragment;

public abstract class FragmentAddMemberBinding extends ViewDataBinding {
  @Bindable
  public AddMemberFragment.ClickHandler mListener;

  @NonNull
  public final AppCompatImageView ivBatch;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivQrcode;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final ConstraintLayout layoutBatch;

  @NonNull
  public final ConstraintLayout layoutContacts;

  @NonNull
  public final ConstraintLayout layoutQrcode;

  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQrcode;

  /**
   * The parameters follow the field order, and the subclass passes array slots in exactly this
   * order. Because several parameters share a type, swapping two would compile and run but attach
   * the wrong views.
   */
  public FragmentAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBatch, ImageView ivContacts, AppCompatImageView ivPhone,
      AppCompatImageView ivQrcode, ConstraintLayout layoutPhone, ConstraintLayout layoutBatch,
      ConstraintLayout layoutContacts, ConstraintLayout layoutQrcode,
      LayoutWhiteToolbarBinding layoutToolbar, TextView tvBatch, TextView tvContacts,
      TextView tvPhone, TextView tvQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBatch = ivBatch;
    this.ivContacts = ivContacts;
    this.ivPhone = ivPhone;
    this.ivQrcode = ivQrcode;
    this.layoutPhone = layoutPhone;
    this.layoutBatch = layoutBatch;
    this.layoutContacts = layoutContacts;
    this.layoutQrcode = layoutQrcode;
    this.layoutToolbar = layoutToolbar;
    this.tvBatch = tvBatch;
    this.tvContacts = tvContacts;
    this.tvPhone = tvPhone;
    this.tvQrcode = tvQrcode;
  }

  /**
   * Returns the current handler, or null if none was set. The field is read without a lock.
   */
  @Nullable
  public AddMemberFragment.ClickHandler getListener() {
    return mListener;
  }

  /**
   * Implementations must store the handler, mark it changed and request a rebind, so that bound
   * views and observers see the new value.
   */
  public abstract void setListener(@Nullable AddMemberFragment.ClickHandler listener);

  @NonNull
  public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_add_member. parent supplies layout params, and attachToParent
    // decides whether the root is added to it.
    return ViewDataBinding.<FragmentAddMemberBinding>inflateInternal(inflater, R.layout.fragment_add_member, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with no attach, so the caller adds the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentAddMemberBinding>inflateInternal(inflater, R.layout.fragment_add_member, null, false, component);
  }

  public static FragmentAddMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_add_member, because the lookup is
    // keyed by that layout id.
    return (FragmentAddMemberBinding)bind(component, view, R.layout.fragment_add_member);
  }
}
