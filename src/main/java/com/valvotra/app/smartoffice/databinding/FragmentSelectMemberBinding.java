/*
 * Exposes typed, final fields for the views of R.layout.fragment_select_member: the crumb trail,
 * the confirm button, a frame for content, the included white toolbar and a text view. A subclass
 * passes the views into the protected constructor in field order. The static inflate and bind
 * methods all target this layout id and fall back to DataBindingUtil's default component when none
 * is given.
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
 * Data-binding base for R.layout.fragment_select_member. The department path, the member list page and the selection count.
 */
public abstract class FragmentSelectMemberBinding extends ViewDataBinding {

  @NonNull
  public final com.valvotra.app.smartoffice.ui.widget.view.BreadCrumbsView breadCrumbs;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnConfirm;

  /**
   * A FrameLayout container; this class only holds the reference, and its children come from the
   * layout or from callers.
   */
  @NonNull
  public final android.widget.FrameLayout content;

  /**
   * This is the binding of the included toolbar layout, not a view; its own fields give access to
   * the toolbar's views.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final android.widget.TextView tvSelect;

  /**
   * Each argument is stored into the field of the same name, so the parameter order must match the
   * subclass's call.
   */
  protected FragmentSelectMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.valvotra.app.smartoffice.ui.widget.view.BreadCrumbsView breadCrumbs,
      androidx.appcompat.widget.AppCompatButton btnConfirm,
      android.widget.FrameLayout content,
      LayoutWhiteToolbarBinding layoutToolbar,
      android.widget.TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breadCrumbs = breadCrumbs;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.layoutToolbar = layoutToolbar;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static FragmentSelectMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the view and its binding, adding the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSelectMemberBinding>inflateInternal(inflater, R.layout.fragment_select_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentSelectMemberBinding>inflateInternal(inflater, R.layout.fragment_select_member, null, false, component);
  }

  public static FragmentSelectMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that is found or built for the view under this layout id.
    return (FragmentSelectMemberBinding) bind(component, view, R.layout.fragment_select_member);
  }
}
