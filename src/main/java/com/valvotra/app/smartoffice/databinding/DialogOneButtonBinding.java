/*
 * Wraps a one-button dialog layout: a ConstraintLayout root holding a divider, content, operate
 * and title views. The inflate overloads produce the view tree and pass it to bind, which resolves
 * each child by id in a fixed order. bind throws, naming the first child absent, so a binding
 * exists only when all four views were found. Its final fields stay tied to that one view tree.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

public final class DialogOneButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView operate;

  @NonNull
  public final TextView title;

  public DialogOneButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView content, @NonNull TextView operate, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.content = content;
    this.operate = operate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below, so
    // attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The divider is typed as a plain View, so any view with this id satisfies the lookup.
      // Lookups then run through tv_content, tv_operate and tv_title.
      id = R.id.horizontal_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogOneButtonBinding((ConstraintLayout) rootView, divider, content, operate,
          title);
    }
    // id holds the last id tried. For example, a missing tv_operate is reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
