/*
 * Declares the typed view fields for R.layout.fragment_set_password and the static factories that
 * inflate that layout or bind an existing view to it. Each field is final and is set once by the
 * constructor, with a subclass supplying the views. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component. They forward to the deprecated overloads,
 * which call into ViewDataBinding with the layout id.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

@SuppressWarnings("unchecked")
public abstract class FragmentSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRegister;

  /**
   * The two show checkboxes and the three rule checkboxes share one type, so only the
   * constructor's argument order tells them apart.
   */
  @NonNull
  public final AppCompatCheckBox cbReShow;

  @NonNull
  public final AppCompatCheckBox cbRuleOne;

  @NonNull
  public final AppCompatCheckBox cbRuleThree;

  @NonNull
  public final AppCompatCheckBox cbRuleTwo;

  @NonNull
  public final AppCompatCheckBox cbShow;

  /**
   * Four plain View dividers follow. Their constructor order must match the slots the subclass
   * reads; for example, dividerInputPassword comes from slot 7 and dividerRePassword from slot 16.
   */
  @NonNull
  public final View dividerInputPassword;

  @NonNull
  public final View dividerInputRePassword;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerRePassword;

  /**
   * etPassword and etRePassword are both EditText, filled from slots 8 and 14.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRePassword;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivRePassword;

  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final ConstraintLayout layoutRePassword;

  @NonNull
  public final LinearLayout layoutRuleOne;

  @NonNull
  public final LinearLayout layoutRuleThree;

  @NonNull
  public final LinearLayout layoutRuleTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRuleOne;

  @NonNull
  public final TextView tvRuleThree;

  @NonNull
  public final TextView tvRuleTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Takes the views in the alphabetical order of the field names, not layout order. A caller must
   * keep that order exactly, because neighbouring arguments of the same type, such as the four
   * dividers, would swap without a compile error. _localFieldCount is the number of observable
   * fields the base class tracks, and the subclass passes 0.
   */
  public FragmentSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRegister, AppCompatCheckBox cbReShow, AppCompatCheckBox cbRuleOne,
      AppCompatCheckBox cbRuleThree, AppCompatCheckBox cbRuleTwo, AppCompatCheckBox cbShow,
      View dividerInputPassword, View dividerInputRePassword, View dividerPassword,
      View dividerRePassword, EditText etPassword, EditText etRePassword, ImageView ivPassword,
      ImageView ivRePassword, ConstraintLayout layoutPassword, ConstraintLayout layoutRePassword,
      LinearLayout layoutRuleOne, LinearLayout layoutRuleThree, LinearLayout layoutRuleTwo,
      Toolbar toolbar, TextView tvDesc, TextView tvRuleOne, TextView tvRuleThree,
      TextView tvRuleTwo, TextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.cbReShow = cbReShow;
    this.cbRuleOne = cbRuleOne;
    this.cbRuleThree = cbRuleThree;
    this.cbRuleTwo = cbRuleTwo;
    this.cbShow = cbShow;
    this.dividerInputPassword = dividerInputPassword;
    this.dividerInputRePassword = dividerInputRePassword;
    this.dividerPassword = dividerPassword;
    this.dividerRePassword = dividerRePassword;
    this.etPassword = etPassword;
    this.etRePassword = etRePassword;
    this.ivPassword = ivPassword;
    this.ivRePassword = ivRePassword;
    this.layoutPassword = layoutPassword;
    this.layoutRePassword = layoutRePassword;
    this.layoutRuleOne = layoutRuleOne;
    this.layoutRuleThree = layoutRuleThree;
    this.layoutRuleTwo = layoutRuleTwo;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvRuleOne = tvRuleOne;
    this.tvRuleThree = tvRuleThree;
    this.tvRuleTwo = tvRuleTwo;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * You can use default method without converting the type.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.fragment_set_password and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, null, false, component);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * You can use default method without converting the type.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, root, attachToRoot, component);
  }

  public static FragmentSetPasswordBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * You can use default method without converting the type.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentSetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class builds the binding for this layout; the cast relies
    // on that.
    return (FragmentSetPasswordBinding)bind(component, view, R.layout.fragment_set_password);
  }
}
