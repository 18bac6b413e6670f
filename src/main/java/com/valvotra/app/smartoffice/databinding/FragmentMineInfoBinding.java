/*
 * Exposes the views of the personal information layout as final typed fields. These are a
 * RoundImageView, four ConstraintLayout rows, a nested binding for the included white toolbar and
 * five TextViews. Its static factories inflate R.layout.fragment_mine_info or bind an already
 * inflated view. The overloads without a component fill in DataBindingUtil.getDefaultComponent(),
 * and the component overloads pass the work to ViewDataBinding, which creates the generated
 * subclass and hands the views to the constructor in declaration order.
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
 * Data-binding base for R.layout.fragment_mine_info. The personal information page.
 */
public abstract class FragmentMineInfoBinding extends ViewDataBinding {

  /**
   * Must be the app's RoundImageView in the layout, since the generated subclass casts to that
   * class.
   */
  @NonNull
  public final com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivAvatar;

  /**
   * The four ConstraintLayout fields are row containers, separate from the TextViews that show
   * each row's value.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutArea;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutBirthday;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutName;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSex;

  /**
   * A binding object for the included toolbar layout, not a View; the toolbar's own views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final android.widget.TextView tvArea;

  @NonNull
  public final android.widget.TextView tvBirthday;

  @NonNull
  public final android.widget.TextView tvChange;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvSex;

  protected FragmentMineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivAvatar,
      androidx.constraintlayout.widget.ConstraintLayout layoutArea,
      androidx.constraintlayout.widget.ConstraintLayout layoutBirthday,
      androidx.constraintlayout.widget.ConstraintLayout layoutName,
      androidx.constraintlayout.widget.ConstraintLayout layoutSex,
      LayoutWhiteToolbarBinding layoutToolbar,
      android.widget.TextView tvArea,
      android.widget.TextView tvBirthday,
      android.widget.TextView tvChange,
      android.widget.TextView tvNickname,
      android.widget.TextView tvSex) {
    // The base constructor runs first with the root and local field count, and only then are the
    // eleven final fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.layoutArea = layoutArea;
    this.layoutBirthday = layoutBirthday;
    this.layoutName = layoutName;
    this.layoutSex = layoutSex;
    // The included layout's binding is stored like any view field, so the toolbar shares this
    // binding's lifetime.
    this.layoutToolbar = layoutToolbar;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvChange = tvChange;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
  }

  @NonNull
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload with an explicit component does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout params.
    return ViewDataBinding.<FragmentMineInfoBinding>inflateInternal(inflater, R.layout.fragment_mine_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentMineInfoBinding>inflateInternal(inflater, R.layout.fragment_mine_info, null, false, component);
  }

  public static FragmentMineInfoBinding bind(@NonNull View view) {
    // Wraps a view that already contains the fragment_mine_info hierarchy instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper selects the binding by this layout id, and the cast narrows its result to
    // FragmentMineInfoBinding.
    return (FragmentMineInfoBinding) bind(component, view, R.layout.fragment_mine_info);
  }
}
