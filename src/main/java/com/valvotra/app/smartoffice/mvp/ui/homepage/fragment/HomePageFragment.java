/*
 * Runs the home screen: a collapsing toolbar over a date and greeting header, an ad banner, and a
 * vertical tab strip whose tabs host device-group, cloud-app and company pages. Data moves in a
 * fixed chain: initView asks GroupHomePresenter for groups, onGroupList picks the current
 * organisation and stores it in UserSession (or in the experience ConfigInfo), handleIntentExtras
 * starts the ad, privacy, cloud-app and device loads, and onHomePageZipLoaded fills the local DAOs
 * before setupTabs rebuilds tabs and child fragments from them. The orgId field, selectedTabIndex
 * and cloudApps are shared across these callbacks. Global flags in AppConstants keep update
 * dialogs, popup ads and notices from showing twice in one process. Toolbar colours follow the
 * AppBarLayout offset.
 */
package com.valvotra.app.smartoffice.mvp.ui.homepage.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.dao.DeviceInfoDao;
import com.valvotra.app.comm.dao.GroupDeviceInfoDao;
import com.valvotra.app.comm.entity.appmanager.AppUpdateInfo;
import com.valvotra.app.comm.entity.appmanager.PrivacyVersionInfo;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.comm.entity.device.DeviceInfo;
import com.valvotra.app.comm.entity.device.GroupDeviceInfo;
import com.valvotra.app.comm.entity.enums.AppOpenTypeEnum;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.comm.entity.enums.GroupTypeEnum;
import com.valvotra.app.comm.entity.enums.OperateAdActivityCodeEnum;
import com.valvotra.app.comm.entity.enums.OperateAdSceneEnum;
import com.valvotra.app.comm.entity.global.CloseNotify;
import com.valvotra.app.comm.entity.global.WeatherInfo;
import com.valvotra.app.comm.entity.homepage.HomePageZipInfo;
import com.valvotra.app.comm.entity.homepage.HomeSelectedDeviceModel;
import com.valvotra.app.comm.entity.homepage.SwitchGroupModel;
import com.valvotra.app.comm.entity.integration.CloudApp;
import com.valvotra.app.comm.entity.integration.CloudAppsData;
import com.valvotra.app.comm.entity.login.ShowGuidanceInstance;
import com.valvotra.app.comm.entity.operate.OperateAdModel;
import com.valvotra.app.comm.entity.user.UserInfoModel;
import com.valvotra.app.comm.router.IRouterCompanyProvider;
import com.valvotra.app.comm.router.IRouterDeviceProvider;
import com.valvotra.app.comm.router.IRouterLoginProvider;
import com.valvotra.app.comm.router.IRouterToolsProvider;
import com.valvotra.app.comm.router.IRouterUserProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.deiui.feedback.dialog.BaseDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DeiUiDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DeiUiUpgradeDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.http.model.DownloadBean;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.http.utils.FileDownloader;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.mvp.ui.homepage.activity.SmartOfficeAccessActivity;
import com.valvotra.app.tools.service.CustomNotificationJobIntentService;
import com.valvotra.app.tools.service.DownloadService;
import com.valvotra.app.tools.utils.OperateAdUtils;
import com.valvotra.app.tools.utils.PermissionsUtil;
import com.valvotra.app.tools.utils.TimeUtils;
import com.valvotra.app.tools.utils.UriRouter;
import com.valvotra.app.uikit.utils.DialogUtils;
import com.valvotra.app.uikit.utils.ImageLoader;
import com.valvotra.app.uikit.view.guide.core.Controller;
import com.valvotra.app.uikit.view.verticaltab.VerticalTabLayout;
import com.valvotra.app.uikit.view.verticaltab.widget.TabView;
import com.valvotra.app.uikit.view.verticaltab.widget.VerticalTabItem;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.quick.qt.analytics.QtTrackAgent;

import entity.ConfigInfo;
import session.DeviceManager;
import session.UserSession;

import app.AppContext;

import app.bus.RxBus;

import listener.SingleClickListener;

import util.DensityUtils;

import app.dao.group.GroupDao;
import app.dao.group.GroupDaoManager;
import app.dao.group.GroupDetailDao;
import app.dao.group.GroupUserDetailDao;

import com.valvotra.app.uikit.view.guide.NewbieGuide;
import com.valvotra.app.uikit.view.guide.listener.OnGuideChangedListener;
import com.valvotra.app.uikit.view.guide.model.RelativeGuide;
import com.valvotra.app.uikit.view.guide.model.GuidePage;

import app.dao.home.HomeDaoManager;

import model.PageInfo;

import prefs.PrefsUtils;

import app.presenter5.GroupHomePresenter;

import session.DeviceState;
import session.SessionInfo;

import tab.VerticalTabAdapter;

import app.ble.DateUtils;
import app.ble.PackageInfoHelper;
import app.ble.ScreenUtils;

import view.HomeView;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observer;

import me.jessyan.autosize.AutoSize;

/**
 * 首页
 *
 */
public class HomePageFragment extends BaseFragment implements HomeView, OnRefreshListener {

    /**
     * REQUEST_SCAN goes to the scanner provider, while REQUEST_COMPANY_SELECT and
     * REQUEST_USER_INFO come back through onActivityResult; location permission is matched against
     * a literal 12 instead of a constant here.
     */
    public static final int REQUEST_SCAN = 1;
    public static final int REQUEST_COMPANY_SELECT = 2;

    public static final int REQUEST_USER_INFO = 3;
    /**
     * The two storage codes choose the download path that onRequestPermissionsResult starts once
     * access is granted: 4 starts the background DownloadService for a normal update, and 5 starts
     * the progress-dialog download for a forced update.
     */
    public static final int REQUEST_DOWNLOAD_PERMISSION = 4;
    public static final int REQUEST_STORAGE_PERMISSION = 5;

