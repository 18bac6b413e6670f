/*
 * Binds a toolbar layout whose root is itself the Toolbar and whose only required child is the
 * title text view. bind looks up that one child, casts the root, and passes the same Toolbar
 * object as both rootView and toolbar. The constructor then points every alias field at the single
 * title view, so all of them read and write one widget.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

/**
 * @Description: 白色Toolbar
 */
public final class LayoutWhiteToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /** The title view under the names that callers from other versions use for it. */
  @NonNull
  public final TextView tvTitle, titleView, toolbarTitle, titleBack, backButton, ivBack, back, btnRight, txtMore;

  public LayoutWhiteToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
    // Chained assignment gives each alias the same reference as title, so setting text through
    // tvTitle or btnRight changes the same view.
    this.tvTitle = this.titleView = this.toolbarTitle = this.titleBack = this.backButton = title;
    this.ivBack = this.back = this.btnRight = this.txtMore = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_white_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhiteToolbarBinding bind(@NonNull View rootView) {
    // Only one lookup can fail here, so the missing-ID message can only ever name R.id.title.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view itself is the toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      // rootView and toolbar receive one object, so getRoot() returns the same instance as
      // toolbar.
      return new LayoutWhiteToolbarBinding(toolbar, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
