/*
 * Plain view binding for layout_webview_debug: inflate builds the layout and hands the root to
 * bind, which finds the debug card by id and wraps both views. No data binding is involved, so the
 * object only holds the two references.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

/**
 * View binding for the web page's debug panel (included in the web view page). The toolbar's debug
 * menu item turns the card on and off.
 */
public final class LayoutWebviewDebugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView debugCard;

  private LayoutWebviewDebugBinding(@NonNull FrameLayout rootView, @NonNull CardView debugCard) {
    this.rootView = rootView;
    this.debugCard = debugCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params, then attaches by
    // hand; a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_webview_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewDebugBinding bind(@NonNull View rootView) {
    int id = R.id.debug_card;
    // Searches the root's children; a missing card stops binding with the resource name in the
    // message, and a root that is not a FrameLayout fails at the cast below.
    CardView debugCard = ViewBindings.findChildViewById(rootView, id);
    if (debugCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutWebviewDebugBinding((FrameLayout) rootView, debugCard);
  }
}
