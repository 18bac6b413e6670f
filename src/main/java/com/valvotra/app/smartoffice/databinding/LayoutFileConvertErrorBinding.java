/*
 * Wraps the error state shown when a file conversion fails: a ConstraintLayout root with a retry
 * text view, an error image and an error message. inflate builds the tree and passes it to bind,
 * which resolves the three children by id in order and throws a NullPointerException for the first
 * one missing. The constructor only stores the references.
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

public final class LayoutFileConvertErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  public LayoutFileConvertErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView retryButton, @NonNull ImageView errorIcon, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileConvertErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileConvertErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and the view is added by hand afterward, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_file_convert_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileConvertErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as btn_retry, iv_load_error, tv_load_error. The retry control is bound as a
    // TextView, so the view with that id must be a TextView or a subclass of one.
    missingId: {
      id = R.id.btn_retry;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.iv_load_error;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.tv_load_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after the
      // lookups succeed.
      return new LayoutFileConvertErrorBinding((ConstraintLayout) rootView, retryButton, errorIcon,
          errorText);
    }
    // The id left by the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
