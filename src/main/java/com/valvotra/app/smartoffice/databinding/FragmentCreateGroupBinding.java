/*
 * Holds final, typed references to the create-group form: three EditText inputs, four
 * ConstraintLayout rows each with a matching pair of TextViews, other TextViews, a confirm control
 * and the binding of an included toolbar layout. The protected constructor assigns each field once
 * from arguments in declaration order. The static factories inflate fragment_create_group or bind
 * an existing view of it, and the non-deprecated ones supply the default DataBindingComponent.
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
 * Data-binding base for R.layout.fragment_create_group. The generated subclass binds it.
 */
public abstract class FragmentCreateGroupBinding extends ViewDataBinding {

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * The three EditText fields are the only inputs here; read their text through getText(), which
   * returns an Editable.
   */
  @NonNull
  public final android.widget.EditText etGroupName;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPosition;

  /**
   * The four group rows each pair with two TextViews named after them, for example layoutGroupSize
   * with tvGroupSize and tvGroupSizeHint; the scene row has a third, tvGroupSceneDesc.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGroupAddress;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGroupIndustry;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGroupScene;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGroupSize;

  /**
   * A nested binding for the included toolbar layout, not a View: reach its views through its
   * fields and its root through getRoot().
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final android.widget.TextView tvGroupAddress;

  @NonNull
  public final android.widget.TextView tvGroupAddressHint;

  @NonNull
  public final android.widget.TextView tvGroupIndustry;

  @NonNull
  public final android.widget.TextView tvGroupIndustryHint;

  @NonNull
  public final android.widget.TextView tvGroupName;

  @NonNull
  public final android.widget.TextView tvGroupScene;

  @NonNull
  public final android.widget.TextView tvGroupSceneDesc;

  @NonNull
  public final android.widget.TextView tvGroupSceneHint;

  @NonNull
  public final android.widget.TextView tvGroupSize;

  @NonNull
  public final android.widget.TextView tvGroupSizeHint;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPosition;

  /**
   * Protected, so only subclasses create it; the many adjacent TextView parameters mean a swapped
   * order still compiles, so keep it matched to the field order.
   */
  protected FragmentCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnConfirm,
      android.widget.EditText etGroupName,
      android.widget.EditText etName,
      android.widget.EditText etPosition,
      androidx.constraintlayout.widget.ConstraintLayout layoutGroupAddress,
      androidx.constraintlayout.widget.ConstraintLayout layoutGroupIndustry,
      androidx.constraintlayout.widget.ConstraintLayout layoutGroupScene,
      androidx.constraintlayout.widget.ConstraintLayout layoutGroupSize,
      LayoutWhiteToolbarBinding layoutToolbar,
      android.widget.TextView tvGroupAddress,
      android.widget.TextView tvGroupAddressHint,
      android.widget.TextView tvGroupIndustry,
      android.widget.TextView tvGroupIndustryHint,
      android.widget.TextView tvGroupName,
      android.widget.TextView tvGroupScene,
      android.widget.TextView tvGroupSceneDesc,
      android.widget.TextView tvGroupSceneHint,
      android.widget.TextView tvGroupSize,
      android.widget.TextView tvGroupSizeHint,
      android.widget.TextView tvName,
      android.widget.TextView tvPosition) {
    // _localFieldCount is the number of observable slots the base class reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etGroupName = etGroupName;
    this.etName = etName;
    this.etPosition = etPosition;
    this.layoutGroupAddress = layoutGroupAddress;
    this.layoutGroupIndustry = layoutGroupIndustry;
    this.layoutGroupScene = layoutGroupScene;
    this.layoutGroupSize = layoutGroupSize;
    this.layoutToolbar = layoutToolbar;
    this.tvGroupAddress = tvGroupAddress;
    this.tvGroupAddressHint = tvGroupAddressHint;
    this.tvGroupIndustry = tvGroupIndustry;
    this.tvGroupIndustryHint = tvGroupIndustryHint;
    this.tvGroupName = tvGroupName;
    this.tvGroupScene = tvGroupScene;
    this.tvGroupSceneDesc = tvGroupSceneDesc;
    this.tvGroupSceneHint = tvGroupSceneHint;
    this.tvGroupSize = tvGroupSize;
    this.tvGroupSizeHint = tvGroupSizeHint;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  /**
   * Uses the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateGroupBinding>inflateInternal(inflater, R.layout.fragment_create_group, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false; the caller adds the root.
   */
  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateGroupBinding>inflateInternal(inflater, R.layout.fragment_create_group, null, false, component);
  }

  /**
   * Binds an existing view hierarchy of this layout rather than inflating one.
   */
  public static FragmentCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreateGroupBinding) bind(component, view, R.layout.fragment_create_group);
  }
}
