/*
 * Declares the data-binding contract for the fragment_about_us layout. It has typed fields for the
 * logo, the app-name image, the version and record-number texts and the included white toolbar's
 * own binding, plus a bindable ClickHandler. The abstract setListener is implemented by
 * FragmentAboutUsBindingImpl. Each overload without a component argument fills in
 * DataBindingUtil's default component and delegates to a deprecated overload.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.fragment.setting.AboutUsFragment.ClickHandler;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAppName;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The toolbar is an included layout, so it is exposed as its own binding object rather than as a
   * plain view.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvRecordNumber;

  /**
   * Read by getListener and, in the implementation, at click time. It is assigned through
   * setListener so that the change is marked dirty and observers are notified.
   */
  @Bindable
  public ClickHandler mListener;

  public FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppName, ImageView ivLogo, LayoutWhiteToolbarBinding layoutToolbar,
      TextView tvAppVersion, TextView tvRecordNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppName = ivAppName;
    this.ivLogo = ivLogo;
    this.layoutToolbar = layoutToolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvRecordNumber = tvRecordNumber;
  }

  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_about_us and returns its binding, attaching it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_about_us tree.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
