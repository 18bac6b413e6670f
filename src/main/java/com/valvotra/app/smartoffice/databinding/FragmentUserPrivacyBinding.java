/*
 * Declares the twenty-six typed view handles of fragment_user_privacy and the static entry points
 * that inflate the layout or bind an existing view to it. The handles are seven plain divider
 * views, one avatar image, eight ConstraintLayout rows, a nested toolbar binding and nine text
 * views. They are all final and set once through the protected constructor by the concrete
 * subclass. Each inflate or bind overload without a component fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload calls ViewDataBinding with
 * R.layout.fragment_user_privacy.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Data-binding base for R.layout.fragment_user_privacy. The generated subclass binds it.
 */
public abstract class FragmentUserPrivacyBinding extends ViewDataBinding {

  /**
   * The seven divider fields are typed as plain View, so only generic View calls such as
   * setVisibility apply to them.
   */
  @NonNull
  public final android.view.View dividerArea;

  @NonNull
  public final android.view.View dividerAvatar;

  @NonNull
  public final android.view.View dividerBirthday;

  @NonNull
  public final android.view.View dividerGroup;

  @NonNull
  public final android.view.View dividerNickname;

  @NonNull
  public final android.view.View dividerPhone;

  @NonNull
  public final android.view.View dividerSex;

  /**
   * ivAvatar is the app's RoundImageView type rather than a framework ImageView, so code using it
   * must go through that class's API.
   */
  @NonNull
  public final com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivAvatar;

  /**
   * There are eight ConstraintLayout row fields but only seven dividers; layoutLoginInfo has no
   * divider field of the same suffix.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutArea;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutAvatar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutBirthday;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutLoginInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutNickname;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPhone;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSex;

  /**
   * Nested binding of the included toolbar layout; its widgets are reached through this object's
   * own fields.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  /**
   * Nine TextView fields follow, from tvArea to tvSex.
   */
  @NonNull
  public final android.widget.TextView tvArea;

  @NonNull
  public final android.widget.TextView tvBirthday;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvExport;

  @NonNull
  public final android.widget.TextView tvGroup;

  @NonNull
  public final android.widget.TextView tvLoginInfo;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvSex;

  /**
   * Parameters come in alphabetical field order, and the concrete subclass must pass them in that
   * order. Swapping two arguments of the same type, such as two TextViews or two dividers, would
   * compile and bind the wrong view.
   */
  protected FragmentUserPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerArea,
      android.view.View dividerAvatar,
      android.view.View dividerBirthday,
      android.view.View dividerGroup,
      android.view.View dividerNickname,
      android.view.View dividerPhone,
      android.view.View dividerSex,
      com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivAvatar,
      androidx.constraintlayout.widget.ConstraintLayout layoutArea,
      androidx.constraintlayout.widget.ConstraintLayout layoutAvatar,
      androidx.constraintlayout.widget.ConstraintLayout layoutBirthday,
      androidx.constraintlayout.widget.ConstraintLayout layoutGroup,
      androidx.constraintlayout.widget.ConstraintLayout layoutLoginInfo,
      androidx.constraintlayout.widget.ConstraintLayout layoutNickname,
      androidx.constraintlayout.widget.ConstraintLayout layoutPhone,
      androidx.constraintlayout.widget.ConstraintLayout layoutSex,
      LayoutWhiteToolbarBinding layoutToolbar,
      android.widget.TextView tvArea,
      android.widget.TextView tvBirthday,
      android.widget.TextView tvDesc,
      android.widget.TextView tvExport,
      android.widget.TextView tvGroup,
      android.widget.TextView tvLoginInfo,
      android.widget.TextView tvNickname,
      android.widget.TextView tvPhone,
      android.widget.TextView tvSex) {
    // Each field is final and assigned once here, so a handle cannot later be pointed at another
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerArea = dividerArea;
    this.dividerAvatar = dividerAvatar;
    this.dividerBirthday = dividerBirthday;
    this.dividerGroup = dividerGroup;
    this.dividerNickname = dividerNickname;
    this.dividerPhone = dividerPhone;
    this.dividerSex = dividerSex;
    this.ivAvatar = ivAvatar;
    this.layoutArea = layoutArea;
    this.layoutAvatar = layoutAvatar;
    this.layoutBirthday = layoutBirthday;
    this.layoutGroup = layoutGroup;
    this.layoutLoginInfo = layoutLoginInfo;
    this.layoutNickname = layoutNickname;
    this.layoutPhone = layoutPhone;
    this.layoutSex = layoutSex;
    this.layoutToolbar = layoutToolbar;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvDesc = tvDesc;
    this.tvExport = tvExport;
    this.tvGroup = tvGroup;
    this.tvLoginInfo = tvLoginInfo;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @NonNull
  public static FragmentUserPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPrivacyBinding>inflateInternal(inflater, R.layout.fragment_user_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentUserPrivacyBinding>inflateInternal(inflater, R.layout.fragment_user_privacy, null, false, component);
  }

  public static FragmentUserPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_user_privacy; its layout id
    // is passed so ViewDataBinding can pick the binding class.
    return (FragmentUserPrivacyBinding) bind(component, view, R.layout.fragment_user_privacy);
  }
}
