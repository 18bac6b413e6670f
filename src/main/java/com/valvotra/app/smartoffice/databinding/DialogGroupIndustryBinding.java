/*
 * Wraps the group-industry dialog layout: a LinearLayout root holding a cancel ImageView, a
 * RecyclerView and a title TextView. Both inflate overloads end in bind, which resolves the three
 * children by id in a fixed order. If one is missing, bind throws with the resource name of the
 * first one absent. The binding's final fields point at the same view instances for as long as it
 * exists.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

public final class DialogGroupIndustryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  public DialogGroupIndustryBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIcon,
      @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // This form takes no parent, so the inflated root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params without adding the view.
    // The manual addView does the attaching, so attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_group_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupIndustryBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order iv_cancel, recycler, tv_title. When several views are missing,
      // only the first in this order is reported.
      id = R.id.iv_cancel;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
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

      // This line is reached only when all three lookups succeeded. The cast requires the layout
      // root to be a LinearLayout.
      return new DialogGroupIndustryBinding((LinearLayout) rootView, cancelIcon, recycler, title);
    }
    // id still holds the lookup that failed. For example, it is R.id.recycler when the
    // RecyclerView is absent, and getResourceName turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
