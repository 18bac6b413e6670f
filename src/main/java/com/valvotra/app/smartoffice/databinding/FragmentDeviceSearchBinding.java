/*
 * Declares typed references for the fragment_device_search layout: a search text field, a delete
 * icon, the search bar container, a device RecyclerView and a cancel text. Static inflate and bind
 * overloads without a component use DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads pass R.layout.fragment_device_search to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. All fields are
 * final and come from the subclass constructor.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentDeviceSearchBinding extends ViewDataBinding {
  /**
   * Holds the editable search input; text changes must be observed by the caller because this
   * binding registers no listeners.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView ryDevice;

  @NonNull
  public final TextView tvCancel;

  /**
   * The arguments are assigned by position, so the implementation's cast order must follow this
   * parameter list.
   */
  public FragmentDeviceSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivDelete, ConstraintLayout layoutSearch,
      RecyclerView ryDevice, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.layoutSearch = layoutSearch;
    this.ryDevice = ryDevice;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static FragmentDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and a null parent, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeviceSearchBinding bind(@NonNull View view) {
    // Only views inflated from fragment_device_search cast to this type successfully.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ((FragmentDeviceSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_search, parent, attachToParent, component));
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a root with no layout params from a container.
    return ((FragmentDeviceSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_search, null, false, component));
  }

  @Deprecated
  public static FragmentDeviceSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here must match the view's layout for the cast to hold.
    return (FragmentDeviceSearchBinding) bind(component, view, R.layout.fragment_device_search);
  }
}
