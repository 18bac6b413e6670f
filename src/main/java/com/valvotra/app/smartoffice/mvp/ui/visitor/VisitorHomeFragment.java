/*
 * Builds the visitor-mode home screen. It has a collapsing app bar with a toolbar, a greeting
 * chosen by time of day, today's date with a Chinese weekday, a one-image banner, and a vertical
 * tab layout whose single "add device" tab hosts VisitorAddDeviceFragment. The title area and the
 * scan area both open the same leave-visitor-mode dialog as that fragment. An app bar offset
 * listener recolours the title, texts, scan icon and status bar as the bar moves between expanded,
 * partly collapsed and collapsed. It uses a toolbar height captured once in a pre-draw listener.
 * Views are bound by ButterKnife in initView and unbound in onDestroyView.
 */
package com.valvotra.app.smartoffice.mvp.ui.visitor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.bumptech.glide.Glide;
import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.comm.router.IRouterLoginProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.activity.PrivacyActivity;
import com.valvotra.app.tools.utils.TimeUtils;
import com.valvotra.app.uikit.view.verticaltab.VerticalTabLayout;
import com.valvotra.app.uikit.view.verticaltab.widget.VerticalTabItem;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;

import app.ble.DateUtils;

import common.util.AppContext;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import model.PageInfo;

import prefs.PrefsUtils;

import listener.SingleClickListener;

public class VisitorHomeFragment extends SimpleFragment {

