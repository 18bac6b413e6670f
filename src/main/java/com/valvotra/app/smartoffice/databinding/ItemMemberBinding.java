/*
 * Declares the item_member binding: an icon, a round avatar image, four TextViews and one bindable
 * MemberInfo. The static inflate overloads end in inflateInternal with the item_member layout id,
 * and they fill in DataBindingUtil's default component where none is given. bind builds a binding
 * over a view that already exists. setMember is abstract, so how member fields reach the views is
 * left to a subclass, and getMember only returns the stored field.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.MemberInfo;
import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView;

public abstract class ItemMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RoundImageView avatarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView extraView;

  /**
   * Read back by getMember and never written in this class; null is allowed.
   */
  @Bindable
  public MemberInfo mMember;

  public ItemMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RoundImageView avatarView, TextView titleView, TextView subtitleView,
      TextView detailView, TextView extraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.extraView = extraView;
  }

  public abstract void setMember(@Nullable MemberInfo member);

  @Nullable
  public MemberInfo getMember() {
    return mMember;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes no parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and passes the parent and the attach choice
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberBinding>inflateInternal(inflater, R.layout.item_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach to inflateInternal along with the given component.
    return ViewDataBinding.<ItemMemberBinding>inflateInternal(inflater, R.layout.item_member, null, false, component);
  }

  public static ItemMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout around a view that is already inflated, and the cast
    // narrows the base class's result to this type.
    return (ItemMemberBinding)bind(component, view, R.layout.item_member);
  }
}
