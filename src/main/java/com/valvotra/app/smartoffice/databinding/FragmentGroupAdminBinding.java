/*
 * Gives typed access to the views of fragment_group_admin, together with static factory methods.
 * The factory methods either bind an inflated view or inflate the layout themselves. The
 * convenience overloads substitute DataBindingUtil's default component and delegate to deprecated
 * overloads, which pass the layout id to ViewDataBinding and downcast the result. Two
 * ConstraintLayout fields expose whole view groups and one RecyclerView field exposes a list, so
 * callers can change visibility or attach an adapter without searching the tree. The toolbar field
 * is a nested binding for an included layout, not a view.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView;

public abstract class FragmentGroupAdminBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBatch;

  @NonNull
  public final RoundImageView ivSuAvatar;

  /**
   * This is a view group rather than a single widget, so hiding or showing it affects all of its
   * children together.
   */
  @NonNull
  public final ConstraintLayout layoutAddChildAdmin;

  @NonNull
  public final ConstraintLayout layoutHint;

  /**
   * This is a LayoutWhiteToolbarBinding for the included toolbar. The subclass stores null here if
   * its toolbar slot is empty.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  /**
   * The binding only exposes the RecyclerView; the layout manager and adapter must be set by
   * whoever uses it.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChildAdminCount;

  @NonNull
  public final TextView tvSu;

  @NonNull
  public final TextView tvSuName;

  /**
   * Arguments arrive in field order, and each is assigned once to its final field with no checks.
   */
  public FragmentGroupAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBatch, RoundImageView ivSuAvatar, ConstraintLayout layoutAddChildAdmin,
      ConstraintLayout layoutHint, LayoutWhiteToolbarBinding layoutToolbar,
      RecyclerView rvMemberList, TextView tvBatch, TextView tvChange, TextView tvChildAdminCount,
      TextView tvSu, TextView tvSuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBatch = ivBatch;
    this.ivSuAvatar = ivSuAvatar;
    this.layoutAddChildAdmin = layoutAddChildAdmin;
    this.layoutHint = layoutHint;
    this.layoutToolbar = layoutToolbar;
    this.rvMemberList = rvMemberList;
    this.tvBatch = tvBatch;
    this.tvChange = tvChange;
    this.tvChildAdminCount = tvChildAdminCount;
    this.tvSu = tvSu;
    this.tvSuName = tvSuName;
  }

  public static FragmentGroupAdminBinding bind(@NonNull View view) {
    // The default component is filled in so this matches the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupAdminBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The cast holds because the id given is this class's own layout, fragment_group_admin.
    return (FragmentGroupAdminBinding)bind(component, view, R.layout.fragment_group_admin);
  }

  @NonNull
  public static FragmentGroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attaching is off, so the caller must add the returned root to a
    // hierarchy.
    return (FragmentGroupAdminBinding)inflateInternal(inflater, R.layout.fragment_group_admin, null, false, component);
  }

  @NonNull
  public static FragmentGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToGroup) {
    return inflate(inflater, viewGroup, attachToGroup, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupAdminBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToGroup,
      @Nullable Object component) {
    // The parent supplies layout parameters, and the root is attached to it only if attachToGroup
    // is true.
    return (FragmentGroupAdminBinding)inflateInternal(inflater, R.layout.fragment_group_admin, viewGroup, attachToGroup, component);
  }
}
