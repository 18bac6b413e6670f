/*
 * Holds the three views of item_check_in_day and four bindable values (a day index, a checked
 * flag, a date text and a day label) that feed the layout's expressions. Callers set values
 * through the abstract setters, which the concrete subclass implements so that changes reach the
 * views, and read them back through plain getters that return the stored field. The static inflate
 * and bind overloads pass the layout id to the data-binding runtime, which creates the concrete
 * binding.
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

/**
 * Data-binding base for R.layout.item_check_in_day. The generated subclass binds it.
 */
public abstract class ItemCheckInDayBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView statusText;

  /**
   * Boxed types so each value can be null; every field stays null until a setter stores a value.
   */
  @Bindable
  protected java.lang.Integer mDayIndex;

  @Bindable
  protected java.lang.Boolean mChecked;

  @Bindable
  protected java.lang.String mDateText;

  @Bindable
  protected java.lang.String mDayLabel;

  /**
   * The subclass passes in the views it located and its count of observed fields.
   */
  protected ItemCheckInDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView name,
      android.widget.TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.statusText = statusText;
  }

  public abstract void setDayIndex(@Nullable java.lang.Integer dayIndex);

  @Nullable
  public java.lang.Integer getDayIndex() {
    // Returns the stored value as is; unlike the setter it triggers nothing.
    return mDayIndex;
  }

  public abstract void setChecked(@Nullable java.lang.Boolean checked);

  @Nullable
  public java.lang.Boolean getChecked() {
    return mChecked;
  }

  public abstract void setDateText(@Nullable java.lang.String dateText);

  @Nullable
  public java.lang.String getDateText() {
    return mDateText;
  }

  public abstract void setDayLabel(@Nullable java.lang.String dayLabel);

  @Nullable
  public java.lang.String getDayLabel() {
    return mDayLabel;
  }

  @NonNull
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches inflateInternal with R.layout.item_check_in_day, and the
    // runtime picks the binding class for that layout.
    return ViewDataBinding.<ItemCheckInDayBinding>inflateInternal(inflater, R.layout.item_check_in_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root is not attached and gets no layout params from one.
    return ViewDataBinding.<ItemCheckInDayBinding>inflateInternal(inflater, R.layout.item_check_in_day, null, false, component);
  }

  public static ItemCheckInDayBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from this layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckInDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCheckInDayBinding) bind(component, view, R.layout.item_check_in_day);
  }
}
