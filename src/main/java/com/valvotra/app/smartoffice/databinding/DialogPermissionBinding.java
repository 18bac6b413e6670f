/*
 * Wraps the permission-request dialog: a ConstraintLayout root holding allow and refuse TextViews,
 * an icon, and content and title TextViews. Both inflate overloads funnel into bind, which can
 * also wrap a root that is already inflated. bind resolves the five children by id in a fixed
 * order and throws, naming the first one absent. After construction the final fields point at the
 * same view instances for the binding's lifetime.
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

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allowButton;

  @NonNull
  public final TextView refuseButton;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowButton, @NonNull TextView refuseButton,
      @NonNull ImageView permissionIcon, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.refuseButton = refuseButton;
    this.permissionIcon = permissionIcon;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the parent only contributes layout params. The
    // addView below attaches the view and therefore needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order btn_allow, btn_refuse, iv_permission, tv_permission_content,
      // tv_permission_title. The first miss ends the search.
      id = R.id.btn_allow;
      TextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      TextView refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      // The view with this id must be an ImageView, or the generic lookup's result throws
      // ClassCastException on assignment.
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.tv_permission_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. The cast requires the layout
      // root to be a ConstraintLayout.
      return new DialogPermissionBinding((ConstraintLayout) rootView, allowButton, refuseButton,
          permissionIcon, content, title);
    }
    // id still holds the failed lookup. For example, if both the icon and the title are missing,
    // only iv_permission is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
