/*
 * Wraps the progress dialog layout: a ConstraintLayout root holding a divider, a ProgressBar, and
 * content, operate and title TextViews. The inflate overloads produce the view tree and pass it to
 * bind, which also works on a root that is already inflated. bind resolves the five children by id
 * in a fixed order and throws, naming the first one absent. The binding only holds final
 * references, so progress state stays in the ProgressBar view itself.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView operate;

  @NonNull
  public final TextView title;

  public DialogProgressBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ProgressBar progress, @NonNull TextView content, @NonNull TextView operate,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.progress = progress;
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
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time. The addView below attaches the
    // view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order horizontal_divider, progress, tv_content, tv_operate, tv_title.
      // The divider is typed as a plain View, so any view type with that id passes.
      id = R.id.horizontal_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view with this id must be a ProgressBar. Otherwise assigning the generic lookup's
      // result throws ClassCastException.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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
      return new DialogProgressBinding((ConstraintLayout) rootView, divider, progress, content,
          operate, title);
    }
    // id keeps the failing lookup. For example, a missing ProgressBar is reported by the resource
    // name of progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
