/*
 * Gives fragment code typed handles to the fragment_sync_wechat_info layout: a background view, a
 * toolbar, a title and a description, and two parallel rows, prefixed wechat and info, each made
 * of a ConstraintLayout with a round avatar, a name, a description and a checkbox, plus a confirm
 * button. Every bind and inflate overload delegates to ViewDataBinding with this layout id, and
 * supplies DataBindingUtil's default component when none is passed.
 * FragmentSyncWechatInfoBindingImpl casts the mapped views and hands them to the constructor.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView;

/**
 * 同步微信界面DataBinding
 */
public abstract class FragmentSyncWechatInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbInfo;

  @NonNull
  public final AppCompatCheckBox cbWechat;

  @NonNull
  public final RoundImageView ivInfoAvatar;

  @NonNull
  public final RoundImageView ivWechatAvatar;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutWechat;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfoDesc;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechatDesc;

  @NonNull
  public final TextView tvWechatName;

  @NonNull
  public final View viewBg;

  /**
   * The parameters come in alphabetical field order (btnConfirm, cbInfo, cbWechat and so on,
   * ending with viewBg), not in layout order, so a caller must pass views in exactly this
   * sequence. Each one is stored once in a final field.
   */
  public FragmentSyncWechatInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, AppCompatCheckBox cbInfo,
      AppCompatCheckBox cbWechat, RoundImageView ivInfoAvatar, RoundImageView ivWechatAvatar,
      ConstraintLayout layoutInfo, ConstraintLayout layoutWechat, Toolbar toolbar, TextView tvDesc,
      TextView tvInfoDesc, TextView tvInfoName, TextView tvTitle, TextView tvWechatDesc,
      TextView tvWechatName, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cbInfo = cbInfo;
    this.cbWechat = cbWechat;
    this.ivInfoAvatar = ivInfoAvatar;
    this.ivWechatAvatar = ivWechatAvatar;
    this.layoutInfo = layoutInfo;
    this.layoutWechat = layoutWechat;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvInfoDesc = tvInfoDesc;
    this.tvInfoName = tvInfoName;
    this.tvTitle = tvTitle;
    this.tvWechatDesc = tvWechatDesc;
    this.tvWechatName = tvWechatName;
    this.viewBg = viewBg;
  }

  /**
   * Binds an already inflated view tree instead of inflating a new one, using the default
   * component.
   */
  public static FragmentSyncWechatInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSyncWechatInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSyncWechatInfoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_sync_wechat_info);
  }

  @NonNull
  public static FragmentSyncWechatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to viewGroup; with false, viewGroup only supplies
   * layout params.
   */
  @NonNull
  public static FragmentSyncWechatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSyncWechatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSyncWechatInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sync_wechat_info, viewGroup, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSyncWechatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached tree.
    return (FragmentSyncWechatInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sync_wechat_info, null, false, component);
  }
}
