/*
 * View binding for the face-detect layout. inflate builds the layout and passes its root to bind,
 * which resolves twelve child views by id in a fixed order and throws on the first one absent. The
 * root must be a RelativeLayout. When built by bind, the root fills both rootView and detectRoot,
 * so those two fields refer to the same view. Callers read the public final fields, and getRoot
 * returns the root.
 */
package com.valvotra.app.facesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.valvotra.app.facesdk.R;

public final class ActivityFaceDetectV3100Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomNoticeContainer;

  @NonNull
  public final FaceDetectRoundView detectFaceRound;

  @NonNull
  public final LinearLayout detectResultImageLayout;

  @NonNull
  public final LinearLayout detectResultImageLayout2;

  /**
   * When built by bind this is the same object as rootView, because bind takes it from the root
   * instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout detectRoot;

  @NonNull
  public final FrameLayout detectSurfaceLayout;

  @NonNull
  public final HorizontalScrollView horizon1;

  @NonNull
  public final HorizontalScrollView horizon2;

  @NonNull
  public final TextView recodeNotice;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMaskHint;

  /**
   * Typed as plain View, so bind accepts any kind of view under view_bg.
   */
  @NonNull
  public final View viewBg;

  /**
   * Only stores references; bind supplies them after checking each lookup for null, so direct
   * callers must pass non-null views themselves.
   */
  public ActivityFaceDetectV3100Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomNoticeContainer, @NonNull FaceDetectRoundView detectFaceRound,
      @NonNull LinearLayout detectResultImageLayout,
      @NonNull LinearLayout detectResultImageLayout2, @NonNull RelativeLayout detectRoot,
      @NonNull FrameLayout detectSurfaceLayout, @NonNull HorizontalScrollView horizon1,
      @NonNull HorizontalScrollView horizon2, @NonNull TextView recodeNotice,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvMaskHint,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.bottomNoticeContainer = bottomNoticeContainer;
    this.detectFaceRound = detectFaceRound;
    this.detectResultImageLayout = detectResultImageLayout;
    this.detectResultImageLayout2 = detectResultImageLayout2;
    this.detectRoot = detectRoot;
    this.detectSurfaceLayout = detectSurfaceLayout;
    this.horizon1 = horizon1;
    this.horizon2 = horizon2;
    this.recodeNotice = recodeNotice;
    this.title = title;
    this.toolbar = toolbar;
    this.tvMaskHint = tvMaskHint;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetectV3100Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectV3100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when a parent is given it still supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_face_detect_v3100, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectV3100Binding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so breaking out of the labeled block leaves id naming
    // the first missing view. For instance, if horizon2 is absent, id is R.id.horizon2 and the
    // lookups after it are never made.
    missingId: {
      id = R.id.bottom_notice_container;
      LinearLayout bottomNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNoticeContainer == null) {
        break missingId;
      }

      id = R.id.detect_face_round;
      FaceDetectRoundView detectFaceRound = ViewBindings.findChildViewById(rootView, id);
      if (detectFaceRound == null) {
        break missingId;
      }

      id = R.id.detect_result_image_layout;
      LinearLayout detectResultImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (detectResultImageLayout == null) {
        break missingId;
      }

      id = R.id.detect_result_image_layout2;
      LinearLayout detectResultImageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (detectResultImageLayout2 == null) {
        break missingId;
      }

      // The root fills detectRoot directly, with no lookup or null check; the cast throws
      // ClassCastException if it is not a RelativeLayout.
      RelativeLayout detectRoot = (RelativeLayout) rootView;

      id = R.id.detect_surface_layout;
      FrameLayout detectSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (detectSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.horizon1;
      HorizontalScrollView horizon1 = ViewBindings.findChildViewById(rootView, id);
      if (horizon1 == null) {
        break missingId;
      }

      id = R.id.horizon2;
      HorizontalScrollView horizon2 = ViewBindings.findChildViewById(rootView, id);
      if (horizon2 == null) {
        break missingId;
      }

      id = R.id.recode_notice;
      TextView recodeNotice = ViewBindings.findChildViewById(rootView, id);
      if (recodeNotice == null) {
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

      id = R.id.tv_mask_hint;
      TextView tvMaskHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskHint == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the root is passed both as rootView and as
      // detectRoot.
      return new ActivityFaceDetectV3100Binding((RelativeLayout) rootView, bottomNoticeContainer,
          detectFaceRound, detectResultImageLayout, detectResultImageLayout2, detectRoot,
          detectSurfaceLayout, horizon1, horizon2, recodeNotice, title, toolbar, tvMaskHint,
          viewBg);
    }
    // Turns the numeric id into its resource name so the NullPointerException message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
