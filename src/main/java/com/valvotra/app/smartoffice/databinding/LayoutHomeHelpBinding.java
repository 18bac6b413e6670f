/*
 * Binds the help layout: it inflates layout_home_help, checks that the close icon, help image and
 * hint text exist under the root, and exposes them as final fields. Both inflate overloads end in
 * bind, so every instance comes out of the same lookup and holds non-null views. The root must be
 * a ConstraintLayout, or the cast in bind fails.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

/**
 * @Description: 帮助界面布局
 */
public final class LayoutHomeHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseHelp;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvHelpHint;

  public LayoutHomeHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseHelp, @NonNull ImageView ivHelp,
      @NonNull TextView tvHelpHint) {
    this.rootView = rootView;
    this.ivCloseHelp = ivCloseHelp;
    this.ivHelp = ivHelp;
    this.tvHelpHint = tvHelpHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // given parent still supplies the layout parameters; attaching is then done separately by
    // addView.
    View root = inflater.inflate(R.layout.layout_home_help, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_close_help;
      AppCompatImageView ivCloseHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHelp == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tv_help_hint;
      TextView tvHelpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpHint == null) {
        break missingId;
      }

      return new LayoutHomeHelpBinding((ConstraintLayout) rootView, ivCloseHelp, ivHelp,
          tvHelpHint);
    }
    // id holds the lookup that failed, for example R.id.iv_help when the close icon was found but
    // the image was not, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
