/*
 * Declares the binding for item_upgrade_desc: a single bindable string mText with no named child
 * views, plus inflate and bind factories that all pass R.layout.item_upgrade_desc to
 * ViewDataBinding. The concrete binding records the change and queues a refresh in the abstract
 * setText.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class ItemUpgradeDescBinding extends ViewDataBinding {
  /**
   * Setting this public field directly does not mark the binding dirty, so the view keeps its old
   * text; setText does both.
   */
  @Bindable
  public String mText;

  public ItemUpgradeDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemUpgradeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short factories supply DataBindingUtil's default component and delegate to the longer
    // forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpgradeDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpgradeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemUpgradeDescBinding>inflateInternal(inflater, R.layout.item_upgrade_desc, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemUpgradeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<ItemUpgradeDescBinding>inflateInternal(inflater, R.layout.item_upgrade_desc, null, false, bindingComponent);
  }

  public static ItemUpgradeDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpgradeDescBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from item_upgrade_desc.
    return (ItemUpgradeDescBinding)bind(bindingComponent, view, R.layout.item_upgrade_desc);
  }
}
