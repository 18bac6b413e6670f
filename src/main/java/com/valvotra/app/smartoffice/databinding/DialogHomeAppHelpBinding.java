/*
 * Wraps the app-help dialog layout: a ConstraintLayout root holding a Banner, a close image, a
 * RecyclerView and a title TextView. The inflate overloads create the view tree and hand it to
 * bind, which can also be called on a root that is already inflated. bind resolves the four
 * children by id in a fixed order and throws, naming the first one absent. The final fields keep
 * the binding tied to the views it found.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;
import com.youth.banner.Banner;

public final class DialogHomeAppHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  public DialogHomeAppHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatImageView closeIcon, @NonNull RecyclerView recycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.closeIcon = closeIcon;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAppHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAppHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The parent only provides layout params, and a true
    // attachToParent relies on a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_home_app_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAppHelpBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order banner, iv_close, recycler, tv_title. If several views are
      // missing, the earliest in this order is named.
      id = R.id.banner;
      // The lookup result is cast to the declared type, so the view with this id must be a Banner
      // or this line throws ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four views were found. The cast requires the layout root to be a ConstraintLayout.
      return new DialogHomeAppHelpBinding((ConstraintLayout) rootView, banner, closeIcon, recycler,
          title);
    }
    // id keeps the failed lookup's value. For example, a missing close icon yields the resource
    // name of iv_close in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
