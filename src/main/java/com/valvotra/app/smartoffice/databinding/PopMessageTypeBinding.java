/*
 * Binds the message-type popup: a LinearLayout root with five text views for all, device, pay,
 * system and work messages. inflate hands the new tree to bind, which looks up the five in a fixed
 * order and throws on the first absent one, so callers get either a fully populated binding or an
 * exception. Each field is a plain reference to a view inside the tree held by rootView.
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

/**
 * @Description: pop_message_type
 */

public final class PopMessageTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAllMessage;

  @NonNull
  public final TextView tvDeviceMessage;

  @NonNull
  public final TextView tvPayMessage;

  @NonNull
  public final TextView tvSystemMessage;

  @NonNull
  public final TextView tvWorkMessage;

  public PopMessageTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllMessage,
      @NonNull TextView tvDeviceMessage, @NonNull TextView tvPayMessage,
      @NonNull TextView tvSystemMessage, @NonNull TextView tvWorkMessage) {
    this.rootView = rootView;
    this.tvAllMessage = tvAllMessage;
    this.tvDeviceMessage = tvDeviceMessage;
    this.tvPayMessage = tvPayMessage;
    this.tvSystemMessage = tvSystemMessage;
    this.tvWorkMessage = tvWorkMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; a given parent only sets
    // its layout parameters.
    View root = inflater.inflate(R.layout.pop_message_type, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMessageTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Views are found only among the root's descendants, so the root cannot stand in for any of
      // these text views.
      id = R.id.tv_all_message;
      TextView tvAllMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMessage == null) {
        break missingId;
      }

      id = R.id.tv_device_message;
      TextView tvDeviceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMessage == null) {
        break missingId;
      }

      id = R.id.tv_pay_message;
      TextView tvPayMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMessage == null) {
        break missingId;
      }

      id = R.id.tv_system_message;
      TextView tvSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMessage == null) {
        break missingId;
      }

      id = R.id.tv_work_message;
      TextView tvWorkMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; any other root type
      // throws ClassCastException.
      return new PopMessageTypeBinding((LinearLayout) rootView, tvAllMessage, tvDeviceMessage,
          tvPayMessage, tvSystemMessage, tvWorkMessage);
    }
    // If only tv_work_message is absent, the four earlier lookups pass and the message names
    // tv_work_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
