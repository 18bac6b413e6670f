/*
 * Abstract typed holder for the organisation-info layout. It exposes five ConstraintLayout rows
 * with a TextView for each (area, industry, name, scene, size), an included white toolbar binding,
 * and a certification container with two TextViews, all as public final fields. Static inflate
 * methods inflate R.layout.fragment_group_info, and bind wraps an existing root view. The short
 * overloads supply DataBindingUtil's default component and forward to the deprecated
 * component-taking overloads, which call into ViewDataBinding to build the concrete binding.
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
 * Data-binding base for R.layout.fragment_group_info. The organisation details.
 */
public abstract class FragmentGroupInfoBinding extends ViewDataBinding {

  /**
   * The clGroup containers hold the matching tvGroup text views: the row and its TextView share a
   * suffix, as with clGroupName and tvGroupName.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGroupArea;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGroupIndustry;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGroupName;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGroupScene;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGroupSize;

  /**
   * This is a nested binding of the included toolbar, not a View, so its own fields reach the
   * toolbar's views.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding includeTitle;

  /**
   * The container for tvCertify and tvCertifyDesc.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutCertify;

  @NonNull
  public final android.widget.TextView tvCertify;

  @NonNull
  public final android.widget.TextView tvCertifyDesc;

  @NonNull
  public final android.widget.TextView tvGroupArea;

  @NonNull
  public final android.widget.TextView tvGroupIndustry;

  @NonNull
  public final android.widget.TextView tvGroupName;

  @NonNull
  public final android.widget.TextView tvGroupScene;

  @NonNull
  public final android.widget.TextView tvGroupSize;

  /**
   * Fourteen view parameters must arrive in this exact order, because the subclass passes mapped
   * slots 1 to 14 positionally; for example, the twelfth view argument, bindings[12], becomes
   * tvGroupName. Reordering the parameters without reordering those slots would swap views of the
   * same type without any compile error.
   */
  protected FragmentGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clGroupArea,
      androidx.constraintlayout.widget.ConstraintLayout clGroupIndustry,
      androidx.constraintlayout.widget.ConstraintLayout clGroupName,
      androidx.constraintlayout.widget.ConstraintLayout clGroupScene,
      androidx.constraintlayout.widget.ConstraintLayout clGroupSize,
      LayoutWhiteToolbarBinding includeTitle,
      androidx.constraintlayout.widget.ConstraintLayout layoutCertify,
      android.widget.TextView tvCertify,
      android.widget.TextView tvCertifyDesc,
      android.widget.TextView tvGroupArea,
      android.widget.TextView tvGroupIndustry,
      android.widget.TextView tvGroupName,
      android.widget.TextView tvGroupScene,
      android.widget.TextView tvGroupSize) {
    // The base class keeps the component, root and observed-field count before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGroupArea = clGroupArea;
    this.clGroupIndustry = clGroupIndustry;
    this.clGroupName = clGroupName;
    this.clGroupScene = clGroupScene;
    this.clGroupSize = clGroupSize;
    this.includeTitle = includeTitle;
    this.layoutCertify = layoutCertify;
    this.tvCertify = tvCertify;
    this.tvCertifyDesc = tvCertifyDesc;
    this.tvGroupArea = tvGroupArea;
    this.tvGroupIndustry = tvGroupIndustry;
    this.tvGroupName = tvGroupName;
    this.tvGroupScene = tvGroupScene;
    this.tvGroupSize = tvGroupSize;
  }

  @NonNull
  public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and defers to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true; with false,
    // root supplies layout params alone.
    return ViewDataBinding.<FragmentGroupInfoBinding>inflateInternal(inflater, R.layout.fragment_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and detached, so the root element's XML layout params are not
    // applied.
    return ViewDataBinding.<FragmentGroupInfoBinding>inflateInternal(inflater, R.layout.fragment_group_info, null, false, component);
  }

  public static FragmentGroupInfoBinding bind(@NonNull View view) {
    // Creates a binding around a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of fragment_group_info.
    return (FragmentGroupInfoBinding) bind(component, view, R.layout.fragment_group_info);
  }
}
