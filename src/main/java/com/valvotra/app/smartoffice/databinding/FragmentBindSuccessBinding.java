/*
 * Holds typed references to the twelve id-bearing views of the fragment_bind_success layout. These
 * are a background view, a toolbar with title and description, a device icon, and two rows each
 * pairing a hint text with a value text, plus a next button. Every static inflate and bind
 * overload passes R.layout.fragment_bind_success to ViewDataBinding. The concrete subclass
 * supplies all twelve views to the constructor, so fields are set once and never reassigned.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentBindSuccessBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnNext;

  /**
   * Icon image for the device, shown alongside the name and sn rows below.
   */
  @NonNull
  public final ImageView ivDeviceIcon;

  /**
   * Container for the tvDeviceNameHint and tvDeviceName pair, matching how the layout ids are
   * grouped in the subclass map.
   */
  @NonNull
  public final ConstraintLayout layoutDeviceName;

  /**
   * Container for the tvDeviceSnHint and tvDeviceSn pair.
   */
  @NonNull
  public final ConstraintLayout layoutDeviceSn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameHint;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceSnHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Parameters run in alphabetical order of field name, from btnNext to viewBg. Six of them are
   * TextViews, so putting two in the wrong order compiles but shows text in the wrong place. Keep
   * this list and the subclass call in step.
   */
  public FragmentBindSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView btnNext, ImageView ivDeviceIcon,
                                       ConstraintLayout layoutDeviceName,
                                       ConstraintLayout layoutDeviceSn, Toolbar toolbar, TextView tvDesc,
                                       TextView tvDeviceName, TextView tvDeviceNameHint,
                                       TextView tvDeviceSn, TextView tvDeviceSnHint, TextView tvTitle,
                                       View viewBg) {
    // The subclass passes 0 observable fields, matching a layout without bound expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivDeviceIcon = ivDeviceIcon;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutDeviceSn = layoutDeviceSn;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameHint = tvDeviceNameHint;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnHint = tvDeviceSnHint;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public static FragmentBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the inflater create suitable layout params; attachToRoot chooses whether the
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding type is produced.
    return ViewDataBinding.<FragmentBindSuccessBinding>inflateInternal(inflater, R.layout.fragment_bind_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindSuccessBinding>inflateInternal(inflater, R.layout.fragment_bind_success, null, false, component);
  }

  public static FragmentBindSuccessBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from fragment_bind_success, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBindSuccessBinding)bind(component, view, R.layout.fragment_bind_success);
  }
}
