/*
 * View binding for the collect-success layout. inflate builds the layout and hands its root to
 * bind, which looks up seven required children by id, stores them in final fields and throws if
 * any is absent. The root is cast to LinearLayout, so the layout's top view must be one.
 */
package com.valvotra.app.facesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.facesdk.R;

public final class ActivityFaceCollectSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomConfirmContainer;

  @NonNull
  public final ImageView circleHead;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRecapture;

  @NonNull
  public final TextView tvRecodingDone;

  @NonNull
  public final TextView tvSuccessRecoding;

  public ActivityFaceCollectSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomConfirmContainer, @NonNull ImageView circleHead,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvRecapture,
      @NonNull TextView tvRecodingDone, @NonNull TextView tvSuccessRecoding) {
    this.rootView = rootView;
    this.bottomConfirmContainer = bottomConfirmContainer;
    this.circleHead = circleHead;
    this.title = title;
    this.toolbar = toolbar;
    this.tvRecapture = tvRecapture;
    this.tvRecodingDone = tvRecodingDone;
    this.tvSuccessRecoding = tvSuccessRecoding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceCollectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceCollectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; passing the
    // parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_face_collect_success, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceCollectSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a view is missing the break leaves
    // id holding exactly that id. For example, a layout without tv_recapture exits here with id
    // equal to R.id.tv_recapture, and the later lookups are skipped.
    missingId: {
      id = R.id.bottom_confirm_container;
      LinearLayout bottomConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfirmContainer == null) {
        break missingId;
      }

      id = R.id.circle_head;
      ImageView circleHead = ViewBindings.findChildViewById(rootView, id);
      if (circleHead == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_recapture;
      TextView tvRecapture = ViewBindings.findChildViewById(rootView, id);
      if (tvRecapture == null) {
        break missingId;
      }

      id = R.id.tv_recoding_done;
      TextView tvRecodingDone = ViewBindings.findChildViewById(rootView, id);
      if (tvRecodingDone == null) {
        break missingId;
      }

      id = R.id.tv_success_recoding;
      TextView tvSuccessRecoding = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessRecoding == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the root itself is cast, not looked up,
      // and a non-LinearLayout root throws ClassCastException.
      return new ActivityFaceCollectSuccessBinding((LinearLayout) rootView,
          bottomConfirmContainer, circleHead, title, toolbar, tvRecapture, tvRecodingDone,
          tvSuccessRecoding);
    }
    // The resource name of the first missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
