/*
 * Gives typed access to the views of the fragment_fingerprint_guide layout, along with the static
 * entry points that produce it. Each bind or inflate overload without a component argument fetches
 * DataBindingUtil's default component. It then forwards to the matching deprecated overload, which
 * passes this layout's id to ViewDataBinding and casts the result back to this type. A concrete
 * subclass supplies the views through the constructor, and each view is stored once in a final
 * field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentFingerprintGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpen;

  /** The name that callers of another version use for {@link #btnOpen}. */
  public final TextView tvOpen;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ImageView ivFingerprintBackground;

  @NonNull
  public final Toolbar toolbar;

  /** The name that callers of another version use for {@link #toolbar}. */
  public final Toolbar titleBar;

  @NonNull
  public final TextView tvDescOne;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  public FragmentFingerprintGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOpen, ImageView ivFingerprint, ImageView ivFingerprintBackground, Toolbar toolbar,
      TextView tvDescOne, TextView tvSkip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    // tvOpen is given the very same TextView as btnOpen, so the two final fields always point at
    // one view. Code that reads either name sees the same object.
    this.tvOpen = btnOpen;
    this.ivFingerprint = ivFingerprint;
    this.ivFingerprintBackground = ivFingerprintBackground;
    this.toolbar = toolbar;
    // titleBar receives the same Toolbar instance as toolbar, so both names refer to one view.
    this.titleBar = toolbar;
    this.tvDescOne = tvDescOne;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  public static FragmentFingerprintGuideBinding bind(@NonNull View view) {
    // Uses the default component so callers that do not deal with components get the same result
    // as the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerprintGuideBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The layout id passed here selects which binding class is built for the view, so the cast
    // holds for a view from fragment_fingerprint_guide.
    return (FragmentFingerprintGuideBinding)bind(component, view, R.layout.fragment_fingerprint_guide);
  }

  @NonNull
  public static FragmentFingerprintGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attach set to false, so the returned root is not yet in any
    // hierarchy and the caller must add it.
    return (FragmentFingerprintGuideBinding)inflateInternal(inflater, R.layout.fragment_fingerprint_guide, null, false, component);
  }

  @NonNull
  public static FragmentFingerprintGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToGroup) {
    return inflate(inflater, viewGroup, attachToGroup, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintGuideBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToGroup, @Nullable Object component) {
    // Here the parent is used for layout parameters, and the root is added to it only when
    // attachToGroup is true.
    return (FragmentFingerprintGuideBinding)inflateInternal(inflater, R.layout.fragment_fingerprint_guide,
                viewGroup, attachToGroup, component);
  }
}
