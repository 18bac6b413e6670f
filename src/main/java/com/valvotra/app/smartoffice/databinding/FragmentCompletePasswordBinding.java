/*
 * Declares the typed view fields of the complete-password layout and the static entry points that
 * bind or inflate it. Every entry point goes through the base class helpers with
 * R.layout.fragment_complete_password and casts the result to this type. The constructor stores 29
 * view references passed by position. It also sets two extra fields, etPassword and etRePassword,
 * to the same objects as passwordInput and confirmInput, so either name reaches the same EditText.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * The five check boxes, five dividers, three icons and four labels are indexed by position in the
 * layout. Their meaning comes from the layout, not from these names.
 */
public abstract class FragmentCompletePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatCheckBox checkBoxFirst;

  @NonNull
  public final AppCompatCheckBox checkBoxSecond;

  @NonNull
  public final AppCompatCheckBox checkBoxThird;

  @NonNull
  public final AppCompatCheckBox checkBoxFourth;

  @NonNull
  public final AppCompatCheckBox checkBoxFifth;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final View dividerFourth;

  /**
   * Also stored as etPassword, so text read from either field comes from this one view.
   */
  @NonNull
  public final EditText passwordInput;

  /** The name that callers of another version use for {@link #passwordInput}. */
  public final EditText etPassword;

  /**
   * Also stored as etRePassword, which holds the same reference.
   */
  @NonNull
  public final EditText confirmInput;

  /** The name that callers of another version use for {@link #confirmInput}. */
  public final EditText etRePassword;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ConstraintLayout containerFirst;

  @NonNull
  public final ConstraintLayout containerSecond;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView hintFirst;

  @NonNull
  public final TextView hintSecond;

  /**
   * Declared last and passed last, after the hint views, even though the other four dividers come
   * earlier in the parameter list.
   */
  @NonNull
  public final View dividerFifth;

  /**
   * There is no parameter for etPassword or etRePassword; they are derived from passwordInput and
   * confirmInput. Parameters are taken purely by position and many share a type. For example,
   * swapping labelFirst and hintFirst, both TextView, compiles but attaches each field to the
   * other view.
   */
  public FragmentCompletePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, AppCompatCheckBox checkBoxFirst,
      AppCompatCheckBox checkBoxSecond, AppCompatCheckBox checkBoxThird,
      AppCompatCheckBox checkBoxFourth, AppCompatCheckBox checkBoxFifth, View dividerFirst,
      View dividerSecond, View dividerThird, View dividerFourth, EditText passwordInput,
      EditText confirmInput, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
      ConstraintLayout containerFirst, ConstraintLayout containerSecond, LinearLayout rowFirst,
      LinearLayout rowSecond, LinearLayout rowThird, ProgressBar progressBar, Toolbar toolbar,
      TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth,
      TextView hintFirst, TextView hintSecond, View dividerFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.checkBoxThird = checkBoxThird;
    this.checkBoxFourth = checkBoxFourth;
    this.checkBoxFifth = checkBoxFifth;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
    this.passwordInput = passwordInput;
    // Assigned from the same argument as passwordInput, so etPassword == passwordInput holds for
    // every instance.
    this.etPassword = passwordInput;
    this.confirmInput = confirmInput;
    // Same rule for the confirm field: etRePassword == confirmInput always holds.
    this.etRePassword = confirmInput;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.hintFirst = hintFirst;
    this.hintSecond = hintSecond;
    this.dividerFifth = dividerFifth;
  }

  /**
   * Uses the default component; otherwise it is identical to the two-argument bind.
   */
  public static FragmentCompletePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompletePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is built for the view; the cast assumes it yields this
    // layout's subclass.
    return (FragmentCompletePasswordBinding)bind(component, view, R.layout.fragment_complete_password);
  }

  @NonNull
  public static FragmentCompletePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompletePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompletePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The shared inflate path when a parent may be given; attachToParent has effect only with a
    // non-null parent.
    return (FragmentCompletePasswordBinding)inflateInternal(inflater, R.layout.fragment_complete_password, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCompletePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the root for the caller to place.
    return (FragmentCompletePasswordBinding)inflateInternal(inflater, R.layout.fragment_complete_password, null, false, component);
  }
}
