/*
 * Copies references to the visitor home fragment's views out of an inflated layout into the
 * fragment's fields, and clears them again later. The constructor looks up each view by ID under
 * the given root and assigns it to a field. Unbind nulls the same fields and drops the target, so
 * a binding can be released only once. The constructor has to run after the layout exists, and
 * unbind has to run before those views are discarded, so that the fragment does not keep stale
 * views alive.
 */
package com.valvotra.app.smartoffice.mvp.ui.visitor;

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

public class VisitorHomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are written. The constructor sets it and unbind clears it, which
     * is how a second unbind is detected.
     */
    private VisitorHomeFragment target;

    @UiThread
    public VisitorHomeFragment_ViewBinding(VisitorHomeFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the exception that is thrown when the view is missing
        // or is not of the given class.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.activity_coor_app_bar, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.home_page_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvToolbarIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_icon, "field 'mIvToolbarIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
        target.mScanContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_scan_container, "field 'mScanContainer'", LinearLayout.class);
        target.mIvScan = Utils.findRequiredViewAsType(source, R.id.toolbar_scan, "field 'mIvScan'", ImageView.class);
        target.mVerticalTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mVerticalTabLayout'", VerticalTabLayout.class);
        target.mTvWelcome = Utils.findRequiredViewAsType(source, R.id.home_page_welcome, "field 'mTvWelcome'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.home_page_date, "field 'mTvDate'", TextView.class);
        target.mIvWeather = Utils.findRequiredViewAsType(source, R.id.home_page_weather, "field 'mIvWeather'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorHomeFragment target = this.target;
        // A null target means unbind has already run, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the guard above catches any later call.
        this.target = null;

        // Nulling every bound field lets the views be collected once the fragment's view is gone,
        // even while the fragment instance lives on.
        target.mCoordinatorLayout = null;
        target.mAppBarLayout = null;
        target.mBanner = null;
        target.mToolbar = null;
        target.mIvToolbarIcon = null;
        target.mTvTitle = null;
        target.mScanContainer = null;
        target.mIvScan = null;
        target.mVerticalTabLayout = null;
        target.mTvWelcome = null;
        target.mTvDate = null;
        target.mIvWeather = null;
        target.mRefreshLayout = null;
        target.mLayoutTitle = null;
    }
}
