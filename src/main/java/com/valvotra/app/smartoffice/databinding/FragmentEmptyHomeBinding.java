/*
 * Abstract typed holder for the empty-home layout, exposing three ConstraintLayout sections as
 * public final fields named layoutHint, layoutProduct and layoutScan. A caller gets an instance by
 * inflating the layout or by binding an already inflated root view. The overloads without a
 * component argument look up DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one. Those overloads pass R.layout.fragment_empty_home to ViewDataBinding,
 * which picks the concrete class.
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
 * Data-binding base for R.layout.fragment_empty_home. The home page of an organisation without devices.
 */
public abstract class FragmentEmptyHomeBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutHint;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutProduct;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutScan;

  /**
   * Protected so that the concrete binding supplies the three sections once the views are found;
   * the fields cannot be reassigned afterwards.
   */
  protected FragmentEmptyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutHint,
      androidx.constraintlayout.widget.ConstraintLayout layoutProduct,
      androidx.constraintlayout.widget.ConstraintLayout layoutScan) {
    // The count given here sets how many observable local fields the base class watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHint = layoutHint;
    this.layoutProduct = layoutProduct;
    this.layoutScan = layoutScan;
  }

  @NonNull
  public static FragmentEmptyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form: the default component is looked up each call and the four-argument overload does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmptyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root, attaching it only when attachToRoot is
    // true, and returns the typed binding.
    return ViewDataBinding.<FragmentEmptyHomeBinding>inflateInternal(inflater, R.layout.fragment_empty_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmptyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmptyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as parent with attachToRoot false yields a detached view, and the layout params
    // of the root element are dropped.
    return ViewDataBinding.<FragmentEmptyHomeBinding>inflateInternal(inflater, R.layout.fragment_empty_home, null, false, component);
  }

  public static FragmentEmptyHomeBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmptyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds when view is the root of fragment_empty_home.
    return (FragmentEmptyHomeBinding) bind(component, view, R.layout.fragment_empty_home);
  }
}
