/*
 * Wraps the printer test-print dialog: a ConstraintLayout root holding a confirm button, two
 * LinearLayout sections, and skip, title and warning TextViews. The inflate overloads create the
 * view tree and hand it to bind, which can also be called on a root that is already inflated. bind
 * resolves the six children by id in a fixed order and throws, naming the first one absent. The
 * final fields keep each binding tied to the views it was built from.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

public final class DialogPrinterPrintTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout downLayout;

  @NonNull
  public final LinearLayout upLayout;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView warnText;

  public DialogPrinterPrintTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull LinearLayout downLayout,
      @NonNull LinearLayout upLayout, @NonNull TextView skip, @NonNull TextView title,
      @NonNull TextView warnText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.downLayout = downLayout;
    this.upLayout = upLayout;
    this.skip = skip;
    this.title = title;
    this.warnText = warnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrinterPrintTestBinding inflate(@NonNull LayoutInflater inflater) {
    // This form takes no parent, so the root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrinterPrintTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params. The manual
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_printer_print_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterPrintTestBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order btn_confirm, layout_down, layout_up, tv_skip, tv_title,
      // tv_warn_text. Only the first missing one is reported.
      id = R.id.btn_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The views with layout_down and layout_up must be LinearLayouts. A different type fails
      // with ClassCastException on assignment.
      id = R.id.layout_down;
      LinearLayout downLayout = ViewBindings.findChildViewById(rootView, id);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.layout_up;
      LinearLayout upLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLayout == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_warn_text;
      TextView warnText = ViewBindings.findChildViewById(rootView, id);
      if (warnText == null) {
        break missingId;
      }

      // All six views were found. The cast requires the layout root to be a ConstraintLayout.
      return new DialogPrinterPrintTestBinding((ConstraintLayout) rootView, confirmButton,
          downLayout, upLayout, skip, title, warnText);
    }
    // id is whichever lookup broke out of the block. For example, a missing layout_up yields its
    // full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
