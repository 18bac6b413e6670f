/*
 * Holds typed references to the welcome layout's skip text, guide image, start container and start
 * text, and supplies static factories that inflate activity_welcome or bind an existing view of it
 * through the default DataBindingComponent. The fields are final and set once, so a new view tree
 * needs a new binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Data-binding base for activity_welcome.xml: the guide picture, "skip" and "start".
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final TextView tvStart;

  /**
   * Views arrive already resolved and in this parameter order; _localFieldCount is the number of
   * observable slots the base class reserves.
   */
  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSkip, ImageView ivWelcome, LinearLayout layoutStart, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSkip = tvSkip;
    this.ivWelcome = ivWelcome;
    this.layoutStart = layoutStart;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root is returned detached and gets layout params
    // only when the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return (ActivityWelcomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_welcome);
  }
}
