/*
 * Wraps a progress dialog's content: a LinearLayout root holding a loading icon, a ProgressBar and
 * a message text view. Both inflate overloads create the tree and hand it to bind, which resolves
 * the three children by id in order and throws on the first one missing. The constructor only
 * stores the references it is given.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

public final class LayoutCustomProgressDialogViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  public LayoutCustomProgressDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull ProgressBar progressBar,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives this layout's own root; attaching
    // with a null parent would throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, in the order iv_loading, pb_loading_progress,
    // tv_loading_dialog_text, so the throw below always reports the view that failed.
    missingId: {
      id = R.id.iv_loading;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.pb_loading_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_loading_dialog_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after all three
      // children were found.
      return new LayoutCustomProgressDialogViewBinding((LinearLayout) rootView, iconImage,
          progressBar, messageText);
    }
    // The message carries the full resource name of the missing id, for example its package, type
    // and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
