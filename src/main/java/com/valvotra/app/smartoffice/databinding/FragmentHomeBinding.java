/*
 * Typed view holder for the fragment_home layout, exposing 22 views with ids as final fields,
 * among them an app bar with a collapsing toolbar, a banner, an indicator beside a ViewPager2, a
 * group list, a swipe refresh container and a drawer. No bindable variables are declared, so the
 * class only carries view references. The static inflate and bind methods pass the layout resource
 * to ViewDataBinding, which creates the concrete subclass and fills every field through the
 * constructor in parameter order.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.widget.dotview.DotView;
import com.valvotra.app.smartoffice.ui.widget.swiperRefreshLayout.MySwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each field is assigned once in the constructor; neither this class nor its subclass writes to
   * these views, so callers configure them after inflation.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Banner from the com.youth.banner library, kept at its concrete type.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final View dividerMenu;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Toolbar homePageToolbar;

  @NonNull
  public final ImageView ivHomeAdd;

  @NonNull
  public final ImageView ivHomeMessage;

  @NonNull
  public final ImageView ivTitleRedPoint;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapsing;

  @NonNull
  public final ConstraintLayout layoutOperate;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerGroup;

  /**
   * The app's own swipe refresh type, kept at its concrete type so its members are reachable
   * without a cast.
   */
  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvGroupInvite;

  /**
   * Typed as the app's DotView rather than TextView, unlike the other tv fields.
   */
  @NonNull
  public final DotView tvGroupInviteNumber;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final DotView tvMessageUnreadNumber;

  @NonNull
  public final TextView tvMyGroup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must supply them in that
   * order; swapping two views of the same type, such as two TextViews, would still compile but
   * bind the wrong view.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner banner, View dividerMenu, DrawerLayout drawerLayout,
      Toolbar homePageToolbar, ImageView ivHomeAdd, ImageView ivHomeMessage,
      ImageView ivTitleRedPoint, FrameLayout layoutBanner,
      CollapsingToolbarLayout layoutCollapsing, ConstraintLayout layoutOperate,
      MagicIndicator magicIndicator, RecyclerView recyclerGroup,
      MySwipeRefreshLayout swipeRefresh, ConstraintLayout titleBar, TextView tvGroupInvite,
      DotView tvGroupInviteNumber, TextView tvMenuTitle, DotView tvMessageUnreadNumber,
      TextView tvMyGroup, TextView tvTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.dividerMenu = dividerMenu;
    this.drawerLayout = drawerLayout;
    this.homePageToolbar = homePageToolbar;
    this.ivHomeAdd = ivHomeAdd;
    this.ivHomeMessage = ivHomeMessage;
    this.ivTitleRedPoint = ivTitleRedPoint;
    this.layoutBanner = layoutBanner;
    this.layoutCollapsing = layoutCollapsing;
    this.layoutOperate = layoutOperate;
    this.magicIndicator = magicIndicator;
    this.recyclerGroup = recyclerGroup;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.tvGroupInvite = tvGroupInvite;
    this.tvGroupInviteNumber = tvGroupInviteNumber;
    this.tvMenuTitle = tvMenuTitle;
    this.tvMessageUnreadNumber = tvMessageUnreadNumber;
    this.tvMyGroup = tvMyGroup;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * No parent and no attaching, with the default component; the caller adds the returned root
   * itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on fragment_home being registered to this binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  /**
   * A non-null root supplies layout params; attachToRoot also decides whether the view is added to
   * it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that must already be the root of fragment_home; nothing is inflated.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentHomeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home);
  }
}
