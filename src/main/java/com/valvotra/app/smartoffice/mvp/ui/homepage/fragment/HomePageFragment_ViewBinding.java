/*
 * Copies fourteen views of the inflated home page layout into the fragment's fields, each found by
 * its id and checked against its field's type. If an id is missing or the view has the wrong type,
 * binding fails and names the field in its message. unbind reverses this once, setting every field
 * back to null.
 */
package com.valvotra.app.smartoffice.mvp.ui.homepage.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.uikit.view.verticaltab.VerticalTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The binding ButterKnife.bind finds for HomePageFragment: sets its @BindView fields from the
 * inflated fragment_home_page and clears them again on unbind.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment bound by the constructor. A null value means unbind has already run.
   */
  private HomePageFragment target;

  /**
   * The source must be the inflated fragment_home_page root, or the required lookups fail.
   */
  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.home_page_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvToolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_icon, "field 'mIvToolbarIcon'", ImageView.class);
    // The view with the id swipe_layout is bound through the RefreshLayout type, so the fragment
    // sees only that interface.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.toolbar_scan, "field 'mIvScan'", ImageView.class);
    target.mIvAllProduct = Utils.findRequiredViewAsType(source, R.id.toolbar_device, "field 'mIvAllProduct'", ImageView.class);
    target.mVerticalTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mVerticalTabLayout'", VerticalTabLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.activity_coor_app_bar, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTvWelcome = Utils.findRequiredViewAsType(source, R.id.home_page_welcome, "field 'mTvWelcome'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.home_page_date, "field 'mTvDate'", TextView.class);
    target.mIvWeather = Utils.findRequiredViewAsType(source, R.id.home_page_weather, "field 'mIvWeather'", ImageView.class);
  }

  /**
   * A subclass that overrides unbind must call this one so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding keeps no reference to
    // the fragment afterwards.
    this.target = null;

    // Nulling each field leaves the fragment holding no views from a destroyed layout.
    target.mBanner = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mLayoutTitle = null;
    target.mTvTitle = null;
    target.mIvToolbarIcon = null;
    target.mRefreshLayout = null;
    target.mIvScan = null;
    target.mIvAllProduct = null;
    target.mVerticalTabLayout = null;
    target.mCoordinatorLayout = null;
    target.mTvWelcome = null;
    target.mTvDate = null;
    target.mIvWeather = null;
  }
}
