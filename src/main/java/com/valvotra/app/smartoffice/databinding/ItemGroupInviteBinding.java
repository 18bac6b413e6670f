/*
 * Holds the six views of the item_group_invite layout and the GroupInviteInfo bound to it, and
 * offers static factories that inflate or bind that layout. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.item_group_invite, and both bind overloads reach
 * ViewDataBinding.bind. DataBindingUtil's default component is substituted when none is passed.
 * The concrete subclass implements setInviteInfo.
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
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.GroupInviteInfo;

public abstract class ItemGroupInviteBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView orgNameText;

  @NonNull
  public final TextView rejectText;

  /**
   * Set through the subclass's setInviteInfo, which also marks the binding dirty. A direct write
   * to this field does not refresh the views.
   */
  @Bindable
  public GroupInviteInfo mInviteInfo;

  /**
   * Parameters come in a different order from the field declarations: bgImage and detailLayout
   * first, then the four texts in alphabetical order. A caller passing views positionally must
   * follow this list, not the field list.
   */
  public ItemGroupInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImage, ConstraintLayout detailLayout, TextView acceptText, TextView detailText,
      TextView orgNameText, TextView rejectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.detailLayout = detailLayout;
    this.acceptText = acceptText;
    this.detailText = detailText;
    this.orgNameText = orgNameText;
    this.rejectText = rejectText;
  }

  public abstract void setInviteInfo(@Nullable GroupInviteInfo inviteInfo);

  @Nullable
  public GroupInviteInfo getInviteInfo() {
    return mInviteInfo;
  }

  @NonNull
  public static ItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupInviteBinding>inflateInternal(inflater, R.layout.item_group_invite, null, false, component);
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupInviteBinding>inflateInternal(inflater, R.layout.item_group_invite, root, attachToRoot, component);
  }

  /**
   * The cast in the overload below assumes view is the root of an item_group_invite layout.
   */
  public static ItemGroupInviteBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemGroupInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGroupInviteBinding)bind(component, view, R.layout.item_group_invite);
  }
}
