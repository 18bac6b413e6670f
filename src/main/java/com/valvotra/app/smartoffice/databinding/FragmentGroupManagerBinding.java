/*
 * Holds the views of the organisation-management layout: six ConstraintLayout entry rows, a
 * toolbar include wrapped as LayoutWhiteToolbarBinding, and two TextViews. It provides the static
 * inflate and bind factories for that layout. FragmentGroupManagerBindingImpl finds the views and
 * passes them positionally to the protected constructor. No variable or expression exists, so the
 * rows get no listeners and the texts get no values from this binding; callers set both through
 * the public fields.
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
 * Data-binding base for R.layout.fragment_group_manager. The entries of the organisation management page.
 */
public abstract class FragmentGroupManagerBinding extends ViewDataBinding {

  /**
   * The six layout* rows are plain ConstraintLayouts with no click handling from this binding; a
   * caller must attach listeners to each one it wants to react to.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutCertify;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutDeviceManage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGroupAdmin;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGroupInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGroupSafe;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutMemberManage;

  /**
   * Unlike the other layout* fields, this one is a binding of the included toolbar rather than a
   * View, so its root and inner views are reached through it.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  /**
   * Neither TextView is filled by the binding; the status and count text is entirely whatever
   * callers set.
   */
  @NonNull
  public final android.widget.TextView tvCertStatus;

  @NonNull
  public final android.widget.TextView tvMemberCount;

  /**
   * Argument order is the positional contract with the subclass, which passes slots 1 to 9 in this
   * order, so fields must be added or moved in step with its id table.
   */
  protected FragmentGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutCertify,
      androidx.constraintlayout.widget.ConstraintLayout layoutDeviceManage,
      androidx.constraintlayout.widget.ConstraintLayout layoutGroupAdmin,
      androidx.constraintlayout.widget.ConstraintLayout layoutGroupInfo,
      androidx.constraintlayout.widget.ConstraintLayout layoutGroupSafe,
      androidx.constraintlayout.widget.ConstraintLayout layoutMemberManage,
      LayoutWhiteToolbarBinding layoutToolbar,
      android.widget.TextView tvCertStatus,
      android.widget.TextView tvMemberCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCertify = layoutCertify;
    this.layoutDeviceManage = layoutDeviceManage;
    this.layoutGroupAdmin = layoutGroupAdmin;
    this.layoutGroupInfo = layoutGroupInfo;
    this.layoutGroupSafe = layoutGroupSafe;
    this.layoutMemberManage = layoutMemberManage;
    this.layoutToolbar = layoutToolbar;
    this.tvCertStatus = tvCertStatus;
    this.tvMemberCount = tvMemberCount;
  }

  @NonNull
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot follows LayoutInflater, adding the tree to root
    // when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupManagerBinding>inflateInternal(inflater, R.layout.fragment_group_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params until the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupManagerBinding>inflateInternal(inflater, R.layout.fragment_group_manager, null, false, component);
  }

  public static FragmentGroupManagerBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout; the layout id tells the library which
    // binding to construct.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupManagerBinding) bind(component, view, R.layout.fragment_group_manager);
  }
}
