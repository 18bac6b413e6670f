/*
 * Declares the item_login_record binding: one public TextView and two bindable values, a
 * LoginRecord and a plain String. The static inflate overloads all resolve to inflateInternal with
 * that layout id, and they fill in DataBindingUtil's default component when none is passed. bind
 * builds a binding over an existing view. Both setters are abstract, and the getters only return
 * the stored fields without touching any view.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.LoginRecord;

public abstract class ItemLoginRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Written only through setLoginRecord in a subclass; null is allowed.
   */
  @Bindable
  public LoginRecord mLoginRecord;

  /**
   * Has its own setter and getter, separate from the record, so either value can be set without
   * the other.
   */
  @Bindable
  public String mText;

  public ItemLoginRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setLoginRecord(@Nullable LoginRecord loginRecord);

  public abstract void setText(@Nullable String text);

  @Nullable
  public LoginRecord getLoginRecord() {
    return mLoginRecord;
  }

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and passes the parent and the attach choice
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoginRecordBinding>inflateInternal(inflater, R.layout.item_login_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoginRecordBinding>inflateInternal(inflater, R.layout.item_login_record, null, false, component);
  }

  public static ItemLoginRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout over a view that is already inflated.
    return (ItemLoginRecordBinding)bind(component, view, R.layout.item_login_record);
  }
}