    Unbinder unbinder;

    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.home_page_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar_icon)
    ImageView mIvToolbarIcon;
    @BindView(R.id.swipe_layout)
    com.scwang.smart.refresh.layout.api.RefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar_scan)
    ImageView mIvScan;
    @BindView(R.id.toolbar_device)
    ImageView mIvAllProduct;
    @BindView(R.id.tablayout)
    VerticalTabLayout mVerticalTabLayout;
    @BindView(R.id.activity_coor_app_bar)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.home_page_welcome)
    TextView mTvWelcome;
    @BindView(R.id.home_page_date)
    TextView mTvDate;
    @BindView(R.id.home_page_weather)
    ImageView mIvWeather;

    /**
     * Set in onHiddenChanged when the fragment is hidden; initView and the re-show path use a dark
     * status-bar font only when the toolbar was not collapsed, because the collapsed toolbar uses
     * white icons.
     */
    boolean hiddenCollapsed;//隐藏前是否吸顶
    /**
     * Guards buildToolbarMeasure so the toolbar height is read only once, on the first pre-draw
     * pass.
     */
    private boolean toolbarMeasured = false;
    /**
     * Measured toolbar height in pixels, used by updateToolbarStyle as the offset where fading
     * starts; it stays 0 until the first pre-draw.
     */
    private int height;
    /**
     * Starts as EXPANDED, so the first offset of 0 does not repaint; the expanded branch repaints
     * only when coming back from another state.
     */
    private ScrollState scrollState = ScrollState.EXPANDED;
    /**
     * The three tinted vectors are created once in initView and re-tinted in place by
     * updateToolbarTitle and updateToolbarStyle instead of being recreated.
     */
    private VectorDrawableCompat scanIcon;
    private VectorDrawableCompat switchIcon;
    private VectorDrawableCompat deviceIcon;
    private ClickListener clickListener = new ClickListener();
    /**
     * The fragment's current organisation id, compared against intent extras and the loaded group
     * list; in experience mode it can stay empty while the org lives in ConfigInfo.
     */
    private String orgId;
    private UserInfoModel userInfo;
    /**
     * Target folder for downloaded packages; a file is named app name + "_V" + version + "_.apk",
     * for example version 2.1 gives name_V2.1_.apk.
     */
    private String updateDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Northwind/updates/";
    /**
     * null means the user has not picked a tab yet, and setupTabs then falls back to index 0; it
     * is reset to null on a new intent or company selection so the requested group or device token
     * decides the tab instead.
     */
    private Integer selectedTabIndex = null;
    private AppUpdateInfo updateInfo;
    private TabAdapter tabAdapter;
    /**
     * While true, the first device group seen in setupTabs may force tab 1 when no group or token
     * was requested; it is cleared after the first group that has a device list.
     */
    private boolean firstLoad = true;
    /**
     * Filled by onCloudApps; buildTabItems and setupTabs both append one entry per app in this
     * list's order, so app tab titles and app pages line up.
     */
    private List<CloudApp> cloudApps = new ArrayList<>();
    /**
     * Remembers which tab layout already carries the selection listener, so repeated setupTabs
     * calls do not stack listeners, and a recreated view still gets one.
     */
    private VerticalTabLayout listenedTabLayout;
    /**
     * Created once in onResume and disposed in onDestroy, so resuming again does not add a second
     * switch-group subscriber.
     */
    private io.reactivex.disposables.Disposable switchGroupSubscription;

    //定位
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Toolbar states by scroll offset; INTERNEDIATE covers offsets past one toolbar height but
     * short of the full scroll range.
     */
    private enum ScrollState { //标题栏状态
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE;
    }

    /**
     * The presenter returned here is cast to GroupHomePresenter at every call site in this class.
     */
    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getOfficeActivity();
    }

    /**
     * Takes no arguments; all state comes from UserSession, DeviceManager and the host activity's
     * intent.
     */
    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    /**
     * Callers throughout this class assume the host is SmartOfficeAccessActivity; any other host
     * makes this cast throw.
     */
    public SmartOfficeAccessActivity getOfficeActivity() {
        return (SmartOfficeAccessActivity) getActivity();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come first because every view field used below is injected by this call.
        unbinder = ButterKnife.bind(this, getRootView());
        // The dark font flag is the inverse of hiddenCollapsed, so a first show, where the flag is
        // false, uses dark status-bar text over the light expanded header.
        ImmersionBar.with(mContentActivity)
                .statusBarDarkFont(!hiddenCollapsed, 0.2f)
                .titleBar(mToolbar)
                .init();
        ((SmartOfficeAccessActivity) mContentActivity).setSupportActionBar(mToolbar);
        ((SmartOfficeAccessActivity) mContentActivity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((SmartOfficeAccessActivity) mContentActivity).getSupportActionBar().setDisplayShowTitleEnabled(false);

        // These drawables are shared by the toolbar icons and re-tinted as the app bar scrolls.
        switchIcon = VectorDrawableCompat.create(((SmartOfficeAccessActivity) mContentActivity).getResources(), R.drawable.ic_homepage_switch, null);
        scanIcon = VectorDrawableCompat.create(((SmartOfficeAccessActivity) mContentActivity).getResources(), R.drawable.ic_scan_black, null);
        deviceIcon = VectorDrawableCompat.create(((SmartOfficeAccessActivity) mContentActivity).getResources(), R.drawable.ic_index_device, null);

        // The fragment itself handles pull-to-refresh through onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setHeaderInsetStart(20);
        // Needs the bound app bar and coordinator layout, so it must run after ButterKnife
        // binding.
        setupAppBarListener();
        mLayoutTitle.setOnClickListener(getSingleClickListener());
        ((SmartOfficeAccessActivity) mContentActivity).findViewById(R.id.home_page_welcome).setOnClickListener(getSingleClickListener());

        // Outside experience mode, a cached org name makes the cached org id and name the starting
        // title and orgId until group data arrives; the loadGroups call that follows starts the
        // chain that ends in onGroupList or onGroupListUpdated.
        if (!DeviceManager.getInstance().isExperience()) {
            if (!TextUtils.isEmpty(UserSession.getOrgName(mContentActivity))) {
                orgId = UserSession.getOrgId(mContentActivity);
                mTvTitle.setText(UserSession.getOrgName(mContentActivity));
            }

        }
        ((GroupHomePresenter) getPresenter()).loadGroups(UserSession.getUserId(mContentActivity));

        // The scan and all-devices icons share the same single-click listener, which tells them
        // apart by view identity.
        mIvScan.setOnClickListener(clickListener);
        mIvAllProduct.setOnClickListener(clickListener);

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value maps to a
        // short Chinese weekday; Sunday is also the starting value.
        Calendar calendar = Calendar.getInstance();
        String weekDay = "周日";
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                weekDay = "周日";
                break;
            case 2:
                weekDay = "周一";
                break;
            case 3:
                weekDay = "周二";
                break;
            case 4:
                weekDay = "周三";
                break;
            case 5:
                weekDay = "周四";
                break;
            case 6:
                weekDay = "周五";
                break;
            case 7:
                weekDay = "周六";
                break;
        }
        // Calendar.MONTH is zero-based, hence the +1: Thursday 5 March is shown as "3月5日.周四".
        mTvDate.setText(String.format(Locale.CHINA, "%d月%d日.%s", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), weekDay));
        // The closing notice is requested only when none is already on screen; onCloseNotify sets
        // and clears the flag, so a recreated fragment does not stack a second notice.
        if (!AppConstants.isNoticeShowing) {
            ((GroupHomePresenter) presenter).loadCloseNotify();
        }
        // Reads update info stored in preferences; no network request happens here.
        checkUpdate();

        // A cached group detail for the session org overrides the title, showing the
        // end-experience label in experience mode and the group name otherwise.
        if (!TextUtils.isEmpty(UserSession.getOrgId(mContentActivity))) {
            GroupDetailModel groupDetailModel = GroupDaoManager.getInstance().getGroupDetailDao().findByOrgId(UserSession.getOrgId(mContentActivity));
            if (groupDetailModel != null) {
                if (DeviceManager.getInstance().isExperience()) {
                    mTvTitle.setText("结束体验");
                } else {
                    mTvTitle.setText(groupDetailModel.getName());
                }
            }
        }

    }

    @Override
    public void onPrivacyVersion(PrivacyVersionInfo privacyVersionInfo) {
        // A stored version of 0 means none was saved yet, and only a saved non-zero version lower
        // than the server's clears the privacy acceptance: stored 2 and server 3 clears it, stored
        // 0 just records the new version. startLocation later reads the acceptance flag.
        if (privacyVersionInfo != null) {
            if (PrefsUtils.getInt(mContentActivity, "key_privacy_version", 0) != 0) {
                if (PrefsUtils.getInt(mContentActivity, "key_privacy_version", 0) < privacyVersionInfo.getVersion()) {
                    //需要重新展示
                    PrefsUtils.putBoolean(mContentActivity, "has_accept_privacy", false);
                }
            }
            // The server version is stored whether or not acceptance was reset, so each version
            // triggers the reset at most once.
            PrefsUtils.putInt(mContentActivity, "key_privacy_version", privacyVersionInfo.getVersion());
        }
    }

    /**
     * Shows a two-page guide under the label home_page_guide, first over the title bar and then
     * over the tab strip; neither page closes on outside taps, only through its own dismiss view.
     * When the guide is removed it asks for popup ads with the guide flag set. handleIntentExtras
     * reads the same label from the NewbieGuide shared preferences to decide whether popups may
     * load without waiting for this guide.
     */
    private void showGuide() {
        NewbieGuide.with(this).setLabel("home_page_guide")
                .addGuidePage(GuidePage.newInstance().addHighLight(mLayoutTitle, new RelativeGuide(R.layout.guide_one_layout, Gravity.BOTTOM, ScreenUtils.dip2px(5))).setDismissViewId(R.id.iv_guide_one).setEverywhereCancelable(false))
                .addGuidePage(GuidePage.newInstance().addHighLight(mVerticalTabLayout, new RelativeGuide(R.layout.guide_two_layout, Gravity.RIGHT, ScreenUtils.dip2px(5))).setDismissViewId(R.id.iv_guide_two).setEverywhereCancelable(false))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onRemoved(Controller controller) {
                        requestPopupAds(true);
                    }

                    @Override
                    public void onShowed(Controller controller) {

                    }
                })
                .show();
    }

    /**
     * Shows an upgrade dialog from the update info saved under the key "update"; nothing happens
     * without a download URL. A forced update blocks normal use until the user updates or quits,
     * while a normal update can be dismissed for the rest of the process.
     */
    private void checkUpdate() {

        // The stored object may be absent, giving null and skipping the whole dialog path.
        updateInfo = (AppUpdateInfo) PrefsUtils.getObject(mContentActivity, "update");
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getUrl())) {
            List<String> response = null;
            try {
                if (!TextUtils.isEmpty(updateInfo.getDescription())) {
                    // The description is split on the full-width semicolon, so "A；B" becomes two
                    // list lines; an empty description leaves the list null.
                    response = Arrays.asList(updateInfo.getDescription().split("；"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                // If splitting throws, the dialog falls back to a single default line.
                response = new ArrayList<>();
                response.add("修复了部分bug");
            }


            // A forced dialog cannot be cancelled by touch or the cancel flag; only the back key,
            // handled below, gets the user out.
            if ("force".equals(updateInfo.getUpgrade_type())) {
                DeiUiUpgradeDialogFragment forceDialog = new DeiUiUpgradeDialogFragment.Builder()
                        .setUpgradeList(response)
                        .cancelTouchOut(false)
                        .cancelable(false)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Restores AutoSize density adaptation, which is cancelled right
                                // before show so the dialog draws with unscaled density.
                                AutoSize.autoConvertDensityOfGlobal(mContentActivity);
                            }
                        })
                        .setDialogActionListener(new DeiUiUpgradeDialogFragment.OnDialogActionListener() {
                            @Override
                            public void onButtonClick() {
                                // When this returns true the download starts at once; otherwise
                                // the same download is started from onRequestPermissionsResult
                                // when code 5 reports a grant.
                                if (PermissionsUtil.requestWriteStoragePermission(HomePageFragment.this, REQUEST_STORAGE_PERMISSION)) {
                                    downloadApkWithProgress();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .build();
                // The key listener is attached on show because the fragment's underlying Dialog
                // exists only after it has been shown.
                forceDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        if (forceDialog == null || forceDialog.getDialog() == null) {
                            return;
                        }
                        forceDialog.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Back dismisses the forced dialog and asks whether to quit:
                                // cancel shows it again under the same update-id tag, and confirm
                                // kills background processes, finishes the activity and exits the
                                // VM.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    forceDialog.dismiss();
                                    DialogHelper.INSTANCE.showConfirmDialog(mContentActivity, "", "确定要退出吗？", getString(R.string.confirm), getString(R.string.cancel), true, new DialogHelper.ConfirmDialogListener() {
                                        @Override
                                        public void onCancelClick() {
                                            forceDialog.show(getChildFragmentManager(), updateInfo.getId());
                                        }

                                        // Exiting is the only way past a forced update without
                                        // installing it.
                                        @Override
                                        public void onConfirmClick() {
                                            ((ActivityManager) ((SmartOfficeAccessActivity) mContentActivity).getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(((SmartOfficeAccessActivity) mContentActivity).getPackageName());
                                            ((SmartOfficeAccessActivity) mContentActivity).finish();
                                            System.exit(0);
                                        }
                                    }).show(getChildFragmentManager(), "");
                                }
                                // Returning false leaves the key event unconsumed, so the dialog's
                                // own back handling still runs after the confirm dialog is shown.
                                return false;
                            }
                        });
                    }
                });
                // Title, content heading, button text and logo are set on the built fragment
                // rather than through the builder.
                forceDialog.setTitle("发现新版本");
                forceDialog.setContentTitle("更新内容");
                forceDialog.setBtnStr("立即更新");
                forceDialog.setLogoDrawableRes(R.mipmap.icon_launcher_round);
                // AppConstants.isUpdateHandled is process-wide: once a download starts or a normal
                // update is cancelled, later checkUpdate calls no longer show a dialog.
                if (!AppConstants.isUpdateHandled) {
                    AutoSize.cancelAdapt(mContentActivity);
                    forceDialog.show(getChildFragmentManager(), updateInfo.getId());
                }
            } else if ("normal".equals(updateInfo.getUpgrade_type())) {
                // A normal update may be dismissed by an outside touch; its button downloads in
                // the background after permission code 4.
                DeiUiUpgradeDialogFragment normalDialog = new DeiUiUpgradeDialogFragment.Builder()
                        .setUpgradeList(response)
                        .cancelTouchOut(true)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                AutoSize.autoConvertDensityOfGlobal(mContentActivity);
                            }
                        })
                        .setDialogActionListener(new DeiUiUpgradeDialogFragment.OnDialogActionListener() {
                            @Override
                            public void onButtonClick() {
                                if (PermissionsUtil.requestWriteStoragePermission(HomePageFragment.this, REQUEST_DOWNLOAD_PERMISSION)) {
                                    startDownloadService();
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling marks the update handled, so the dialog stays hidden
                                // until the process restarts.
                                AppConstants.isUpdateHandled = true;
                            }
                        })
                        .build();
                normalDialog.setTitle("发现新版本");
                normalDialog.setContentTitle("更新内容");
                normalDialog.setBtnStr("立即更新");
                normalDialog.setLogoDrawableRes(R.mipmap.icon_launcher_round);
                if (!AppConstants.isUpdateHandled) {
                    AutoSize.cancelAdapt(mContentActivity);
                    normalDialog.show(getChildFragmentManager(), updateInfo.getId());
                }

            }
        }
    }

    /**
     * Marks the update handled, shows a non-cancelable horizontal progress dialog, starts the file
     * download, and feeds progress from bus events into the dialog. ProgressDialog's default
     * maximum is 100, matching the percentage values set in observeDownloadProgress.
     */
    private void downloadApkWithProgress() {
        AppConstants.isUpdateHandled = true;
        ProgressDialog progressDialog = new ProgressDialog(mContentActivity);
        progressDialog.setTitle("正在下载...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The path matches the one used by startDownloadService, so both paths write the same file
        // name for a given version.
        FileDownloader.download(mContentActivity, updateInfo.getUrl(), updateDir + getString(R.string.app_name) + "_V" + updateInfo.getVersion() + "_.apk", null);
        // observeDownloadProgress also shows the dialog, so the key listener below is attached
        // after the dialog is already visible.
        observeDownloadProgress(progressDialog);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back exits the app only once progress reaches the maximum; before that back
                    // does nothing because the dialog is not cancelable and the listener returns
                    // false.
                    if (progressDialog.getProgress() == progressDialog.getMax()) {
                        ((ActivityManager) ((SmartOfficeAccessActivity) mContentActivity).getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(((SmartOfficeAccessActivity) mContentActivity).getPackageName());
                        ((SmartOfficeAccessActivity) mContentActivity).finish();
                        System.exit(0);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Hands the download to DownloadService and raises the global isDownloading flag; the URL and
     * path are the same as in the progress-dialog path.
     */
    private void startDownloadService() {
        AppConstants.isDownloading = true;
        DownloadService.start(mContentActivity, updateInfo.getUrl(), updateDir + getString(R.string.app_name) + "_V" + updateInfo.getVersion() + "_.apk");
    }

    /**
     * Shows the dialog and subscribes to DownloadBean events on the bus. Each event either reports
     * failure, which dismisses the dialog and clears isUpdateHandled so a later checkUpdate can
     * offer the forced update again, or carries byte counts that become a percentage. A stream
     * error subscribes again with the same dialog.
     */
    private void observeDownloadProgress(ProgressDialog progressDialog) {
        progressDialog.show();
        RxBus.getInstance().toObservable(DownloadBean.class).subscribe(new Observer<DownloadBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(DownloadBean response) {
                // A failed event ends progress display for this dialog; later events from the same
                // subscription still reach onNext.
                if (response.isFailed()) {
                    AppConstants.isUpdateHandled = false;
                    progressDialog.dismiss();
                    return;
                }
                //计算下载百分比实例
                int percentage = (int) Math.round(response.getBytesReaded() * 1.0 / response.getTotal() * 100);
                // The percentage is bytes read divided by total, times 100, rounded: 512000 of
                // 2048000 bytes gives 25.
                progressDialog.setProgress(percentage);
            }

            @Override
            public void onError(Throwable t) {
                // Resubscribing keeps progress flowing to the same dialog after a bus error.
                observeDownloadProgress(progressDialog);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Builds the banner from ads sorted in place by their natural order, keeping image URLs and
     * titles in parallel lists. With no ads one fallback image is shown, and autoplay runs only
     * when there is more than one image. Clicks index the sorted ads list, so a banner position
     * maps to the ad at the same index.
     */
    private void setupBanner(final List<OperateAdModel> ads) {
        List<String> bannerImages = new ArrayList<>();
        List<String> tips = new ArrayList<>();
        // A null ad list leaves both lists empty and leads to the fallback image.
        if (ads != null) {
            Collections.sort(ads);
            for (OperateAdModel ad : ads) {
                bannerImages.add(ad.getImg_url());
                tips.add(ad.getTitle());
            }
        }

        // Each banner slot is filled by loadBannerImage with that slot's URL.
        mBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, view, model, position) -> loadBannerImage(banner, view, model, position));
        // The fallback image has no matching ad, so clicks on it fail the size check below and do
        // nothing.
        if (bannerImages.isEmpty()) {
            bannerImages.add("https://file.example/banner/banner_e%2B2.0.png");
        }
        mBanner.setData(bannerImages, tips);
        // A single image would only repeat itself, so autoplay is switched off for one or zero
        // images.
        mBanner.setAutoPlayAble(bannerImages.size() > 1);
        mBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View convertView, @Nullable Object model, int position) {
                // The size check keeps the fallback image, or any position beyond the ad list,
                // from indexing a missing ad.
                if (ads.size() > position) {
                    String content_uri = ads.get(position).getContent_uri();
                    if (!TextUtils.isEmpty(content_uri)) {
                        // 轮播图点击统计
                        trackBannerClick("app-lc-user-lookbanner", content_uri, "1");

                        // Click tracking goes to a background job with the ad's place id and
                        // campaign id; scene "1" in the event above marks a banner click, and
                        // popups use "2".
                        Intent intent = new Intent();
                        intent.setAction("com.valvotra.app.smartoffice.action_track_ad_click");
                        intent.putExtra("key_place_id", ads.get(position).getId());
                        intent.putExtra("key_campaign_id", ads.get(position).getCampaign_id());
                        CustomNotificationJobIntentService.enqueueWork(mContentActivity, intent);

                        // When the installed app is older than the ad's android.min_version tag,
                        // the ad's link is swapped for a fixed in-app route.
                        String upperVersion = ads.get(position).getTags().get("android.min_version");
                        if (PackageInfoHelper.VersionCompareResult.CURRENT_SMALL == PackageInfoHelper.getInstance(mContentActivity).compareVersion(upperVersion)) {
                            content_uri = "delieplus://app/noPushAction";
                        }

                        // If following the link switched organisation, orgId is refreshed, the
                        // page is reloaded for the new org, and the link is dispatched again so it
                        // opens there.
                        UriRouter.RouteResult routeResult = UriRouter.dispatchAppLink(mContentActivity, content_uri, false);
                        if (routeResult.isOrgSwitched()) {
                            orgId = UserSession.getOrgId(mContentActivity);
                            handleIntentExtras();
                            UriRouter.dispatchAppLink(mContentActivity, content_uri, false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the banner image cropped to fill the view, using the same empty-banner image as
     * placeholder and error image.
     */
    private void loadBannerImage(BGABanner banner, ImageView itemView, String model, int position) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(mContentActivity).load(model).error(R.mipmap.img_banner_empty))
                .placeholder(R.mipmap.img_banner_empty)).centerCrop()).into(itemView);
    }

    /**
     * Reports a banner-style click event with the link and a scene code ("1" banner, "2" popup).
     */
    private void trackBannerClick(String event, String banner_url, String banner_scene) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("banner_url", banner_url);
        params.put("banner_scene", banner_scene);

        QtTrackAgent.onEventObject(mContentActivity, event, params);
    }

    /**
     * Reports that a popup ad was shown, keyed by its content link.
     */
    private void trackPopupShow(String popup_url) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("content_uri", popup_url);

        QtTrackAgent.onEventObject(mContentActivity, "app-lc-user-lookpop", params);
    }

    /**
     * Rebuilds the tab strip and its pages from the local DAOs. Tab titles come from
     * TabAdapter.buildTabItems, and pages are assembled here in the same sequence: an optional
     * org-info page, one web page per device group, one per cloud app, then an optional add-device
     * page. The selected tab comes from a pending device token, an explicit groupId, the
     * first-load default or the remembered index. Finally it may dispatch a pending print link.
     */
    private void setupTabs(String groupId, String deviceSn) {
        // Reads the group detail for the session org, which onHomePageZipLoaded or earlier runs
        // have stored.
        GroupDetailModel groupDetailModel = GroupDaoManager.getInstance().getGroupDetailDao().findByOrgId(UserSession.getOrgId(mContentActivity));
        // The adapter is reused across rebuilds; only its item list is cleared and refilled.
        if (tabAdapter == null) {
            tabAdapter = new TabAdapter();
        }
        // Titles must be rebuilt before the adapter is set so that getCount matches the new data.
        tabAdapter.buildTabItems();
        // Starts on the remembered tab, or tab 0 if none was chosen.
        mVerticalTabLayout.setTabAdapter(tabAdapter, selectedTabIndex == null ? 0 : selectedTabIndex);
        // The selection listener is added once per layout instance so rebuilds do not add
        // duplicates.
        if (listenedTabLayout != mVerticalTabLayout) {
        listenedTabLayout = mVerticalTabLayout;
        mVerticalTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Every selection is remembered so the next rebuild, for example after a refresh,
                // reopens the same tab.
                selectedTabIndex = position;

                // Org-info, management and add-device tabs are told apart by title and skip the
                // nickname step below.
                if ("企业信息".equals(tabAdapter.getTitle(position).getContent()) || "管理".equals(tabAdapter.getTitle(position).getContent()) || "添加设备".equals(tabAdapter.getTitle(position).getContent())) {
                    return;
                }

                // For other tabs, an empty session nickname is set to the PRODUCT_SELECT code.
                if (TextUtils.isEmpty(SessionInfo.getInstance().getNickname())) {
                    SessionInfo.getInstance().setNickname(AppOpenTypeEnum.PRODUCT_SELECT.getCode());
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        }
        // Pages are collected in tab order and attached in one step by setupWithFragment at the
        // end.
        List<Fragment> fragments = new ArrayList<>();
        GroupUserDetailModel groupUserDetailModel = null;
        // The first record for the current user in the session org decides member type and admin
        // rights; null means no membership record is cached.
        List<GroupUserDetailModel> userDetailModels = GroupDaoManager.getInstance().getGroupUserDetailDao().listByGroupAndUser(UserSession.getUserId(mContentActivity), UserSession.getOrgId(mContentActivity));
        if (userDetailModels != null && !userDetailModels.isEmpty()) {
            groupUserDetailModel = userDetailModels.get(0);
        }
        // offset is 1 when an org-info page leads, so device group i maps to tab i + offset: with
        // the info tab, the third group (i = 2) is tab 3.
        int offset = 0;
        // Only members of the MEMBER type get a leading info page, chosen by the org type parsed
        // from the session.
        if (groupUserDetailModel != null && groupUserDetailModel.getType() == CompanyUserTypeEnum.MEMBER.getCode()) {
            if (!TextUtils.isEmpty(UserSession.getOrgType(mContentActivity))) {
                if (Integer.valueOf(UserSession.getOrgType(mContentActivity)).equals(GroupTypeEnum.COMPANY.getCode())) {
                    fragments.add(HomeCompanyInfoFragment.newInstance());
                } else if (Integer.valueOf(UserSession.getOrgType(mContentActivity)).equals(GroupTypeEnum.PERSONAL.getCode())) {
                    fragments.add(HomePersonalInfoFragment.newInstance());
                }
                offset = 1;
            }
        }

        // Device groups are read from the local table that onHomePageZipLoaded rewrites.
        GroupDeviceInfoDao deviceInfoDao = AppContext.getInstance().getGroupDeviceInfoDao();
        List<GroupDeviceInfo> deviceInfos = null;
        // Without a group detail carrying an id no device groups are listed, so only info,
        // cloud-app and add-device pages can appear.
        if (groupDetailModel != null && !TextUtils.isEmpty(groupDetailModel.getId())) {
            deviceInfos = deviceInfoDao.queryBuilder().where(GroupDeviceInfoDao.Properties.orgId.eq(groupDetailModel.getId())).list();
        }
        // selectExistPrinter records that the org has the cloud-print group, and hasDeviceToken
        // that a pending token asks for it; a token with no such group leads to the
        // printer-missing alert below.
        boolean selectExistPrinter = false;
        boolean hasDeviceToken = false;
        if (deviceInfos != null) {
            for (int i = 0; i < deviceInfos.size(); i++) {
                GroupDeviceInfo groupDeviceInfo = deviceInfos.get(i);

                // A group read from the database has no device list attached yet, so its devices
                // are fetched by org id and group id and attached here.
                if (groupDeviceInfo.getDevices() == null) {
                    List<DeviceInfo> deviceInfoList = AppContext.getInstance().getDeviceInfoDao().queryBuilder()
                            .where(DeviceInfoDao.Properties.BelongOrgId.eq(groupDetailModel.getId()),
                                    DeviceInfoDao.Properties.GroupId.eq(groupDeviceInfo.getGroup_id())).list();
                    groupDeviceInfo.setDevices(deviceInfoList);
                }

                // Only groups with a device list get a page and take part in tab selection.
                if (groupDeviceInfo.getDevices() != null) {
                    // The device token from DeviceState is a pending group id to open and is
                    // compared against each group's id.
                    String currentToken = DeviceState.getInstance().getDeviceToken();
                    if (AppConstants.CLOUD_PRINT_GROUP_ID.equals(groupDeviceInfo.getGroup_id())) {
                        selectExistPrinter = true;
                    }
                    if (AppConstants.CLOUD_PRINT_GROUP_ID.equals(currentToken)) {
                        hasDeviceToken = true;
                    }
                    // A matching token selects that group's tab and is cleared, so it applies only
                    // once; otherwise an explicit groupId picks the tab.
                    if (!TextUtils.isEmpty(currentToken) && groupDeviceInfo.getGroup_id().equals(currentToken)) {
                        DeviceState.getInstance().setDeviceToken(null);
                        mVerticalTabLayout.setTabSelected(i + offset);
                    } else if (!TextUtils.isEmpty(groupId) && groupDeviceInfo.getGroup_id().equals(groupId)) {
                        mVerticalTabLayout.setTabSelected(i + offset);
                    }
                    // On the first pass with nothing requested, tab 1 is selected, the first tab
                    // after index 0.
                    if (TextUtils.isEmpty(currentToken) && TextUtils.isEmpty(groupId) && firstLoad) {
                        mVerticalTabLayout.setTabSelected(1);
                    }
                    // Cleared after the first group with devices, so the forced tab 1 applies only
                    // to that group's pass on the first load.
                    firstLoad = false;
                    // The requested group opens the device serial passed in; every other group
                    // opens the device stored for this user, org and group, then the group's first
                    // device, or none when the group is empty.
                    if (groupDeviceInfo.getGroup_id().equals(groupId)) {
                        fragments.add(HomeWebViewContainerFragment.newInstance(groupDeviceInfo.getGroup_id(), deviceSn));
                    } else {
                        // The stored selection is keyed by user id, org id and group id.
                        HomeSelectedDeviceModel homeSelectedDeviceModel = HomeDaoManager.getInstance().getHomeDeviceDao().findByKey(UserSession.getUserId(mContentActivity), UserSession.getOrgId(mContentActivity), groupDeviceInfo.getGroup_id());
                        // An empty device list gives a null serial, which the page receives as is.
                        String targetDeviceSn = groupDeviceInfo.getDevices().isEmpty() ? null : groupDeviceInfo.getDevices().get(0).getDevice_sn();
                        if (homeSelectedDeviceModel != null && !TextUtils.isEmpty(homeSelectedDeviceModel.getDevice_sn())) {
                            targetDeviceSn = homeSelectedDeviceModel.getDevice_sn();
                        }
                        fragments.add(HomeWebViewContainerFragment.newInstance(groupDeviceInfo.getGroup_id(), targetDeviceSn));
                    }
                }
            }
        }
        // The alert appears at most once until ClickListener clears the flag on a company switch.
        if (!selectExistPrinter && hasDeviceToken && !AppConstants.printerMissingShown) {
            AppConstants.printerMissingShown = true;
            DialogHelper.INSTANCE.showAlertDialog((Context) mContentActivity, (CharSequence) null, "未找到打印机", "确定", true, (View.OnClickListener) null).show(getChildFragmentManager(), "");
        }

        // 云端应用
        if (!cloudApps.isEmpty()) {
            // One web page per cloud app, opened at the app's index URL, in the same order as the
            // app tab titles.
            for (CloudApp app : cloudApps) {
                fragments.add(HomeWebViewContainerFragment.newInstanceForApp(app.getApp_index_url()));
            }
        }

        // Type-0 members with admin or super-user rights get the add-device page, and so does a
        // user with no membership record at all.
        if (groupUserDetailModel != null) {
            if (groupUserDetailModel.getType() == 0 && (groupUserDetailModel.getIs_admin() || groupUserDetailModel.getIs_su())) {
                fragments.add(HomeAddDeviceFragment.newInstance());
            }
        } else {
            fragments.add(HomeAddDeviceFragment.newInstance());
        }
        // The remembered tab is reapplied only when no explicit group was requested, so a
        // requested group keeps its selection.
        if (selectedTabIndex != null && TextUtils.isEmpty(groupId)) {
            mVerticalTabLayout.setTabSelected(selectedTabIndex);
        }
        // Places the collected pages into the webview_container under the child fragment manager,
        // one per tab.
        mVerticalTabLayout.setupWithFragment(getChildFragmentManager(), R.id.webview_container, fragments);
        // A pending print link is handled once org data is cached, or when no guidance flow is
        // running.
        if (groupDetailModel != null || !ShowGuidanceInstance.getInstance().isShowGuidance()) {
            handlePrintUri();
        }
    }

    /**
     * Subscribes to UserInfoModel events on the bus to refresh the greeting when the profile
     * changes elsewhere, then loads the current user, whose result arrives in onUserInfo.
     */
    @Override
    public void initData() {
        RxBus.getInstance().subscribe2(UserInfoModel.class, new io.reactivex.functions.Consumer<UserInfoModel>() {
            @Override
            public void accept(UserInfoModel userInfoModel) throws Exception {
                userInfo = userInfoModel;
                showWelcome(userInfo);
            }
        });
        // The initial load and a refresh go through the same method.
        fetchHomeData(false);
    }

    /**
     * The reload flag is not used; both callers just request the current user.
     */
    private void fetchHomeData(boolean reload) {
        ((GroupHomePresenter) getPresenter()).loadCurrentUser();
    }

    /**
     * Takes org, device and group extras from the host intent, which is the company-selection
     * result after onActivityResult or null after a refresh. An org extra that differs from a
     * known orgId is adopted into ConfigInfo in experience mode or UserSession otherwise. It then
     * requests the privacy version, banner ads, cloud apps and, if allowed, popup ads, and finally
     * loads the org's device groups with any requested group and device.
     */
    private void handleIntentExtras() {
        String supperOrgId = null;
        String deviceSn = null;
        String groupId = null;

        // getIntent returns null after onRefresh clears the host intent, which the null check
        // covers.
        Intent intent = ((SmartOfficeAccessActivity) mContentActivity).getIntent();
        if (intent != null) {
            supperOrgId = intent.getStringExtra("key_org_id");
            deviceSn = intent.getStringExtra("key_device_sn");
            groupId = intent.getStringExtra("key_group_id");
            intent.getStringExtra("key_device_model");
        }
        // The org extra is adopted only when orgId is already known; with an empty orgId the extra
        // is ignored.
        if (!TextUtils.isEmpty(supperOrgId) && !TextUtils.isEmpty(orgId)) {
            if (!orgId.equals(supperOrgId)) {
                orgId = supperOrgId;
                if (DeviceManager.getInstance().isExperience()) {
                    DeviceManager.getInstance().getConfigInfo().setOrg_id(orgId);
                } else {
                    UserSession.setOrgId(mContentActivity, orgId);
                }

            }
        }
        ((GroupHomePresenter) presenter).loadPrivacyVersion();
        // Banner ads are requested again on every reload, including org switches.
        requestBannerAds();
        ((GroupHomePresenter) presenter).loadCloudApps(orgId);
        // A stored count of at least 1 for home_page_guide lets popup ads load now; otherwise they
        // wait for the guide's onRemoved callback.
        requestPopupAds(mContentActivity.getSharedPreferences("NewbieGuide", 0).getInt("home_page_guide", 0) >= 1);

        loadGroupDevices(groupId, deviceSn);
    }

    /**
     * Requests banner ads for the home page with client type, BANNER scene, current time in
     * milliseconds and view code; the false flag sets this request apart from the popup request
     * below.
     */
    private void requestBannerAds() {
        Map<String, Object> params = new HashMap<>(4);
        params.put("client", AppConstants.getClientType());
        params.put("scene", OperateAdSceneEnum.BANNER.getCode());
        params.put("time", System.currentTimeMillis());
        params.put("view", OperateAdActivityCodeEnum.HOME_PAGE.getCode());
        ((GroupHomePresenter) getPresenter()).loadOperateAds(params, false);
    }

    /**
     * Requests popup ads for the home page unless a popup already appeared in this process or the
     * newbie guide has not finished.
     */
    private void requestPopupAds(boolean isShowGuideShow) {
        // popupAdShown is set in onAdListUpdated after a popup is shown, so later reloads skip
        // this request.
        if (AppConstants.popupAdShown || !isShowGuideShow) {
            return;
        }
        Map<String, Object> params = new HashMap<>(4);
        params.put("client", AppConstants.getClientType());
        params.put("scene", OperateAdSceneEnum.POPUP.getCode());
        params.put("time", System.currentTimeMillis());
        params.put("view", OperateAdActivityCodeEnum.HOME_PAGE.getCode());
        ((GroupHomePresenter) getPresenter()).loadOperateAds(params, true);
    }

    /**
     * Clears the host intent so handleIntentExtras will not reapply old extras, then reloads
     * groups and the current user.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((SmartOfficeAccessActivity) mContentActivity).setIntent(null);
        // finishRefresh with a delay of 60000 ms ends the spinner after a minute at the latest;
        // the success and error callbacks end it sooner.
        refreshLayout.finishRefresh(60000);
        ((GroupHomePresenter) getPresenter()).loadGroups(UserSession.getUserId(mContentActivity));
        fetchHomeData(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request counts as granted only if at least one result came back and none was denied;
        // an empty array, as for an interrupted request, counts as denied.
        boolean grantedPermission = grantResults.length != 0;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                grantedPermission = false;
                break;
            }
        }
        // Code 4 continues the normal background download, code 5 the forced progress-dialog
        // download, and 12 starts location; a denial shows a dialog that points to the permission
        // settings.
        switch (requestCode) {
            case REQUEST_DOWNLOAD_PERMISSION:
                if (grantedPermission) {
                    startDownloadService();
                } else {
                    DialogUtils.showPermissionDialog(mContentActivity, "我们需要获取存储空间，储存相关信息；否则，您将无法正常使用Northwind，设置路径：设置→应用→Northwind→权限→读写手机储存");
                }
                break;
            case REQUEST_STORAGE_PERMISSION:
                if (grantedPermission) {
                    downloadApkWithProgress();
                } else {
                    DialogUtils.showPermissionDialog(mContentActivity, "我们需要获取存储空间，储存相关信息；否则，您将无法正常使用Northwind，设置路径：设置→应用→Northwind→权限→读写手机储存");
                }
                break;
            case 12:
                if (grantedPermission) {
                    startLocation();
                } else {
                    DialogUtils.showLocationPermissionDialog(mContentActivity);
                }
                break;
        }
    }

    /**
     * Refreshes the title from the session org name, subscribes once to SwitchGroupModel events,
     * and starts page tracking, which onPause ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        // In experience mode the title keeps the end-experience label set elsewhere.
        if (!DeviceManager.getInstance().isExperience()) {

            mTvTitle.setText(UserSession.getOrgName(mContentActivity));
        }
        // A switch-group event reloads the org's device groups with the requested group and
        // device, which rebuilds the tabs.
        if (switchGroupSubscription == null) {
        switchGroupSubscription = RxBus.getInstance().toObservable(SwitchGroupModel.class).subscribe(new io.reactivex.functions.Consumer<SwitchGroupModel>() {
            @Override
            public void accept(SwitchGroupModel switchGroupModel) throws Exception {
                loadGroupDevices(switchGroupModel.getGroupId(), switchGroupModel.getDeviceSn());
            }
        });
        }

        // Paired with onPageEnd in onPause under the same page name.
        QtTrackAgent.onPageStart("app-user");
    }

    @Override
    public void onPause() {
        super.onPause();

        QtTrackAgent.onPageEnd("app-user");
    }

    /**
     * Passes the stored privacy acceptance to the AMap privacy calls before building the client,
     * then requests a single high-accuracy fix with address, refusing mock locations. If any of
     * the privacy calls or the client constructor throws, the client stays null and no fix is
     * requested. The result arrives in locationListener.
     */
    private void startLocation() {
        // The acceptance flag is the one onPrivacyVersion may reset when a newer privacy version
        // appears.
        boolean isAgree = PrefsUtils.getBoolean(mContentActivity, "has_accept_privacy", false);
        try {
            AMapLocationClient.updatePrivacyShow(mContentActivity, isAgree, isAgree);
            AMapLocationClient.updatePrivacyAgree(mContentActivity, isAgree);
            locationClient = new AMapLocationClient(mContentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Client setup may have failed above, so the listener is attached only to a real client.
        if (locationClient != null) {
            locationClient.setLocationListener(locationListener);
        }
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address data is requested along with the coordinates.
        locationOption.setNeedAddress(true);
        // One fix is enough because it is only used for the weather request.
        locationOption.setOnceLocation(true);
        // Mock locations are rejected for this request.
        locationOption.setMockEnable(false);
        if (locationClient != null) {
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    //声明定位回调监听器
    private AMapLocationListener locationListener = new AMapLocationListener() {
        // Reacts to the single fix: error code 0 means success and requests weather; any other
        // code is only logged with its code and message.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Weather takes longitude first, then latitude, both as decimal strings: longitude
                // 100.5 and latitude 20.25 give "100.5" and "20.25".
                if (aMapLocation.getErrorCode() == 0) {
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    ((GroupHomePresenter) presenter).loadWeather(longitude + "", latitude + "");
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因
                    Logger.e("location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * With a session org, requests the aggregated home-page data for org, user, group and device,
     * which returns through onHomePageZipLoaded or onHomePageZipError.
     */
    private void loadGroupDevices(String groupId, String deviceSn) {
        // The session org is read fresh here, so an org adopted just before by handleIntentExtras
        // or onNewIntent is the one loaded.
        if (!TextUtils.isEmpty(UserSession.getOrgId(mContentActivity))) {
            ((GroupHomePresenter) getPresenter()).loadHomePageZip(UserSession.getOrgId(mContentActivity), UserSession.getUserId(mContentActivity), groupId, deviceSn);
        } else {
            // With no org, normal mode builds tabs from whatever is cached, and experience mode
            // reloads groups to find one.
            if (!DeviceManager.getInstance().isExperience()) {
                setupTabs(null, null);
            } else {
                ((GroupHomePresenter) getPresenter()).loadGroups(UserSession.getUserId(mContentActivity));
            }
        }
    }

    /**
     * In experience mode shows the end-experience icon, colour and label; otherwise shows the
     * title, starts the newbie guide, and tints all three icons with the dark expanded-state
     * colour.
     */
    private void updateToolbarTitle(String title) {

        if (DeviceManager.getInstance().isExperience()) {
            mIvToolbarIcon.setImageDrawable(((SmartOfficeAccessActivity) mContentActivity).getResources().getDrawable(R.mipmap.ic_navigation_end));
            mTvTitle.setTextColor(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.deli_message_info_color));
            mTvTitle.setText("结束体验");
        } else {
            mTvTitle.setText(title);
            // The guide is started on each title update outside experience mode; its label
            // home_page_guide is what handleIntentExtras checks.
            showGuide();
            switchIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
            mIvToolbarIcon.setImageDrawable(switchIcon);
            mIvToolbarIcon.invalidate();


            scanIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
            mIvScan.setImageDrawable(scanIcon);
            mIvScan.invalidate();
            deviceIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
            mIvAllProduct.setImageDrawable(deviceIcon);
            mIvAllProduct.invalidate();
        }
    }

    /**
     * Copies birthday, region, avatar and gender into UserSession, signs the user id into
     * analytics, and refreshes the greeting; a null model changes nothing.
     */
    @Override
    public void onUserInfo(UserInfoModel userInfoModel) {
        if (userInfoModel != null) {
            userInfo = userInfoModel;
            // Analytics are tied to the user id each time the profile loads.
            QtTrackAgent.onProfileSignIn(userInfo.getUser_id());
            UserSession.setBirthday(mContentActivity, userInfo.getBirthday());
            UserSession.setRegionName(mContentActivity, userInfo.getRegion_name());
            UserSession.setAvatarUrl(mContentActivity, userInfo.getAvatar_url());
            UserSession.setGender(mContentActivity, userInfo.getGender() + "");
            showWelcome(userInfo);
        }
    }

    /**
     * Saves mobile and name to the session and picks a greeting by the time of day. Both bounds of
     * each window are exclusive: 09:30 gets good morning, 14:30 good afternoon, 05:30 good
     * evening, and exactly 06:00:00 fails after() and also gets good evening.
     */
    private void showWelcome(UserInfoModel userInfoModel) {
        UserSession.setMobile(mContentActivity, userInfoModel.getMobile());
        UserSession.setName(mContentActivity, userInfoModel.getName());
        Date date = new Date();
        String environment = "";
        if ("production".equals("dev") || "production".equals("pretest")) {
            environment = "（内网）";
        } else if ("production".equals("test")) {
            environment = "（测试）";
        } else if ("production".equals("sandbox")) {
            environment = "（沙箱）";
        } else if ("production".equals("release")) {
            environment = "（release）";
        }
        // The window ends are built by parsing today's date plus a fixed time with pattern
        // yyyy-MM-dd HH:mm:ss.
        if (date.before(DateUtils.parseDate(TimeUtils.getCurrentDate() + " 11:59:59", "yyyy-MM-dd HH:mm:ss")) && date.after(DateUtils.parseDate(TimeUtils.getCurrentDate() + " 06:00:00", "yyyy-MM-dd HH:mm:ss"))) {
            mTvWelcome.setText("早上好，" + userInfoModel.getName() + " " + environment);
        } else if (date.before(DateUtils.parseDate(TimeUtils.getCurrentDate() + " 18:59:59", "yyyy-MM-dd HH:mm:ss")) && date.after(DateUtils.parseDate(TimeUtils.getCurrentDate() + " 12:00:00", "yyyy-MM-dd HH:mm:ss"))) {
            mTvWelcome.setText("下午好，" + userInfoModel.getName() + " " + environment);
        } else {
            mTvWelcome.setText("晚上好，" + userInfoModel.getName() + " " + environment);
        }
    }

    /**
     * Replaces the cached group list and picks the current org from the visible groups sorted by
     * name. A known orgId that is no longer visible falls back to the first group; with no orgId
     * the first group goes into ConfigInfo in experience mode or UserSession otherwise, and the
     * title is updated. handleIntentExtras then starts the page loads. An empty result sets the
     * close-ad flag, loads banner ads and asks for groups joined by the user's mobile number
     * instead.
     */
    @Override
    public void onGroupList(List<GroupModel> models) {
        if (models != null && models.size() > 0) {
            GroupDao groupDao = GroupDaoManager.getInstance().getGroupDao();
            // The table is cleared before saving, so groups the server no longer returns drop out
            // of the cache.
            groupDao.deleteAll();
            groupDao.updateList(models);
            // Only groups visible to this user, sorted by name, take part in choosing the org.
            List<GroupModel> groupModels = groupDao.listVisibleSortedByName(UserSession.getUserId(mContentActivity));
            // The stored org is kept only if it is still among the visible groups.
            if (!TextUtils.isEmpty(orgId)) {
                boolean isExist = false;
                for (GroupModel model : groupModels) {
                    if (model.getId().equals(orgId)) {
                        isExist = true;
                        break;
                    }
                }
                // A stale org is replaced by the first visible group, and orgId follows the
                // session.
                if (!isExist) {
                    UserSession.setOrgId(mContentActivity, groupModels.get(0).getId());
                    UserSession.setOrgName(mContentActivity, groupModels.get(0).getName());
                    UserSession.setOrgType(mContentActivity, groupModels.get(0).getType() + "");
                    orgId = UserSession.getOrgId(mContentActivity);
                }
            } else {
                // In experience mode the org goes into ConfigInfo and orgId stays empty.
                if (DeviceManager.getInstance().isExperience()) {
                    ConfigInfo configInfo = DeviceManager.getInstance().getConfigInfo();
                    configInfo.setOrg_id(groupModels.get(0).getId());
                    configInfo.setOrg_name(groupModels.get(0).getName());
                    configInfo.setOrg_type(groupModels.get(0).getType() + "");
                } else {
                    UserSession.setOrgId(mContentActivity, groupModels.get(0).getId());
                    UserSession.setOrgName(mContentActivity, groupModels.get(0).getName());
                    UserSession.setOrgType(mContentActivity, groupModels.get(0).getType() + "");
                    orgId = UserSession.getOrgId(mContentActivity);
                }

                // The title is set only when the org was newly picked; a kept org keeps its
                // existing title.
                updateToolbarTitle(UserSession.getOrgName(mContentActivity));
            }
            // Runs for every non-empty group list, after the org has been settled.
            handleIntentExtras();
        } else {
            // A user with no groups gets the close-ad flag and still sees banner ads.
            PrefsUtils.putBoolean(mContentActivity, "key_has_close_ad", true);
            requestBannerAds();
            ((GroupHomePresenter) getPresenter()).loadJoinedGroups(UserSession.getMobile(mContentActivity));
        }
    }


    /**
     * Only ads that OperateAdUtils accepts as valid reach the banner.
     */
    @Override
    public void onAdList(List<OperateAdModel> models) {
        setupBanner(OperateAdUtils.getValidAds(mContentActivity, models));
    }

    /**
     * Requests a device check for the session org, then shows the popup ad OperateAdUtils picks,
     * if any. Per-user counters live in the preference map home_pop_ad_click, keyed by
     * "userId_adId", each holding one AdCounter (clicks, shows) keyed by "start_end" time window.
     * A "click" ad counts button taps and a "show" ad counts displays. After showing, popupAdShown
     * blocks further popups, and stale click records are pruned.
     */
    @Override
    public void onAdListUpdated(List<OperateAdModel> models) {
        ((GroupHomePresenter) presenter).loadDeviceCheck(UserSession.getOrgId(mContentActivity));
        // The selection carries the chosen ad, or none, plus params: type, start_time and
        // end_time.
        OperateAdUtils.AdSelection adSelection = OperateAdUtils.selectAd(mContentActivity, models);
        if (adSelection.getAd() != null) {
            DeiUiDialogFragment adDialogFragment = new DeiUiDialogFragment.Builder()
                    .setLayoutRes(R.layout.deiui_alert_dialog_activity)
                    .setTitle(adSelection.getAd().getTitle())
                    .setMessage(adSelection.getAd().getText())
                    .setImageUrl(adSelection.getAd().getImg_url())
                    .addPositiveBtn(adSelection.getAd().getButton_text(), new BaseDialogFragment.OnClickListener() {
                        @Override
                        public void onClick(@org.jetbrains.annotations.NotNull DialogFragment dialog, @org.jetbrains.annotations.NotNull View view) {
                            // For "click" ads each button tap adds one click to this user's
                            // counter for the ad's current window.
                            if (adSelection.getParams().get("type").toString().equals("click")) {
                                int clickCount = 0;
                                int showCount = 0;
                                // Existing counts are read only when both the user-ad entry and
                                // the window entry exist; otherwise counting starts from zero on a
                                // new map.
                                Map<String, HashMap<String, OperateAdUtils.AdCounter>> showAdList = PrefsUtils.getMap(mContentActivity, "home_pop_ad_click");
                                if (showAdList != null) {
                                    if (showAdList.get(UserSession.getUserId(mContentActivity) + "_" + adSelection.getAd().getId()) != null) {
                                        if (showAdList.get(UserSession.getUserId(mContentActivity) + "_" + adSelection.getAd().getId()).get(adSelection.getParams().get("start_time").toString() + "_" + adSelection.getParams().get("end_time")) != null) {
                                            clickCount = showAdList.get(UserSession.getUserId(mContentActivity) + "_" + adSelection.getAd().getId()).get(adSelection.getParams().get("start_time").toString() + "_" + adSelection.getParams().get("end_time")).getClickCount();
                                            showCount = showAdList.get(UserSession.getUserId(mContentActivity) + "_" + adSelection.getAd().getId()).get(adSelection.getParams().get("start_time").toString() + "_" + adSelection.getParams().get("end_time")).getShowCount();
                                        }
                                    }
                                } else {
                                    showAdList = new HashMap<>();
                                }
                                // Example: user u1, ad 7 and window "100_200" stored as (2 clicks,
                                // 5 shows) become (3, 5) under key u1_7.
                                clickCount++;
                                // The inner map is rebuilt with only the current window, so older
                                // windows for the same ad are dropped on write.
                                HashMap<String, OperateAdUtils.AdCounter> counterHashMap = new HashMap<>();
                                counterHashMap.put(adSelection.getParams().get("start_time").toString() + "_" + adSelection.getParams().get("end_time").toString(), new OperateAdUtils.AdCounter(clickCount, showCount));
                                showAdList.put(UserSession.getUserId(mContentActivity) + "_" + adSelection.getAd().getId(), counterHashMap);
                                PrefsUtils.putMap(mContentActivity, "home_pop_ad_click", showAdList);

                            }
                            // The button follows the ad's link the same way as a banner click, but
                            // reports scene "2".
                            String content_uri = adSelection.getAd().getContent_uri();
                            if (!TextUtils.isEmpty(content_uri)) {
                                Intent intent = new Intent();
                                intent.setAction("com.valvotra.app.smartoffice.action_track_ad_click");
                                intent.putExtra("key_place_id", adSelection.getAd().getId());
                                intent.putExtra("key_campaign_id", adSelection.getAd().getCampaign_id());
                                CustomNotificationJobIntentService.enqueueWork(mContentActivity, intent);

                                trackBannerClick("app-lc-user-lookbanner", content_uri, "2");

                                // An app older than the ad's android.min_version tag is sent to a
                                // fixed in-app route instead of the ad link.
                                String upperVersion = adSelection.getAd().getTags().get("android.min_version");
                                if (PackageInfoHelper.VersionCompareResult.CURRENT_SMALL == PackageInfoHelper.getInstance(mContentActivity).compareVersion(upperVersion)) {
                                    content_uri = "delieplus://app/noPushAction";
                                }
                                UriRouter.RouteResult routeResult = UriRouter.dispatchAppLink(mContentActivity, content_uri, false);
                                // After an org switch the page reloads for the new org and the
                                // link is dispatched again there.
                                if (routeResult.isOrgSwitched()) {
                                    orgId = UserSession.getOrgId(mContentActivity);
                                    handleIntentExtras();
                                    UriRouter.dispatchAppLink(mContentActivity, content_uri, false);
                                }
                            }
                            // The dialog closes after every tap, with or without a link.
                            dialog.dismiss();
                        }
                    })
                    .build();

            // The display is reported before the dialog is shown.
            trackPopupShow(adSelection.getAd().getContent_uri());
            adDialogFragment.showDialog(getChildFragmentManager());
            // For "show" ads the display itself is counted: stored (0 clicks, 2 shows) become (0,
            // 3), again keeping only the current window.
            if (adSelection.getParams().get("type").toString().equals("show")) {
                int showCount = 0;
                int clickCount = 0;
                Map<String, HashMap<String, OperateAdUtils.AdCounter>> showAdList = PrefsUtils.getMap(mContentActivity, "home_pop_ad_click");
                if (showAdList != null) {
                    if (showAdList.get(UserSession.getUserId(mContentActivity) + "_" + adSelection.getAd().getId()) != null) {
                        if (showAdList.get(UserSession.getUserId(mContentActivity) + "_" + adSelection.getAd().getId()).get(adSelection.getParams().get("start_time").toString() + "_" + adSelection.getParams().get("end_time").toString()) != null) {
                            showCount = showAdList.get(UserSession.getUserId(mContentActivity) + "_" + adSelection.getAd().getId()).get(adSelection.getParams().get("start_time").toString() + "_" + adSelection.getParams().get("end_time").toString()).getShowCount();
                            clickCount = showAdList.get(UserSession.getUserId(mContentActivity) + "_" + adSelection.getAd().getId()).get(adSelection.getParams().get("start_time").toString() + "_" + adSelection.getParams().get("end_time").toString()).getClickCount();
                        }
                    }
                } else {
                    showAdList = new HashMap<>();
                }
                showCount++;
                HashMap<String, OperateAdUtils.AdCounter> counterHashMap = new HashMap<>();
                counterHashMap.put(adSelection.getParams().get("start_time").toString() + "_" + adSelection.getParams().get("end_time").toString(), new OperateAdUtils.AdCounter(clickCount, showCount));
                showAdList.put(UserSession.getUserId(mContentActivity) + "_" + adSelection.getAd().getId(), counterHashMap);
                PrefsUtils.putMap(mContentActivity, "home_pop_ad_click", showAdList);
            }
            // Set only when an ad was actually shown, which then blocks requestPopupAds for the
            // rest of the process.
            AppConstants.popupAdShown = true;
        }
        // Runs whether or not an ad was shown, pruning stored click records against the current ad
        // list.
        OperateAdUtils.clearStaleAdClicks(mContentActivity, models);
    }

    /**
     * The weather icon is made visible only when an icon URL arrives; otherwise the view is left
     * as it was.
     */
    @Override
    public void onWeather(WeatherInfo weatherInfo) {
        if (weatherInfo != null && !TextUtils.isEmpty(weatherInfo.getIcon_url())) {
            mIvWeather.setVisibility(View.VISIBLE);
            ImageLoader.loadEplusImage(mContentActivity, weatherInfo.getIcon_url(), mIvWeather);
        }
    }

    /**
     * 首页聚合接口
     */
    @Override
    public void onHomePageZipLoaded(HomePageZipInfo info, String orgId, String groupId, String deviceSn) {
        // Handles the aggregated home data: stores the group detail and refreshes session org and
        // title, rewrites the device and group-device tables, replaces the membership record, then
        // rebuilds tabs with the requested group and device. A null payload only stops the refresh
        // spinner.
        mRefreshLayout.finishRefresh(true);
        if (info != null) {
            // After saving the incoming detail, the detail is looked up again by the session org,
            // so the title and session reflect the session org's cached entry.
            if (info.getGroupDetailModel() != null) {
                GroupDetailDao groupDetailDao = GroupDaoManager.getInstance().getGroupDetailDao();
                GroupDetailModel groupDetailModel = info.getGroupDetailModel();
                groupDetailDao.update(groupDetailModel);

                // In experience mode the detail fills ConfigInfo; otherwise it overwrites the
                // session org id, name and type.
                groupDetailModel = groupDetailDao.findByOrgId(UserSession.getOrgId(mContentActivity));
                if (groupDetailModel != null) {
                    if (DeviceManager.getInstance().isExperience()) {
                        ConfigInfo configInfo = DeviceManager.getInstance().getConfigInfo();
                        configInfo.setOrg_id(groupDetailModel.getId());
                        configInfo.setOrg_name(groupDetailModel.getName());
                        configInfo.setOrg_type(groupDetailModel.getType() + "");
                    } else {
                        UserSession.setOrgId(mContentActivity, groupDetailModel.getId());
                        UserSession.setOrgName(mContentActivity, groupDetailModel.getName());
                        UserSession.setOrgType(mContentActivity, groupDetailModel.getType() + "");
                    }

                    updateToolbarTitle(groupDetailModel.getName());
                }
            }

            // Both device tables are cleared before the insert, so devices the server no longer
            // returns disappear.
            GroupDeviceInfoDao groupDeviceInfoDao = AppContext.getInstance().getGroupDeviceInfoDao();
            DeviceInfoDao deviceInfoDao = AppContext.getInstance().getDeviceInfoDao();
            List<GroupDeviceInfo> groupDeviceInfoList = info.getGroupDeviceInfoList();
            if (groupDeviceInfoList != null && groupDeviceInfoList.size() > 0) {
                List<DeviceInfo> deviceInfoList = new ArrayList<>();
                for (GroupDeviceInfo groupDeviceInfo : groupDeviceInfoList) {
                    // Each group's org id is overwritten with the requested org and each device
                    // gets that org as belong_org_id, so setupTabs' queries by org id and
                    // BelongOrgId find them.
                    groupDeviceInfo.setOrg_id(orgId);//修正orgId
                    List<DeviceInfo> tempList = groupDeviceInfo.getDevices();
                    for (DeviceInfo deviceInfo : tempList) {
                        deviceInfo.setBelong_org_id(groupDeviceInfo.getOrg_id());
                    }
                    deviceInfoList.addAll(tempList);
                }
                // The device table is fully replaced from the combined device lists of all groups.
                deviceInfoDao.deleteAll();
                deviceInfoDao.insertOrReplaceInTx(deviceInfoList);

                groupDeviceInfoDao.deleteAll();
                groupDeviceInfoDao.insertOrReplaceInTx(groupDeviceInfoList);
            } else {
                // An empty or missing group list clears both tables, leaving setupTabs with no
                // device tabs.
                deviceInfoDao.deleteAll();
                groupDeviceInfoDao.deleteAll();
            }

            // Only one membership record is kept; a missing record leaves the previous one in
            // place.
            GroupUserDetailModel groupUserDetailModel = info.getGroupUserDetailModel();
            if (groupUserDetailModel != null) {
                GroupUserDetailDao groupUserDetailDao = GroupDaoManager.getInstance().getGroupUserDetailDao();
                groupUserDetailDao.deleteAll();
                groupUserDetailDao.update(groupUserDetailModel);
            }

            // Tabs are rebuilt only after all three tables are written, because setupTabs reads
            // from them.
            setupTabs(groupId, deviceSn);
        }
    }

    /**
     * Clears the session org, saves the given groups as not joined by the current user, and then
     * either leaves for a guidance screen or rebuilds the page without an org. With groups,
     * guidance during a guided login goes to group invites; without groups, guidance requests a
     * device check and goes to the blank-device screen. Outside guidance the title (now empty) and
     * tabs are rebuilt.
     */
    @Override
    public void onGroupListUpdated(List<GroupModel> models) {
        // The org fields are emptied first, so later title and tab calls see no current org.
        UserSession.setOrgId(mContentActivity, "");
        UserSession.setOrgName(mContentActivity, "");    //清除缓存群组信息
        UserSession.setOrgType(mContentActivity, "");

        if (models != null && !models.isEmpty()) {
            // Every returned group is flagged as not joined by the current user before being
            // saved.
            for (GroupModel model : models) {
                model.setIs_current_user_joint(false);
            }
            GroupDao groupDao = GroupDaoManager.getInstance().getGroupDao();
            groupDao.updateList(models);

            // Leaving for the invite screen needs both the guidance flag and the guided-login
            // flag.
            if (ShowGuidanceInstance.getInstance().isShowGuidance() &&
                    AppConstants.guidanceLogin) {
                RouterHelper.getProvider(IRouterLoginProvider.class).navigateToGroupInvite();
                ((SmartOfficeAccessActivity) mContentActivity).overridePendingTransition(R.anim.scale_in,
                        R.anim.scale_out);
                ((SmartOfficeAccessActivity) mContentActivity).finish();
            } else {
                // With the org cleared, the title shows the empty session name and tabs hold only
                // the pages that need no org.
                updateToolbarTitle(UserSession.getOrgName(mContentActivity));
                setupTabs(null, null);
            }
        } else {

            // Without groups, the guidance flag alone sends the user to the blank-device screen.
            if (ShowGuidanceInstance.getInstance().isShowGuidance()) {
                ((GroupHomePresenter) presenter).loadDeviceCheck(UserSession.getOrgId(mContentActivity));
                RouterHelper.getProvider(IRouterLoginProvider.class).navigateToDeviceBlank();
                ((SmartOfficeAccessActivity) mContentActivity).overridePendingTransition(R.anim.scale_in,
                        R.anim.scale_out);
                ((SmartOfficeAccessActivity) mContentActivity).finish();
            } else {
                updateToolbarTitle(UserSession.getOrgName(mContentActivity));
                setupTabs(null, null);
            }
        }
    }

    /**
     * On a home request error, stops the refresh spinner with failure and rebuilds from the cached
     * visible groups, using the same org choice as onGroupList, then reloads through
     * handleIntentExtras; with no cached groups only the spinner stops.
     */
    @Override
    public void onHomeError(ExceptionHandler.GivenMessageException e) {
        mRefreshLayout.finishRefresh(false);
        // Uses the local group table instead of the failed response.
        List<GroupModel> groupModels = GroupDaoManager.getInstance().getGroupDao().listVisibleSortedByName(UserSession.getUserId(mContentActivity));
        if (groupModels != null && groupModels.size() > 0) {

            if (!TextUtils.isEmpty(orgId)) {
                boolean isExist = false;
                for (GroupModel model : groupModels) {
                    if (model.getId().equals(orgId)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    UserSession.setOrgId(mContentActivity, groupModels.get(0).getId());
                    UserSession.setOrgName(mContentActivity, groupModels.get(0).getName());
                    UserSession.setOrgType(mContentActivity, groupModels.get(0).getType() + "");
                    orgId = UserSession.getOrgId(mContentActivity);
                }
            } else {
                if (DeviceManager.getInstance().isExperience()) {
                    ConfigInfo configInfo = DeviceManager.getInstance().getConfigInfo();
                    configInfo.setOrg_id(groupModels.get(0).getId());
                    configInfo.setOrg_name(groupModels.get(0).getName());
                    configInfo.setOrg_type(groupModels.get(0).getType() + "");
                } else {
                    UserSession.setOrgId(mContentActivity, groupModels.get(0).getId());
                    UserSession.setOrgName(mContentActivity, groupModels.get(0).getName());
                    UserSession.setOrgType(mContentActivity, groupModels.get(0).getType() + "");
                    orgId = UserSession.getOrgId(mContentActivity);
                }
                updateToolbarTitle(UserSession.getOrgName(mContentActivity));
            }
            // Reloading from cache starts the privacy, ad, cloud-app and device requests again.
            handleIntentExtras();
        }
    }

    /**
     * On an aggregated-data error, stops the spinner with failure, restores session org and title
     * from a cached group detail when one exists, and rebuilds tabs from whatever the local tables
     * still hold.
     */
    @Override
    public void onHomePageZipError(ExceptionHandler.GivenMessageException e, String msg, String groupId, String deviceSn) {
        mRefreshLayout.finishRefresh(false);
        // The cached detail is looked up by the session org, so the title stays consistent with
        // the session.
        GroupDetailModel groupDetailModel = GroupDaoManager.getInstance().getGroupDetailDao().findByOrgId(UserSession.getOrgId(mContentActivity));
        if (groupDetailModel != null) {
            if (DeviceManager.getInstance().isExperience()) {
                ConfigInfo configInfo = DeviceManager.getInstance().getConfigInfo();
                configInfo.setOrg_id(groupDetailModel.getId());
                configInfo.setOrg_name(groupDetailModel.getName());
                configInfo.setOrg_type(groupDetailModel.getType() + "");
            } else {
                UserSession.setOrgId(mContentActivity, groupDetailModel.getId());
                UserSession.setOrgName(mContentActivity, groupDetailModel.getName());
                UserSession.setOrgType(mContentActivity, groupDetailModel.getType() + "");
            }

            updateToolbarTitle(groupDetailModel.getName());
        }
        // Runs even without a cached detail, so the page still shows info, cloud-app and
        // add-device tabs.
        setupTabs(groupId, deviceSn);
    }

    /**
     * Shows a notice when maintain equals 1 and content is present; otherwise the notice flag is
     * cleared. A content cancel value of 1 makes the notice mandatory: it cannot be dismissed, its
     * button quits the app, and back asks to confirm quitting.
     */
    @Override
    public void onCloseNotify(CloseNotify closeNotify) {
        // The notice flag set inside this branch stops initView from requesting another notice
        // while this one is up.
        if (closeNotify != null && closeNotify.getContent() != null && closeNotify.getMaintain().intValue() == 1) {
            AppConstants.isNoticeShowing = true;
            // Cancel value 1 makes the dialog non-cancelable; any other value lets the user
            // dismiss it.
            boolean isCancelable = closeNotify.getContent().getCancel().intValue() != 1;
            DeiUiDialogFragment noticeDialog = DialogHelper.INSTANCE.showAlertDialog(mContentActivity, "公告", closeNotify.getContent().getMsg(), "我知道了", isCancelable, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // The button quits only for mandatory notices; for others it just closes the
                    // dialog.
                    if (closeNotify.getContent().getCancel().intValue() == 1) {
                        ((ActivityManager) ((SmartOfficeAccessActivity) mContentActivity).getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(((SmartOfficeAccessActivity) mContentActivity).getPackageName());
                        ((SmartOfficeAccessActivity) mContentActivity).finish();
                        System.exit(0);
                    }
                }
            });
            // The back-key handler is attached on show because the underlying Dialog exists only
            // after showing.
            noticeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (noticeDialog == null || noticeDialog.getDialog() == null) {
                        return;
                    }
                    noticeDialog.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // For a mandatory notice, back hides the notice and asks to quit;
                            // cancel shows the notice again and confirm kills background processes
                            // and exits.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (closeNotify.getContent().getCancel().intValue() == 1) {
                                    noticeDialog.dismiss();
                                    DialogHelper.INSTANCE.showConfirmDialog(mContentActivity, "", "确定要退出吗？", getString(R.string.confirm), getString(R.string.cancel), true, new DialogHelper.ConfirmDialogListener() {
                                        @Override
                                        public void onCancelClick() {
                                            noticeDialog.show(getChildFragmentManager(), "");
                                        }

                                        @Override
                                        public void onConfirmClick() {
                                            ((ActivityManager) ((SmartOfficeAccessActivity) mContentActivity).getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(((SmartOfficeAccessActivity) mContentActivity).getPackageName());
                                            ((SmartOfficeAccessActivity) mContentActivity).finish();
                                            System.exit(0);
                                        }
                                    }).show(getChildFragmentManager(), "");
                                    // Returning true consumes back for mandatory notices; optional
                                    // notices return false and close normally.
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                }
            });
            // The notice is shown with an empty tag.
            noticeDialog.show(getChildFragmentManager(), "");
        } else {
            // Clearing the flag lets a later initView request the notice again.
            AppConstants.isNoticeShowing = false;
        }
    }

    /**
     * Replaces the cloud app list and rebuilds tabs when the response has apps.
     */
    @Override
    public void onCloudApps(CloudAppsData cloudAppsData) {
        // The list is emptied even if the response is null, so old apps disappear at the next
        // setupTabs call.
        cloudApps.clear();
        if (cloudAppsData != null && cloudAppsData.getApps() != null) {
            cloudApps.addAll(cloudAppsData.getApps());
            // Tabs are rebuilt here only when an app list arrived.
            setupTabs(null, null);
        }
    }

    /**
     * Stores the close-ad flag the presenter reports.
     */
    @Override
    public void onFlag(Boolean needAdTip) {
        PrefsUtils.putBoolean(mContentActivity, "key_has_close_ad", needAdTip);
    }

    /**
     * Returns the shared click listener, used for the title bar and welcome text as well as the
     * icons.
     */
    @Override
    public SingleClickListener getSingleClickListener() {
        return clickListener;
    }

    /**
     * Builds the presenter with the current host activity; createPresenter calls this.
     */
    @NonNull
    public GroupHomePresenter newPresenter() {
        return new GroupHomePresenter(mContentActivity);
    }

    /**
     * Supplies tab titles and icons from a list rebuilt by buildTabItems, where each position
     * indexes the list directly. Tab titles are compared by the selection listener in setupTabs to
     * spot non-device tabs.
     */
    private class TabAdapter implements VerticalTabAdapter {

        /**
         * Cleared and refilled on every setupTabs call, so its size is the tab count.
         */
        List<PageInfo> tabItems = new LinkedList<>();

        @Override
        public int getCount() {
            return tabItems.size();
        }

        /**
         * Each tab uses a top-aligned icon 85×60 dp in both selected and normal states, with a 2
         * dp margin, taking its two icon resources, two URLs and indicator from the PageInfo at
         * that position.
         */
        @Override
        public VerticalTabItem.TabIconOptions getIcon(int position) {
            PageInfo pageInfo = tabItems.get(position);
            return new VerticalTabItem.TabIconOptions.TabIconOptionsBuilder()
                    .setIcon(pageInfo.pageNumber, pageInfo.pageSize)
                    .setIconUrl(pageInfo.pageKey, pageInfo.pageTag)
                    .setIndicator(pageInfo.pageCount)
                    .setIconGravity(Gravity.TOP)
                    .setIconMargin(DensityUtils.dp2px(mContentActivity, 2))
                    .setIconSize(DensityUtils.dp2px(mContentActivity, 85), DensityUtils.dp2px(mContentActivity, 60))
                    .setSelectedIconSize(DensityUtils.dp2px(mContentActivity, 85), DensityUtils.dp2px(mContentActivity, 60))
                    .build();
        }

        /**
         * Each tab title is the PageInfo's mTitle, with fixed selected and normal text colours.
         */
        @Override
        public VerticalTabItem.TabTitleOptions getTitle(int position) {
            PageInfo pagetInfo = tabItems.get(position);
            return new VerticalTabItem.TabTitleOptions.TabTitleOptionsBuilder()
                    .setContent(pagetInfo.mTitle)
                    .setTextColor(-10648096, -10066330)
                    .build();
        }

        /**
         * No tab shows a badge.
         */
        @Override
        public VerticalTabItem.TabBadgeOptions getBadge(int position) {
            return null;
        }

        /**
         * Unselected tabs use the normal background colour and the selected tab uses white.
         */
        @Override
        public int getNormalBackground(int position) {
            return R.color.tab_item_normal_bg_color;
        }

        @Override
        public int getSelectedBackground(int position) {
            return R.color.deli_color_white;
        }

        /**
         * Rebuilds the tab list in page order: an enterprise-info tab for type-0 members of org
         * type "0" or a management tab for org type "1", one tab per device group of the session
         * org, one per cloud app, and an add-device tab for type-0 admins or super users, or when
         * no membership record exists.
         */
        private void buildTabItems() {
            GroupDetailModel groupDetailModel = GroupDaoManager.getInstance().getGroupDetailDao().findByOrgId(UserSession.getOrgId(mContentActivity));
            GroupDeviceInfoDao deviceInfoDao = AppContext.getInstance().getGroupDeviceInfoDao();
            List<GroupDeviceInfo> deviceInfos = null;
            if (groupDetailModel != null && !TextUtils.isEmpty(groupDetailModel.getId())) {
                deviceInfos = deviceInfoDao.queryBuilder().where(GroupDeviceInfoDao.Properties.orgId.eq(groupDetailModel.getId())).list();
            }

            GroupUserDetailModel groupUserDetailModel = null;
            List<GroupUserDetailModel> userDetailModels = GroupDaoManager.getInstance().getGroupUserDetailDao().listByGroupAndUser(UserSession.getUserId(mContentActivity), UserSession.getOrgId(mContentActivity));
            if (userDetailModels != null && !userDetailModels.isEmpty()) {
                groupUserDetailModel = userDetailModels.get(0);
            }
            // Clearing before adding keeps repeated rebuilds from duplicating tabs.
            tabItems.clear();
            // Only type-0 membership records get a leading info or management tab; the session org
            // type chooses which.
            if (groupUserDetailModel != null && groupUserDetailModel.getType() == 0) {
                if (UserSession.getOrgType(mContentActivity).equals("0")) {
                    tabItems.add(new PageInfo(R.mipmap.ic_home_enterprise_selected, R.mipmap.ic_home_enterprise_normal, R.mipmap.ic_home_selection, "企业信息"));
                } else if (UserSession.getOrgType(mContentActivity).equals("1")) {
                    tabItems.add(new PageInfo(R.mipmap.ic_home_management_selected, R.mipmap.ic_home_management_normal, R.mipmap.ic_home_selection, "管理"));
                }
            }

            // Device-group tabs use each group's focused and normal icon and the group name as
            // title.
            if (deviceInfos != null) {
                for (GroupDeviceInfo deviceInfo : deviceInfos) {
                    tabItems.add(new PageInfo(deviceInfo.getGroup_focused_icon(), deviceInfo.getGroup_icon(), R.mipmap.ic_home_selection, deviceInfo.getGroup_name()));
                }
            }

            // 云端应用
            if (!cloudApps.isEmpty()) {
                // Cloud-app tabs follow device groups in cloudApps order, matching the pages added
                // in setupTabs.
                for (CloudApp app : cloudApps) {
                    tabItems.add(new PageInfo(app.getFocused_icon(), app.getIcon(), R.mipmap.ic_home_selection, app.getApp_name()));
                }
            }

            // The add-device tab needs a type-0 member with admin or super-user rights, or no
            // membership record at all.
            if (groupUserDetailModel != null) {
                if (groupUserDetailModel.getType() == 0 && (groupUserDetailModel.getIs_admin() || groupUserDetailModel.getIs_su())) {
                    tabItems.add(new PageInfo(R.mipmap.ic_home_add_selected, R.mipmap.ic_home_add_normal, R.mipmap.ic_home_selection, "添加设备"));
                }
            } else {
                tabItems.add(new PageInfo(R.mipmap.ic_home_add_selected, R.mipmap.ic_home_add_normal, R.mipmap.ic_home_selection, "添加设备"));
            }
        }
    }

    /**
     * Single click handler for the toolbar and header views, telling them apart by view identity
     * and, for the welcome text, by view id.
     */
    private class ClickListener extends SingleClickListener {

        @Override
        protected void onSingleClick(View v) {
            // Scan results come back under REQUEST_SCAN.
            if (v == mIvScan) {
                startScan();
            } else if (v == mIvAllProduct) {
                RouterHelper.getProvider(IRouterDeviceProvider.class).openAllDevices();
            } else if (v == mLayoutTitle) {
                // Outside experience mode the title opens the company picker and clears the
                // printer-missing flag so the alert may show again in the new org.
                if (!DeviceManager.getInstance().isExperience()) {
                    AppConstants.printerMissingShown = false;
                    RouterHelper.getProvider(IRouterCompanyProvider.class).selectCompany(mContentActivity, HomePageFragment.this, REQUEST_COMPANY_SELECT);
                } else {
                    // Tapping the title in experience mode ends it: experience off, config
                    // cleared, the activity finished, then a route chosen by login state.
                    DeviceManager.getInstance().setExperience(false);
                    DeviceManager.getInstance().setConfigInfo(null);
                    ((SmartOfficeAccessActivity) mContentActivity).finish();
                    // A logged-in user with an org gets a fresh home activity; one without an org
                    // goes to the blank-device screen with org fields emptied; a logged-out user
                    // goes to login.
                    if (!TextUtils.isEmpty(UserSession.getUserId(mContentActivity))) {
                        if (!TextUtils.isEmpty(UserSession.getOrgId(mContentActivity))) {
                            SmartOfficeAccessActivity.start(mContentActivity);
                        } else {
                            RouterHelper.getProvider(IRouterLoginProvider.class).navigateToDeviceBlank();
                            ((SmartOfficeAccessActivity) mContentActivity).overridePendingTransition(R.anim.scale_in,
                                    R.anim.scale_out);
                            UserSession.setOrgId(mContentActivity, "");
                            UserSession.setOrgName(mContentActivity, "");
                            UserSession.setOrgType(mContentActivity, "");
                        }
                    } else {
                        RouterHelper.getProvider(IRouterLoginProvider.class).navigateToLogin();
                    }
                }
            } else if (v.getId() == R.id.home_page_welcome && userInfo != null) {
                // The profile screen is opened only after user info has loaded, and its result
                // comes back under REQUEST_USER_INFO.
                RouterHelper.getProvider(IRouterUserProvider.class).openUserInfo(mContentActivity, HomePageFragment.this, REQUEST_USER_INFO, userInfo);
            }
        }
    }

    /**
     * Measures the toolbar once, then on every app bar offset change restyles the toolbar while
     * the fragment is attached, and allows pull-to-refresh only when the bar is fully expanded.
     */
    private void setupAppBarListener() {
        buildToolbarMeasure();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // isAdded guards against restyling through resources after the fragment has left
                // its activity.
                if (HomePageFragment.this.isAdded()) {
                    updateToolbarStyle(appBarLayout, verticalOffset);
                }
                // Offsets run from 0 when expanded down to minus the scroll range, so refresh
                // works only at exactly 0.
                if (verticalOffset >= 0) {
                    mRefreshLayout.setEnableRefresh(true);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                }
            }
        });
    }

    /**
     * Picks a toolbar style by absolute offset: 0 is expanded with dark text and icons, the full
     * scroll range or more is collapsed with white, more than one toolbar height fades between the
     * two, and anything smaller is treated as expanded. Experience mode keeps its own title colour
     * and end icon in every state.
     */
    private void updateToolbarStyle(AppBarLayout appBarLayout, int verticalOffset) {
        // The experience flag decides whether the title and left icon follow the scroll palette.
        boolean isDeviceVerify = DeviceManager.getInstance().isExperience();
        // At offset 0 the dark palette and light status bar are applied.
        if (verticalOffset == 0) {   //展开状态
            // Repainting happens only when entering the expanded state, not on every zero offset.
            if (scrollState != ScrollState.EXPANDED) {
                scrollState = ScrollState.EXPANDED;
                if (isDeviceVerify) {
                    mTvTitle.setTextColor(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.deli_message_info_color));
                } else {
                    mTvTitle.setTextColor(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
                }
                mTvWelcome.setTextColor(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.deli_color_black));
                mTvDate.setTextColor(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));


                if (isDeviceVerify) {
                    mIvToolbarIcon.setImageDrawable(((SmartOfficeAccessActivity) mContentActivity).getResources().getDrawable(R.mipmap.ic_navigation_end));
                } else {
                    switchIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
                    mIvToolbarIcon.setImageDrawable(switchIcon);
                }
                mIvToolbarIcon.invalidate();

                scanIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
                mIvScan.setImageDrawable(scanIcon);
                mIvScan.invalidate();
                deviceIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
                mIvAllProduct.setImageDrawable(deviceIcon);
                mIvAllProduct.invalidate();
                // A light status bar with dark icons needs API 23 (Marshmallow) or later, hence
                // the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((SmartOfficeAccessActivity) mContentActivity).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // Fully collapsed: title and icons turn white and the light status-bar flag is
            // dropped, so status icons turn light too.
            if (isDeviceVerify) {
                mTvTitle.setTextColor(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.deli_message_info_color));
            } else {
                mTvTitle.setTextColor(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.deli_color_white));   //白色
            }
            if (isDeviceVerify) {
                mIvToolbarIcon.setImageDrawable(((SmartOfficeAccessActivity) mContentActivity).getResources().getDrawable(R.mipmap.ic_navigation_end));
            } else {
                switchIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.deli_color_white));   //白色
                mIvToolbarIcon.setImageDrawable(switchIcon);
            }

            mIvToolbarIcon.invalidate();
            scanIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.deli_color_white));
            mIvScan.setImageDrawable(scanIcon);
            mIvScan.invalidate();
            deviceIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.deli_color_white));
            mIvAllProduct.setImageDrawable(deviceIcon);
            mIvAllProduct.invalidate();
            // Recording COLLAPSED lets onHiddenChanged restore the matching status-bar font later.
            scrollState = ScrollState.COLLAPSED;
            ((SmartOfficeAccessActivity) mContentActivity).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Math.abs(verticalOffset) > height) {
            // ratio = 1 − height / |offset| and alpha = ratio × 255: with a 150 px toolbar, offset
            // −300 gives ratio 0.5 and alpha 127.5, and offset −600 gives ratio 0.75 and alpha
            // 191.25.
            float ratio = 1 - ((float) height / Math.abs(verticalOffset));
            float alpha = ratio * 255;
            // The first callback in this range only records the state; colours change from the
            // next callback on.
            if (scrollState != ScrollState.INTERNEDIATE) {
                scrollState = ScrollState.INTERNEDIATE;
            } else {
                // ratio below 0.67 means |offset| is under about three toolbar heights (1 / (1 −
                // 0.67) ≈ 3.03); there dark grey fades with alpha 255 − alpha, so 127.5 stays
                // 127.5 and ratio 0.2 gives 204.
                if (ratio < 0.67) {
                    alpha = 255 - alpha;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ((SmartOfficeAccessActivity) mContentActivity).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                    // In experience mode the title and switch icon keep their fixed style through
                    // the fade.
                    if (!isDeviceVerify) {
                        mTvTitle.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                        switchIcon.setTint(Color.argb((int) alpha, 51, 51, 51));
                    }
                    scanIcon.setTint(Color.argb((int) alpha, 51, 51, 51));
                    deviceIcon.setTint(Color.argb((int) alpha, 51, 51, 51));
                    mTvWelcome.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                    mTvDate.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                } else {
                    ((SmartOfficeAccessActivity) mContentActivity).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    // Past the 0.67 ratio the title and scan icon fade in as white while the
                    // welcome and date texts fade out with 255 − alpha.
                    if (!isDeviceVerify) {
                        mTvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                        switchIcon.setTint(Color.argb((int) alpha, 255, 255, 255));
                    }
                    scanIcon.setTint(Color.argb((int) alpha, 255, 255, 255));
                    deviceIcon.setTint(Color.argb((int) alpha, 51, 51, 51));
                    mTvWelcome.setTextColor(Color.argb(255 - (int) alpha, 51, 51, 51));
                    mTvDate.setTextColor(Color.argb(255 - (int) alpha, 51, 51, 51));
                }
                // The faded tints are applied to the image views and redrawn here; the title text
                // colour was already set above.
                if (!isDeviceVerify) {
                    mIvToolbarIcon.setAlpha(alpha);
                    mIvToolbarIcon.setImageDrawable(switchIcon);
                    mIvToolbarIcon.invalidate();
                }

                mIvScan.setAlpha(alpha);
                mIvScan.setImageDrawable(scanIcon);
                mIvScan.invalidate();
                mIvAllProduct.setAlpha(alpha);
                mIvAllProduct.setImageDrawable(deviceIcon);
                mIvAllProduct.invalidate();
            }
        } else {
            // Offsets between 1 and one toolbar height keep the expanded palette and repaint it on
            // every callback.
            if (isDeviceVerify) {
                mTvTitle.setTextColor(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.deli_message_info_color));
            } else {
                mTvTitle.setTextColor(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
            }
            mTvWelcome.setTextColor(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.deli_color_black));
            mTvDate.setTextColor(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));

            if (isDeviceVerify) {
                mIvToolbarIcon.setImageDrawable(((SmartOfficeAccessActivity) mContentActivity).getResources().getDrawable(R.mipmap.ic_navigation_end));
            } else {
                switchIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
                mIvToolbarIcon.setImageDrawable(switchIcon);
            }
            mIvToolbarIcon.invalidate();

            scanIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
            mIvScan.setImageDrawable(scanIcon);
            mIvScan.invalidate();
            deviceIcon.setTint(((SmartOfficeAccessActivity) mContentActivity).getResources().getColor(R.color.high_level_text_color));
            mIvAllProduct.setImageDrawable(deviceIcon);
            mIvAllProduct.invalidate();
        }
    }

    /**
     * 监听toolbar的高度
     */
    private void buildToolbarMeasure() {
        // Records the toolbar's measured height on the first pre-draw of the coordinator, when
        // layout has run; updateToolbarStyle needs this height as its fade threshold.
        mCoordinatorLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener stays registered, but only the first pass reads the height.
                if (!toolbarMeasured) {
                    height = mToolbar.getMeasuredHeight();
                    toolbarMeasured = true;
                }
                // Returning true lets each draw proceed.
                return true;
            }
        });
    }

    /**
     * Handles a new launch intent: an org extra different from a known orgId is adopted into
     * ConfigInfo or UserSession, then the device groups load with the requested group and device.
     * Unlike handleIntentExtras it does not reload privacy, ads or cloud apps.
     */
    public void onNewIntent(Intent intent) {
        String supperOrgId = null;
        String deviceSn = null;
        String groupId = null;

        if (intent != null) {
            supperOrgId = intent.getStringExtra("key_org_id");
            deviceSn = intent.getStringExtra("key_device_sn");
            intent.getStringExtra("key_device_model");
            groupId = intent.getStringExtra("key_group_id");
        }
        // As in handleIntentExtras, the extra is ignored while orgId is empty.
        if (!TextUtils.isEmpty(supperOrgId) && !TextUtils.isEmpty(orgId) && !orgId.equals(supperOrgId)) {
            orgId = supperOrgId;
            if (DeviceManager.getInstance().isExperience()) {
                DeviceManager.getInstance().getConfigInfo().setOrg_id(orgId);
            } else {
                UserSession.setOrgId(mContentActivity, orgId);
            }
        }
        // Forgetting the remembered tab lets the requested group or device token choose the
        // selection.
        selectedTabIndex = null;
        loadGroupDevices(groupId, deviceSn);
    }

    /**
     * Only RESULT_OK results are handled; cancelled screens change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A company selection adopts the session org, places the result data on the host intent so
        // handleIntentExtras reads its extras, forgets the tab, and reloads; the profile screen
        // returns the updated profile under key_user_info.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COMPANY_SELECT:
                    // The company picker has already written the new org into UserSession, and
                    // orgId is copied from there.
                    orgId = UserSession.getOrgId(mContentActivity);
                    ((SmartOfficeAccessActivity) mContentActivity).setIntent(data);
                    // The old tab index may not exist in the new org, so the selection is reset.
                    selectedTabIndex = null;
                    handleIntentExtras();
                    break;
                case REQUEST_USER_INFO:
                    // The returned profile replaces userInfo and refreshes the greeting at once.
                    userInfo = (UserInfoModel) data.getSerializableExtra("key_user_info");
                    showWelcome(userInfo);
                    break;
            }
        }
    }

    /**
     * Opens the scanner with this fragment as the result target and no extra arguments.
     */
    private void startScan() {
        RouterHelper.getProvider(IRouterToolsProvider.class).startScan(mContentActivity, this, null, REQUEST_SCAN);
    }

    /**
     * When hidden, remembers whether the toolbar was collapsed; when shown again, reapplies the
     * status-bar font for that state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // A collapsed toolbar is white, so it later needs a light status-bar font.
            hiddenCollapsed = scrollState == ScrollState.COLLAPSED;
        } else {
            // Re-shown fragments use a dark font only when the toolbar was not collapsed.
            ImmersionBar.with(mContentActivity)
                    .statusBarDarkFont(!hiddenCollapsed, 0.2f)
                    .titleBar(mToolbar)
                    .init();
        }
    }

    /**
     * 判断并处理uri
     */
    private void handlePrintUri() {
        // Dispatches the link stored in DeviceState with the true flag. If the link did not switch
        // org, it is cleared; an unhandled print link while push is enabled and a device token
        // exists resets push, token, tenant and company and shows the printer-missing alert. If
        // the org switched, orgId is adopted and the page reloads with the link still stored, so
        // the next handlePrintUri call from setupTabs dispatches it again.
        String uri = DeviceState.getInstance().getUri();

        // A null link is passed through unchanged to the router.
        UriRouter.RouteResult routeResult = UriRouter.dispatchAppLink(mContentActivity, uri, true);
        // The stored link is cleared only when no org switch happened.
        if (!routeResult.isOrgSwitched()) {
            DeviceState.getInstance().setUri(null);
            // Only unhandled links reach the printer check.
            if (!routeResult.isHandled()) {
                // The printer alert applies only with push enabled, a device token set and a link
                // containing "app/print".
                if (DeviceState.getInstance().isPushEnabled() && !TextUtils.isEmpty(DeviceState.getInstance().getDeviceToken())) {
                    if (uri != null && uri.contains("app/print")) {
                        // 没有打印机
                        DeviceState.getInstance().setPushEnabled(false);
                        DeviceState.getInstance().setDeviceToken(null);
                        SessionInfo.getInstance().setTenantId(null);
                        SessionInfo.getInstance().setCompanyId(null);
                        DialogHelper.INSTANCE.showAlertDialog((Context) mContentActivity, (CharSequence) null, "未找到打印机", "确定", true, (View.OnClickListener) null).show(getChildFragmentManager(), "");
                    }
                }
            }
        } else {
            // After an org switch the page reloads for the new org.
            orgId = UserSession.getOrgId(mContentActivity);
            handleIntentExtras();
        }
    }


    /**
     * Destroys the location client before the fragment's own teardown, then releases the
     * status-bar helper, the bus subscriptions and the switch-group subscription.
     */
    @Override
    public void onDestroy() {
        //销毁定位客户端，销毁定位客户端之后，若要重新开启定位请重新new一个定位客户端。
        if (locationClient != null) {
            // A destroyed client cannot be restarted; a new location request would need a new
            // client.
            locationClient.onDestroy();
        }
        // The listener and options are dropped so they no longer reference this fragment.
        locationListener = null;
        locationOption = null;
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Ends RxBus subscriptions, which covers the UserInfoModel subscription made in initData.
        RxBus.getInstance().unsubscribe();
        // The switch-group subscription exists only if onResume ran.
        if (switchGroupSubscription != null) {
            switchGroupSubscription.dispose();
        }
    }

    /**
     * Layout inflated as the fragment's root view.
     */
    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_page;
    }
}
