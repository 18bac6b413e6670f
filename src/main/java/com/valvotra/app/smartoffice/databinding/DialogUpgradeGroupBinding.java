/*
 * Wraps the dialog_upgrade_group layout: a ConstraintLayout root holding one image view and four
 * text views, for an error title, a description, a cancel action and an upgrade action. inflate
 * creates the tree, and bind resolves the five children by ID in declaration order. A binding is
 * produced only when every one of them exists.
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

public final class DialogUpgradeGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpgradeGroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeGroupDesc;

  public DialogUpgradeGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUpgradeGroup, @NonNull TextView tvCancel,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvUpgrade,
      @NonNull TextView tvUpgradeGroupDesc) {
    this.rootView = rootView;
    this.ivUpgradeGroup = ivUpgradeGroup;
    this.tvCancel = tvCancel;
    this.tvErrorTitle = tvErrorTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeGroupDesc = tvUpgradeGroupDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs. When
    // asked, the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_upgrade_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks out with id still
    // set to the ID just searched, and the code after the block reports it.
    missingId: {
      id = R.id.iv_upgrade_group;
      ImageView ivUpgradeGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_group_desc;
      TextView tvUpgradeGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeGroupDesc == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed. The root view is cast rather than looked up.
      return new DialogUpgradeGroupBinding((ConstraintLayout) rootView, ivUpgradeGroup, tvCancel,
          tvErrorTitle, tvUpgrade, tvUpgradeGroupDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException rather than a null return, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
