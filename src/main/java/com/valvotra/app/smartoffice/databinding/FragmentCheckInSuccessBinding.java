/*
 * Declares the typed view fields of the check-in success layout and the static ways to get an
 * instance of it. Every bind and inflate overload routes to the base class helpers with the layout
 * id R.layout.fragment_check_in_success. The result is cast to this type, so the concrete instance
 * comes from the base class lookup for that id. The constructor is only a field assignment, fed
 * positionally by the implementing subclass.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentCheckInSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are assigned by position. Swapping two same-typed ones, such as tvStatus and tvTime,
   * still compiles but binds the wrong views.
   */
  public FragmentCheckInSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, FrameLayout layoutAd, ConstraintLayout layoutContent, Toolbar toolbar,
      TextView tvRecord, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.layoutAd = layoutAd;
    this.layoutContent = layoutContent;
    this.toolbar = toolbar;
    this.tvRecord = tvRecord;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * Uses the default component, which is the same path as calling bind with
   * DataBindingUtil's default.
   */
  public static FragmentCheckInSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckInSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind helper which binding class to create for the view; the
    // cast assumes that id maps to a subclass of this type.
    return (FragmentCheckInSuccessBinding)bind(component, view, R.layout.fragment_check_in_success);
  }

  @NonNull
  public static FragmentCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root is attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the component overload with the default component; attachToParent only has
    // effect when parent is non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckInSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate paths end here or in the overload below, both through inflateInternal with the
    // same layout id.
    return (FragmentCheckInSuccessBinding)inflateInternal(inflater, R.layout.fragment_check_in_success, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCheckInSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout parameters from the layout file are not resolved
    // against any container.
    return (FragmentCheckInSuccessBinding)inflateInternal(inflater, R.layout.fragment_check_in_success, null, false, component);
  }
}
