/*
 * Holds the two TextWheelPickerView instances of view_double_wheel_picker, named firstPicker and
 * sencondPicker after their view ids, and offers factories that inflate or bind that layout
 * through the data-binding runtime. All inflate overloads end in ViewDataBinding.inflateInternal
 * and both bind overloads in ViewDataBinding.bind, each with the same layout id; the runtime
 * creates the concrete binding, whose constructor fills the two final fields once.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Data-binding base for R.layout.view_double_wheel_picker. Two wheel pickers side by side.
 */
public abstract class ViewDoubleWheelPickerBinding extends ViewDataBinding {

  @NonNull
  public final sh.tyy.wheelpicker.core.TextWheelPickerView firstPicker;

  @NonNull
  public final sh.tyy.wheelpicker.core.TextWheelPickerView sencondPicker;

  /**
   * Receives the pickers already located by the concrete binding; _localFieldCount is how many
   * observed fields it tracks.
   */
  protected ViewDoubleWheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      sh.tyy.wheelpicker.core.TextWheelPickerView firstPicker,
      sh.tyy.wheelpicker.core.TextWheelPickerView sencondPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPicker = firstPicker;
    this.sencondPicker = sencondPicker;
  }

  @NonNull
  public static ViewDoubleWheelPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDoubleWheelPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDoubleWheelPickerBinding>inflateInternal(inflater, R.layout.view_double_wheel_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDoubleWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDoubleWheelPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewDoubleWheelPickerBinding>inflateInternal(inflater, R.layout.view_double_wheel_picker, null, false, component);
  }

  public static ViewDoubleWheelPickerBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDoubleWheelPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDoubleWheelPickerBinding) bind(component, view, R.layout.view_double_wheel_picker);
  }
}