    @BindView(R.id.activity_coor_app_bar)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.home_page_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar_scan)
    ImageView mIvScan;
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.toolbar_scan_container)
    LinearLayout mScanContainer;
    @BindView(R.id.toolbar_icon)
    ImageView mIvToolbarIcon;
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.tablayout)
    VerticalTabLayout mVerticalTabLayout;

    @BindView(R.id.swipe_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.home_page_weather)
    ImageView mIvWeather;
    @BindView(R.id.home_page_welcome)
    TextView mTvWelcome;
    @BindView(R.id.home_page_date)
    TextView mTvDate;

    /**
     * Read only in initView and not assigned in this class, so it stays false and
     * statusBarDarkFont receives true.
     */
    boolean isStatusBarDark;
    Unbinder unbinder;
    /**
     * Guards the pre-draw listener so the toolbar height is captured only on the first draw.
     */
    private boolean toolbarHeightMeasured = false;
    /**
     * Toolbar height in pixels; it is 0 until the first pre-draw, so before that any nonzero
     * offset smaller than the scroll range takes the intermediate branch.
     */
    private int height;
    private VectorDrawableCompat homeSwitchIcon;
    /**
     * One shared drawable whose tint is changed per app bar state and reassigned to mIvScan after
     * each change.
     */
    private VectorDrawableCompat scanIcon;

    @Override
    public AppCompatActivity getAppActivity() {
        return getMainActivity();
    }

    public static VisitorHomeFragment newInstance() {
        VisitorHomeFragment fragment = new VisitorHomeFragment();
        return fragment;
    }

    public VisitorMainActivity getMainActivity() {
        return (VisitorMainActivity) getActivity();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run first: all @BindView fields are null until this binding, and the unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, getRootView());

        ImmersionBar.with(mContentActivity).statusBarDarkFont(!isStatusBarDark, 0.2f).titleBar(mToolbar).init();
        ((VisitorMainActivity) mContentActivity).setSupportActionBar(mToolbar);
        ((VisitorMainActivity) mContentActivity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((VisitorMainActivity) mContentActivity).getSupportActionBar().setDisplayShowTitleEnabled(false);
        homeSwitchIcon = VectorDrawableCompat.create(((VisitorMainActivity) mContentActivity).getResources(), R.drawable.ic_homepage_switch, null);
        scanIcon = VectorDrawableCompat.create(((VisitorMainActivity) mContentActivity).getResources(), R.drawable.ic_scan_black, null);
        // Pull-to-refresh is turned off, so the RefreshLayout never starts a refresh on this
        // screen.
        mRefreshLayout.setEnableRefresh(false);
        // Registers the height observer and the offset listener before the first layout, so the
        // first offset callbacks already see them.
        setupAppBarListener();

        Calendar instance = Calendar.getInstance();
        String dayString ;
        // Calendar.DAY_OF_WEEK is 1 to 7, so the default branch is only a fallback that also
        // yields Sunday.
        switch (instance.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayString = "周日";
                break;
            case Calendar.MONDAY:
                dayString = "周一";
                break;
            case Calendar.TUESDAY:
                dayString = "周二";
                break;
            case Calendar.WEDNESDAY:
                dayString = "周三";
                break;
            case Calendar.THURSDAY:
                dayString = "周四";
                break;
            case Calendar.FRIDAY:
                dayString = "周五";
                break;
            case Calendar.SATURDAY:
                dayString = "周六";
                break;

            default:
                dayString = "周日";
                break;
        }
        // MONTH is zero-based, hence the +1. For example, Thursday 5 March gives "3月5日.周四".
        mTvDate.setText(String.format(Locale.CHINA, "%d月%d日.%s",
                instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH), dayString));


        mIvToolbarIcon.setImageDrawable(((VisitorMainActivity) mContentActivity).getResources().getDrawable(R.mipmap.ic_navigation_end));
        mTvTitle.setText("游客模式");
        mTvTitle.setTextColor(((VisitorMainActivity) mContentActivity).getResources().getColor(R.color.deli_message_info_color));


        Date now = new Date();
        // The bounds are built by appending clock times to TimeUtils.getCurrentDate(), and
        // before/after are strict. So the morning runs only strictly between 06:00:00 and
        // 11:59:59, and the afternoon strictly between 12:00:00 and 18:59:59. The exact instants
        // 06:00:00 and 12:00:00, and moments such as 11:59:59.5, fall through to the evening
        // greeting.
        if (now.before(DateUtils.parseDate(TimeUtils.getCurrentDate() + " 11:59:59", "yyyy-MM-dd HH:mm:ss"))
                && now.after(DateUtils.parseDate(TimeUtils.getCurrentDate() + " 06:00:00", "yyyy-MM-dd HH:mm:ss"))) {
            mTvWelcome.setText("早上好，示例办公用户");
        } else if (now.before(DateUtils.parseDate(TimeUtils.getCurrentDate() + " 18:59:59", "yyyy-MM-dd HH:mm:ss"))
                && now.after(DateUtils.parseDate(TimeUtils.getCurrentDate() + " 12:00:00", "yyyy-MM-dd HH:mm:ss"))) {
            mTvWelcome.setText("下午好，示例办公用户");
        } else {
            mTvWelcome.setText("晚上好，示例办公用户");
        }
        initBanner();

        // Both areas get separate listener instances, but both route to showDialog.
        mLayoutTitle.setOnClickListener(getSingleClickListener());
        mScanContainer.setOnClickListener(getSingleClickListener());
    }

    private void initBanner() {
        // Exactly one hard-coded image and one tip are shown; the two lists are passed together to
        // setData.
        List<String> imgs = new ArrayList<>();
        imgs.add("https://files.example/banner/banner_default.png");

        List<String> tips = new ArrayList<>();
        tips.add("默认banner");

        // Each page is filled through loadBannerImage with the URL for that position.
        mBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, view, s, i) -> loadBannerImage(banner, view, s, i));

        mBanner.setData(imgs, tips);

        // With a single image this is false, so the banner does not auto-rotate.
        mBanner.setAutoPlayAble(imgs.size() > 1); // 是否轮播
    }

    private void loadBannerImage(BGABanner banner, ImageView view, String s, int i) {
        // The same mipmap serves as both the placeholder and the error image, and dontAnimate
        // avoids a fade when the image swaps in.
        Glide.with(mContentActivity).load(s).error(R.mipmap.img_banner_empty).placeholder(R.mipmap.img_banner_empty).dontAnimate().into(view);
    }


    /**
     * The height observer is added first, so height is usually set by the first draw before any
     * scroll offset arrives.
     */
    private void setupAppBarListener() {
        observeToolbarHeight();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The listener is never removed, so callbacks after the fragment is detached are
                // ignored rather than touching its resources.
                if (isAdded()) {
                    onAppBarOffsetChanged(appBarLayout, verticalOffset);
                }
            }
        });
    }

    private AppBarState appBarState = AppBarState.EXPANDED;

    /**
     * verticalOffset is 0 when fully expanded and grows more negative as the bar collapses. The
     * branches cover offset 0, a full collapse, |offset| above the toolbar height, and everything
     * between 0 and that height.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offSet) {
        if (offSet == 0) {
            //完全展开
            if (appBarState != AppBarState.EXPANDED) {
                // Re-entering the expanded state resets all colours once; repeated zero offsets
                // skip the work because the state is already EXPANDED.
                appBarState = AppBarState.EXPANDED;
                mTvTitle.setTextColor(((VisitorMainActivity) mContentActivity).getResources().getColor(R.color.deli_message_info_color));
                mTvWelcome.setTextColor(((VisitorMainActivity) mContentActivity).getResources().getColor(R.color.deli_color_black));
                mTvDate.setTextColor(((VisitorMainActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
                mIvToolbarIcon.setImageDrawable(((VisitorMainActivity) mContentActivity).getResources().getDrawable(R.mipmap.ic_navigation_end));
                mIvToolbarIcon.invalidate();
                scanIcon.setTint(((VisitorMainActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
                mIvScan.setImageDrawable(scanIcon);
                mIvScan.invalidate();
                // The light status bar flag needs API 23 or later, so older devices keep only the
                // fullscreen layout flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((VisitorMainActivity) mContentActivity).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } else if (Math.abs(offSet) >= appBarLayout.getTotalScrollRange()) {
            //完全折叠
            mTvTitle.setTextColor(((VisitorMainActivity) mContentActivity).getResources().getColor(R.color.deli_message_info_color));
            // The collapsed branch has no state check, so it reapplies the collapsed colours and
            // the white scan tint on every callback while the bar stays collapsed.
            mIvToolbarIcon.setImageDrawable(((VisitorMainActivity) mContentActivity).getResources().getDrawable(R.mipmap.ic_navigation_end));
            mIvToolbarIcon.invalidate();
            scanIcon.setTint(((VisitorMainActivity) mContentActivity).getResources().getColor(R.color.deli_color_white));
            mIvScan.setImageDrawable(scanIcon);
            mIvScan.invalidate();
            appBarState = AppBarState.COLLAPSED;
            ((VisitorMainActivity) mContentActivity).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Math.abs(offSet) > height) {
            //渐变状态
            //计算过度变化0~1
            float radio = 1 - (float) height / Math.abs(offSet);
            // radio = 1 − height/|offset|. For example, with height 150 and offset −300, radio is
            // 0.5 and alpha is 127.5. radio grows toward 1 − height/totalScrollRange as the bar
            // closes.
            float alpha = radio * 255;
            // The first callback that enters the intermediate range only records the state.
            // Colours change from the next intermediate callback on.
            if (appBarState != AppBarState.INTERNEDIATE) {
                appBarState = AppBarState.INTERNEDIATE;
            } else {
                // Below 0.67 the alpha is inverted, so radio 0.5 gives dark grey text at alpha
                // 127. At 0.67 and above, the scan icon turns white at alpha while the texts fade:
                // radio 0.8 gives icon alpha 204 and text alpha 51.
                if (radio < 0.67) {
                    alpha = 255 - alpha;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ((VisitorMainActivity) mContentActivity).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    scanIcon.setTint(Color.argb((int) alpha, 51, 51, 51));
                    mTvWelcome.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                    mTvDate.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                } else {
                    ((VisitorMainActivity) mContentActivity).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    scanIcon.setTint(Color.argb((int) alpha, 255, 255, 255));
                    mTvWelcome.setTextColor(Color.argb(255 - (int) alpha, 51, 51, 51));
                    mTvDate.setTextColor(Color.argb(255 - (int) alpha, 51, 51, 51));
                }
                mIvScan.setAlpha(alpha);

                mIvScan.setImageDrawable(scanIcon);
                mIvScan.invalidate();
                return;
            }
        } else {
            //展开切换到关闭状态
            mTvTitle.setTextColor(((VisitorMainActivity) mContentActivity).getResources().getColor(R.color.deli_message_info_color));
            // Offsets between 0 and the toolbar height restore the expanded colours but leave
            // appBarState unchanged, so it can still read INTERNEDIATE or COLLAPSED here.
            mTvWelcome.setTextColor(((VisitorMainActivity) mContentActivity).getResources().getColor(R.color.deli_color_black));
            mTvDate.setTextColor(((VisitorMainActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
            mIvToolbarIcon.setImageDrawable(((VisitorMainActivity) mContentActivity).getResources().getDrawable(R.mipmap.ic_navigation_end));
            mIvToolbarIcon.invalidate();
            scanIcon.setTint(((VisitorMainActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
            mIvScan.setImageDrawable(scanIcon);
            mIvScan.invalidate();
        }
    }


    /**
     * The listener is never removed and always returns true, so every frame still draws; after the
     * first pass it does nothing.
     */
    private void observeToolbarHeight() {
        mCoordinatorLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!toolbarHeightMeasured) {
                    height = mToolbar.getMeasuredHeight();
                    toolbarHeightMeasured = true;
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Tabs are built in initData, which relies on initView having already bound
        // mVerticalTabLayout.
        initTabLayout();
    }

    private void initTabLayout() {
        VerticalTabAdapter adapter = new VerticalTabAdapter();
        mVerticalTabLayout.setTabAdapter(adapter, 0);
        // The fragment list must line up with the adapter's tab count; here one fragment matches
        // the single tab. setupWithFragment places it in R.id.webview_container.
        List<Fragment> contentFragments = new ArrayList(adapter.getCount());
        VisitorAddDeviceFragment fragment = VisitorAddDeviceFragment.newInstance();
        contentFragments.add(fragment);
        mVerticalTabLayout.setupWithFragment(getChildFragmentManager(), R.id.webview_container, contentFragments);
    }


    /**
     * Tracks the last app bar state so the expanded and intermediate branches can skip repeated
     * work; INTERNEDIATE is spelled as it is used above.
     */
    private enum AppBarState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use means a second onDestroyView skips unbinding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Compares by identity against the bound views; the two branches do the same
                // thing.
                if (v == mLayoutTitle) {
                    showDialog();
                } else if (v == mScanContainer) {
                    showDialog();
                }
            }
        };
    }

    /**
     * Follows the same login-or-privacy flow as VisitorAddDeviceFragment: login finishes the host
     * only once navigation arrives, and the privacy route finishes it immediately.
     */
    private void showDialog() {
        DialogHelper.Companion.createConfirmDialog(mContentActivity, "登录示例办公",
                "登录示例办公享受更多智能设备服务，是否退出游客模式？", "去登录", "取消", true,
                new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        if (PrefsUtils.getBoolean(mContentActivity, "has_accept_privacy", false)) {
                            RouterHelper.getProvider(IRouterLoginProvider.class).navigateToLoginWithCallback(mContentActivity, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    ((VisitorMainActivity) mContentActivity).finish();
                                }
                            });

                        } else {
                            //跳转到隐私弹窗
                            Intent intent = new Intent(mContentActivity, PrivacyActivity.class);
                            startActivity(intent);
                            ((VisitorMainActivity) mContentActivity).finish();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).showDialog(getChildFragmentManager());
    }


    /**
     * Serves the vertical tab layout from a fixed list with a single PageInfo. getIcon copies that
     * entry's pageNumber, pageSize, pageKey, pageTag and pageCount fields into the icon, URL and
     * indicator options of the builder.
     */
    private class VerticalTabAdapter implements tab.VerticalTabAdapter {

        List<PageInfo> tabItems = new LinkedList<>();

        VerticalTabAdapter() {
            tabItems.add(new PageInfo(
                    R.mipmap.ic_home_add_selected,
                    R.mipmap.ic_home_add_normal,
                    R.mipmap.ic_home_selection,
                    "添加设备"));
        }


        @Override
        public int getCount() {
            // Always 1, because the constructor adds exactly one entry.
            return tabItems.size();
        }

        @Override
        public VerticalTabItem.TabIconOptions getIcon(int position) {
            PageInfo pageInfo = tabItems.get(position);
            return new VerticalTabItem.TabIconOptions.TabIconOptionsBuilder()
                    .setIcon(pageInfo.pageNumber, pageInfo.pageSize)
                    .setIconUrl(pageInfo.pageKey, pageInfo.pageTag)
                    .setIndicator(pageInfo.pageCount)
                    .setIconGravity(Gravity.TOP)
                    .setIconMargin(AppContext.dp2px(mContentActivity,2))
                    .setIconSize(AppContext.dp2px(mContentActivity,85), AppContext.dp2px(mContentActivity,60))
                    .setSelectedIconSize(AppContext.dp2px(mContentActivity,85), AppContext.dp2px(mContentActivity,60))
                    .build();
        }

        @Override
        public VerticalTabItem.TabTitleOptions getTitle(int position) {
            PageInfo pageInfo = tabItems.get(position);
            return new VerticalTabItem.TabTitleOptions.TabTitleOptionsBuilder()
                    .setContent(pageInfo.mTitle)
                    .setTextColor(0XFF5D85E0, 0XFF666666)
                    .build();
        }

        @Override
        public VerticalTabItem.TabBadgeOptions getBadge(int position) {
            // Returns null for every position.
            return null;
        }

        @Override
        public int getNormalBackground(int position) {
            // Backgrounds are colour resource ids that are the same for every position; only
            // selection changes them.
            return R.color.tab_item_normal_bg_color;
        }

        @Override
        public int getSelectedBackground(int position) {
            return R.color.deli_color_white;
        }

    }

}
