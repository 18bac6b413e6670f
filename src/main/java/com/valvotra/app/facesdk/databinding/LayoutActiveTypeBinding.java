/*
 * Holds typed references to the views of the layout_active_type layout: a RelativeLayout root,
 * seven check boxes and seven per-action RelativeLayouts. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks each view up by id in a fixed order and builds the
 * binding only when all of them are found. Otherwise it throws, naming the first id it could not
 * find. Once built, the instance never changes, and getRoot returns the inflated root.
 */
package com.valvotra.app.facesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.facesdk.R;

public final class LayoutActiveTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox blinkCheckBox;

  @NonNull
  public final CheckBox leftTurnCheckBox;

  @NonNull
  public final CheckBox lookUpCheckBox;

  @NonNull
  public final CheckBox nodCheckBox;

  @NonNull
  public final CheckBox openMouthCheckBox;

  @NonNull
  public final CheckBox rightTurnCheckBox;

  @NonNull
  public final CheckBox shakeHeadCheckBox;

  @NonNull
  public final RelativeLayout blinkLayout;

  /**
   * Same object as rootView: bind casts the root itself for this slot instead of looking up a
   * child id.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout leftTurnLayout;

  @NonNull
  public final RelativeLayout lookUpLayout;

  @NonNull
  public final RelativeLayout nodLayout;

  @NonNull
  public final RelativeLayout openMouthLayout;

  @NonNull
  public final RelativeLayout rightTurnLayout;

  @NonNull
  public final RelativeLayout shakeHeadLayout;

  /**
   * Stores each reference exactly as given, with no checks; bind passes the views in parameter
   * order.
   */
  public LayoutActiveTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox blinkCheckBox, @NonNull CheckBox leftTurnCheckBox,
      @NonNull CheckBox lookUpCheckBox, @NonNull CheckBox nodCheckBox,
      @NonNull CheckBox openMouthCheckBox, @NonNull CheckBox rightTurnCheckBox,
      @NonNull CheckBox shakeHeadCheckBox, @NonNull RelativeLayout blinkLayout,
      @NonNull RelativeLayout containerLayout, @NonNull RelativeLayout leftTurnLayout,
      @NonNull RelativeLayout lookUpLayout, @NonNull RelativeLayout nodLayout,
      @NonNull RelativeLayout openMouthLayout, @NonNull RelativeLayout rightTurnLayout,
      @NonNull RelativeLayout shakeHeadLayout) {
    this.rootView = rootView;
    this.blinkCheckBox = blinkCheckBox;
    this.leftTurnCheckBox = leftTurnCheckBox;
    this.lookUpCheckBox = lookUpCheckBox;
    this.nodCheckBox = nodCheckBox;
    this.openMouthCheckBox = openMouthCheckBox;
    this.rightTurnCheckBox = rightTurnCheckBox;
    this.shakeHeadCheckBox = shakeHeadCheckBox;
    this.blinkLayout = blinkLayout;
    this.containerLayout = containerLayout;
    this.leftTurnLayout = leftTurnLayout;
    this.lookUpLayout = lookUpLayout;
    this.nodLayout = nodLayout;
    this.openMouthLayout = openMouthLayout;
    this.rightTurnLayout = rightTurnLayout;
    this.shakeHeadLayout = shakeHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never letting the inflater attach lets the parent generate layout
    // params for the root. Attaching is then done by hand, so the same root can be bound
    // afterwards. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_active_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup leaves id set to the view it was searching for and breaks
    // out here, skipping the constructor call. Success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.actionlive_blink_checkbox;
      // Looks the id up under the root; null means the inflated layout has no view with that id.
      CheckBox blinkCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (blinkCheckBox == null) {
        break missingId;
      }

      id = R.id.actionlive_left_turn_checkbox;
      CheckBox leftTurnCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (leftTurnCheckBox == null) {
        break missingId;
      }

      id = R.id.actionlive_look_up_checkbox;
      CheckBox lookUpCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lookUpCheckBox == null) {
        break missingId;
      }

      id = R.id.actionlive_nod_checkbox;
      CheckBox nodCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nodCheckBox == null) {
        break missingId;
      }

      id = R.id.actionlive_open_mouth_checkbox;
      CheckBox openMouthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (openMouthCheckBox == null) {
        break missingId;
      }

      id = R.id.actionlive_right_turn_checkbox;
      CheckBox rightTurnCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rightTurnCheckBox == null) {
        break missingId;
      }

      id = R.id.actionlive_shake_head_checkbox;
      CheckBox shakeHeadCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (shakeHeadCheckBox == null) {
        break missingId;
      }

      id = R.id.blink_layout;
      RelativeLayout blinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (blinkLayout == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot be missing. The cast
      // assumes the layout's root is a RelativeLayout; any other root type throws a
      // ClassCastException.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.left_turn_layout;
      RelativeLayout leftTurnLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftTurnLayout == null) {
        break missingId;
      }

      id = R.id.look_up_layout;
      RelativeLayout lookUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookUpLayout == null) {
        break missingId;
      }

      id = R.id.nod_layout;
      RelativeLayout nodLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodLayout == null) {
        break missingId;
      }

      id = R.id.open_mouth_layout;
      RelativeLayout openMouthLayout = ViewBindings.findChildViewById(rootView, id);
      if (openMouthLayout == null) {
        break missingId;
      }

      id = R.id.right_turn_layout;
      RelativeLayout rightTurnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTurnLayout == null) {
        break missingId;
      }

      id = R.id.shake_head_layout;
      RelativeLayout shakeHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (shakeHeadLayout == null) {
        break missingId;
      }

      return new LayoutActiveTypeBinding((RelativeLayout) rootView, blinkCheckBox, leftTurnCheckBox,
          lookUpCheckBox, nodCheckBox, openMouthCheckBox, rightTurnCheckBox, shakeHeadCheckBox,
          blinkLayout, containerLayout, leftTurnLayout, lookUpLayout, nodLayout, openMouthLayout,
          rightTurnLayout, shakeHeadLayout);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // blink_layout passes all seven check-box lookups and then fails with id holding
    // R.id.blink_layout, so the exception text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
