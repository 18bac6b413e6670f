/*
 * Declares the views and the bindable LocalContactData of the item_local_contact layout: a
 * checkbox, an avatar image, and name and mobile texts. The static inflate overloads all reach
 * inflateInternal with that layout id, and they fill in DataBindingUtil's default component when
 * none is given. bind wraps a view that is already inflated. setContact is abstract: a subclass
 * stores the value and schedules the view update, while getContact only returns the stored field.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.LocalContactData;

public abstract class ItemLocalContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView mobileView;

  /**
   * Written through setContact in a subclass; null is allowed, and getContact returns it
   * unchanged.
   */
  @Bindable
  public LocalContactData mContact;

  public ItemLocalContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ImageView avatarView, TextView nameView, TextView mobileView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.mobileView = mobileView;
  }

  public abstract void setContact(@Nullable LocalContactData contact);

  @Nullable
  public LocalContactData getContact() {
    return mContact;
  }

  @NonNull
  public static ItemLocalContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes no parent, so the result is not attached to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and passes the parent and the attach choice
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocalContactBinding>inflateInternal(inflater, R.layout.item_local_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLocalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach to inflateInternal along with the given component.
    return ViewDataBinding.<ItemLocalContactBinding>inflateInternal(inflater, R.layout.item_local_contact, null, false, component);
  }

  public static ItemLocalContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocalContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout around a view that is already inflated.
    return (ItemLocalContactBinding)bind(component, view, R.layout.item_local_contact);
  }
}
