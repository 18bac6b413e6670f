/*
 * Declares the binding for the notification row (R.layout.item_notify), holding its six views and
 * three bindable variables: a nullable Boolean read flag, the UserNotifyMessage and a title
 * string. The setters are abstract, and the implementing class decides how each change reaches the
 * views; the getters only return the stored fields. Every inflate and bind overload resolves
 * through ViewDataBinding with item_notify. The shorter inflate forms and the one-argument bind
 * use DataBindingUtil.getDefaultComponent().
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.UserNotifyMessage;

public abstract class ItemNotifyBinding extends ViewDataBinding {
  /**
   * mRead is a Boolean object, so null is a third state besides true and false that the
   * implementation must handle.
   */
  @Bindable
  public Boolean mRead;

  @Bindable
  public UserNotifyMessage mNotifyMessage;

  @Bindable
  public String mNotifyTitle;

  /**
   * indicatorView is held as a plain View rather than as an ImageView or TextView.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The six views arrive already resolved
   * and are only stored here.
   */
  public ItemNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicatorView, ImageView avatarImage, ConstraintLayout itemLayout, TextView titleText,
      TextView timeText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.avatarImage = avatarImage;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.timeText = timeText;
    this.contentText = contentText;
  }

  public abstract void setRead(@Nullable Boolean read);

  @Nullable
  public Boolean getRead() {
    return mRead;
  }

  public abstract void setNotifyMessage(@Nullable UserNotifyMessage notifyMessage);

  @Nullable
  public UserNotifyMessage getNotifyMessage() {
    return mNotifyMessage;
  }

  public abstract void setNotifyTitle(@Nullable String notifyTitle);

  @Nullable
  public String getNotifyTitle() {
    return mNotifyTitle;
  }

  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the row comes back detached and LayoutInflater
    // ignores the root element's layout params.
    return (ItemNotifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notify, null, false, bindingComponent);
  }

  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemNotifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notify, root, attachToRoot, bindingComponent);
  }

  /**
   * This wraps an existing view inflated from item_notify instead of inflating a new one.
   */
  public static ItemNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemNotifyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_notify);
  }
}
