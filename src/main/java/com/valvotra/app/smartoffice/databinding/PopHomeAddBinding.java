/*
 * Binds the home add popup layout: a LinearLayout root with two ConstraintLayout entries,
 * add-device and scan, each holding an image and a label. inflate produces the tree, and bind
 * resolves six children in a fixed order, throwing on the first absent one, so a returned binding
 * never has a null field. The containers and their inner views are looked up independently, so
 * nothing checks that an image sits inside its own entry.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

/**
 * @Description: pop_home_add.xml 布局文件绑定
 */

public final class PopHomeAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ConstraintLayout layoutAddDevice;

  @NonNull
  public final ConstraintLayout layoutScan;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvScan;

  public PopHomeAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddDevice,
      @NonNull ImageView ivScan, @NonNull ConstraintLayout layoutAddDevice,
      @NonNull ConstraintLayout layoutScan, @NonNull TextView tvAddDevice,
      @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.ivScan = ivScan;
    this.layoutAddDevice = layoutAddDevice;
    this.layoutScan = layoutScan;
    this.tvAddDevice = tvAddDevice;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's own LinearLayout root is returned, while a non-null
    // parent still provides the layout parameters.
    View root = inflater.inflate(R.layout.pop_home_add, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHomeAddBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // The container lookups follow the image lookups; this order only decides which ID is
      // reported when several are missing.
      id = R.id.layout_add_device;
      ConstraintLayout layoutAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddDevice == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      ConstraintLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after every child has been found.
      return new PopHomeAddBinding((LinearLayout) rootView, ivAddDevice, ivScan,
          layoutAddDevice, layoutScan, tvAddDevice, tvScan);
    }
    // For instance, a layout lacking both layout_scan and tv_scan reports layout_scan, the earlier
    // of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
