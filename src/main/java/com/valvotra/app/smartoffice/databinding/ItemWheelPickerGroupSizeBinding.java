/*
 * Wraps the item_wheel_picker_group_size layout, a relative layout root with one text view, with
 * no data binding. inflate always inflates unattached and adds the root to the parent only when
 * asked. bind looks up the text view by id and fails at once if it is absent.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

public final class ItemWheelPickerGroupSizeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView;

  public ItemWheelPickerGroupSizeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWheelPickerGroupSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelPickerGroupSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself rather than the parent,
    // so the cast in bind holds and the view is added to the parent only once, below.
    View root = inflater.inflate(R.layout.item_wheel_picker_group_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelPickerGroupSizeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to a single error path; when the view is
    // present the method returns before reaching it.
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemWheelPickerGroupSizeBinding((RelativeLayout) rootView, textView);
    }
    // The id is turned into its resource name, so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
