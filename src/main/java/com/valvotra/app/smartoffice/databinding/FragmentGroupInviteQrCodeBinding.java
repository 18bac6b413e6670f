/*
 * Holds the views of the invitation QR-code layout: eighteen plain views plus a toolbar include
 * wrapped as LayoutWhiteToolbarBinding. It offers the static inflate and bind factories for that
 * layout. FragmentGroupInviteQrCodeBindingImpl locates each view by id and passes all nineteen to
 * the protected constructor in field order. No variable is declared, so everything shown on screen
 * is set by callers through these fields.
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
 * Data-binding base for R.layout.fragment_group_invite_qr_code. The invitation QR code, and a copy of it laid out for saving as an image.
 */
public abstract class FragmentGroupInviteQrCodeBinding extends ViewDataBinding {

  /**
   * A separate ConstraintLayout from clShare; the two are distinct subtrees of the same layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSaveContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clShare;

  /**
   * The toolbar include is held as its own binding, not as a View, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding includeToolbar;

  /**
   * ivQrCode and ivSaveQrCode are distinct ImageViews, and this binding copies nothing between
   * them, so an image meant for both must be set on each.
   */
  @NonNull
  public final android.widget.ImageView ivQrCode;

  @NonNull
  public final android.widget.ImageView ivSaveQrCode;

  /**
   * The department row container, a separate view from the tvDept text inside the layout; showing
   * or hiding the row is done on this field.
   */
  @NonNull
  public final android.widget.LinearLayout llDept;

  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvDept;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvOrgName;

  @NonNull
  public final android.widget.TextView tvRefresh;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * tvSaveCreateTime, tvSaveDept, tvSaveOrgName and tvSaveValidDay are separate TextViews from
   * tvCreateTime, tvDept, tvOrgName and tvValidDay, and no binding expression links them, so text
   * set on one group stays out of the other.
   */
  @NonNull
  public final android.widget.TextView tvSaveCreateTime;

  @NonNull
  public final android.widget.TextView tvSaveDept;

  @NonNull
  public final android.widget.TextView tvSaveOrgName;

  @NonNull
  public final android.widget.TextView tvSaveValidDay;

  /**
   * tvSelectDept and tvSelectValidDay are plain TextViews with no listener attached by this
   * binding; callers wire their clicks.
   */
  @NonNull
  public final android.widget.TextView tvSelectDept;

  @NonNull
  public final android.widget.TextView tvSelectValidDay;

  @NonNull
  public final android.widget.TextView tvValidDay;

  /**
   * The argument order must match the slot order the subclass passes in (clSaveContent is slot 1
   * through tvValidDay at slot 19), because the values are matched by position alone.
   */
  protected FragmentGroupInviteQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clSaveContent,
      androidx.constraintlayout.widget.ConstraintLayout clShare,
      LayoutWhiteToolbarBinding includeToolbar,
      android.widget.ImageView ivQrCode,
      android.widget.ImageView ivSaveQrCode,
      android.widget.LinearLayout llDept,
      android.widget.TextView tvCreateTime,
      android.widget.TextView tvDept,
      android.widget.TextView tvHint,
      android.widget.TextView tvOrgName,
      android.widget.TextView tvRefresh,
      android.widget.TextView tvSave,
      android.widget.TextView tvSaveCreateTime,
      android.widget.TextView tvSaveDept,
      android.widget.TextView tvSaveOrgName,
      android.widget.TextView tvSaveValidDay,
      android.widget.TextView tvSelectDept,
      android.widget.TextView tvSelectValidDay,
      android.widget.TextView tvValidDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSaveContent = clSaveContent;
    this.clShare = clShare;
    this.includeToolbar = includeToolbar;
    this.ivQrCode = ivQrCode;
    this.ivSaveQrCode = ivSaveQrCode;
    this.llDept = llDept;
    this.tvCreateTime = tvCreateTime;
    this.tvDept = tvDept;
    this.tvHint = tvHint;
    this.tvOrgName = tvOrgName;
    this.tvRefresh = tvRefresh;
    this.tvSave = tvSave;
    this.tvSaveCreateTime = tvSaveCreateTime;
    this.tvSaveDept = tvSaveDept;
    this.tvSaveOrgName = tvSaveOrgName;
    this.tvSaveValidDay = tvSaveValidDay;
    this.tvSelectDept = tvSelectDept;
    this.tvSelectValidDay = tvSelectValidDay;
    this.tvValidDay = tvValidDay;
  }

  @NonNull
  public static FragmentGroupInviteQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated tree is added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupInviteQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupInviteQrCodeBinding>inflateInternal(inflater, R.layout.fragment_group_invite_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupInviteQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root is detached until the caller
    // places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupInviteQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupInviteQrCodeBinding>inflateInternal(inflater, R.layout.fragment_group_invite_qr_code, null, false, component);
  }

  public static FragmentGroupInviteQrCodeBinding bind(@NonNull View view) {
    // Builds a binding over a tree already inflated from this layout; the layout id selects which
    // binding the library creates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupInviteQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupInviteQrCodeBinding) bind(component, view, R.layout.fragment_group_invite_qr_code);
  }
}
