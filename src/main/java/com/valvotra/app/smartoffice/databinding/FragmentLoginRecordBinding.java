/*
 * Holds typed references to the views of the login record layout and offers static factories that
 * either inflate R.layout.fragment_login_record or attach to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the ones
 * that take it. Those overloads hand off to ViewDataBinding, which builds the concrete subclass
 * and fills both fields.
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
 * Data-binding base for R.layout.fragment_login_record. The login records list.
 */
public abstract class FragmentLoginRecordBinding extends ViewDataBinding {

  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  protected FragmentLoginRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWhiteToolbarBinding layoutToolbar,
      androidx.recyclerview.widget.RecyclerView recycler) {
    // ViewDataBinding sizes its table of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentLoginRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned tree itself.
    return ViewDataBinding.<FragmentLoginRecordBinding>inflateInternal(inflater, R.layout.fragment_login_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginRecordBinding>inflateInternal(inflater, R.layout.fragment_login_record, null, false, component);
  }

  public static FragmentLoginRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding mapper which generated binding class to build for view.
    return (FragmentLoginRecordBinding) bind(component, view, R.layout.fragment_login_record);
  }
}
