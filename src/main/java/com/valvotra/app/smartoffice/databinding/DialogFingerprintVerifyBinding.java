/*
 * Wraps the fingerprint-verification dialog layout, which has a LinearLayout root holding a cancel
 * TextView and a tip TextView. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that is already inflated. bind looks up each child by id and fails at once,
 * naming the first child that is absent. The fields are final and set once, so a binding always
 * refers to the views it was built from.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

public final class DialogFingerprintVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView tipContent;

  public DialogFingerprintVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView tipContent) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.tipContent = tipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. The
    // addView below does the attaching, which is why attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fingerprint_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintVerifyBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_fingerprint_button_cancel;
      // The lookup searches below rootView. If the declared type does not match the view found,
      // the assignment throws ClassCastException.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint_tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogFingerprintVerifyBinding((LinearLayout) rootView, cancelButton, tipContent);
    }
    // id still holds the lookup that failed. For example, if tv_fingerprint_tip_content is absent,
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
