/*
 * Binds the maintenance layout, whose ConstraintLayout root carries two text buttons, an image,
 * and title and detail texts. inflate creates the view tree and hands it to bind, which resolves
 * each child by ID in a fixed order and stops at the first absent one. maintenanceLayout is not
 * looked up, since it is the root itself, so rootView and maintenanceLayout always refer to the
 * same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

/**
 * @Description: 维护界面布局
 */
public final class LayoutHomeMaintenanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJump;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ImageView ivMaintenance;

  @NonNull
  public final ConstraintLayout maintenanceLayout;

  @NonNull
  public final TextView tvMaintenanceDetail;

  @NonNull
  public final TextView tvMaintenanceTitle;

  public LayoutHomeMaintenanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnJump,
      @NonNull TextView btnRefresh, @NonNull ImageView ivMaintenance,
      @NonNull ConstraintLayout maintenanceLayout, @NonNull TextView tvMaintenanceDetail,
      @NonNull TextView tvMaintenanceTitle) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.btnRefresh = btnRefresh;
    this.ivMaintenance = ivMaintenance;
    this.maintenanceLayout = maintenanceLayout;
    this.tvMaintenanceDetail = tvMaintenanceDetail;
    this.tvMaintenanceTitle = tvMaintenanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is this layout's root and not
    // the parent; a given parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.layout_home_maintenance, parent, false);
    // A true flag with a null parent fails here, as addView is called on the parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMaintenanceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_jump;
      TextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_maintenance;
      ImageView ivMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenance == null) {
        break missingId;
      }

      // This cast sits between lookups but changes no id, so a root of another type fails with
      // ClassCastException rather than with the missing-view exception below.
      ConstraintLayout maintenanceLayout = (ConstraintLayout) rootView;

      id = R.id.tv_maintenance_detail;
      TextView tvMaintenanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceDetail == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_title;
      TextView tvMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTitle == null) {
        break missingId;
      }

      return new LayoutHomeMaintenanceBinding((ConstraintLayout) rootView, btnJump, btnRefresh,
          ivMaintenance, maintenanceLayout, tvMaintenanceDetail, tvMaintenanceTitle);
    }
    // Reached only by a break, so id then names the last child tried, for example
    // R.id.tv_maintenance_title when all the others were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
