/*
 * Declares the binding for the item_text_and_arrow layout: it holds the text view and the bindable
 * mText, and each inflate and bind factory ends in ViewDataBinding with that layout id. setText is
 * left abstract; the subclass stores the value there and schedules the view update.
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

public abstract class ItemTextAndArrowBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Assigning this public field directly skips the dirty bit that setText sets, so the text view
   * is not refreshed by that write.
   */
  @Bindable
  public String mText;

  public ItemTextAndArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemTextAndArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil's default component on to the longer forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextAndArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextAndArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemTextAndArrowBinding>inflateInternal(inflater, R.layout.item_text_and_arrow, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemTextAndArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemTextAndArrowBinding>inflateInternal(inflater, R.layout.item_text_and_arrow, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated; the cast in the two-argument form relies on the view
   * coming from item_text_and_arrow.
   */
  public static ItemTextAndArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextAndArrowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemTextAndArrowBinding)bind(bindingComponent, view, R.layout.item_text_and_arrow);
  }
}
