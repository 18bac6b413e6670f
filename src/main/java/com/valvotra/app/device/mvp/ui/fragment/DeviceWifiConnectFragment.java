/*
 * Lets the user choose the network a printer should join while the phone is on the printer's
 * hotspot, then waits for the printer to come online and moves on to group selection. The
 * presenter fetches the printer's scanned network list, which is deduplicated by SSID and shown in
 * a list. Tapping an entry checks that the phone is still on the hotspot, asks for a password when
 * the network is secured, and asks the presenter to push the settings. Once a saved configuration
 * is reported, a timer polls the printer status up to twelve times: an online status opens
 * SelectBindCompanyFragment, and other outcomes end in a failure dialog. The serial, model and
 * online flag are written by newInstance and read back in onAttach.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valvotra.app.access.common.model.entity.PrinterWifiConfig;
import com.valvotra.app.access.common.model.entity.WifiBean;
import com.valvotra.app.access.common.model.result.WifiListResult;
import com.valvotra.app.access.wifi.phone.utils.WifiSearchUtils;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.deiui.feedback.dialog.InputDialogHelper;
import com.valvotra.app.deiui.feedback.notice.DeiUiProgressUtil;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.activity.AddDeviceActivity;
import com.valvotra.app.device.mvp.ui.adapter.DeviceWifiListAdapter;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.uikit.view.widget.SimpleDividerItemDecoration;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.quick.qt.analytics.QtTrackAgent;

import app.view.PrinterWifiView;

import es.dmoral.toasty.Toasty;

import listener.SingleClickListener;

import navigation.NavigationUtils;

import app.presenter.PrinterWifiPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.observers.DisposableObserver;

/**
 * Serves both as the list adapter's click listener and as the view the PrinterWifiPresenter
 * reports into; the presenter callbacks below switch between the three containers found in
 * initView.
 */
public class DeviceWifiConnectFragment extends BaseFragment implements DeviceWifiListAdapter.OnItemClickListener, PrinterWifiView {
    //热点默认ip
    private static final String DEVICE_AP_IP = "10.192.168.1";

    /** The printer address setting first (config.PrinterConfig, as the program's own screens read it), else the hotspot's. */
    private static String printerIp() {
        String address = config.PrinterConfig.address();
        // Only a null setting triggers the fallback; any non-null value is returned unchanged.
        return address != null ? address : DEVICE_AP_IP;
    }
    private ConstraintLayout loadingContainer;
    private LinearLayout wifiListContainer;
    private RelativeLayout emptyContainer;
    private RecyclerView wifiListView;
    //打印机sn
    private String deviceSn;
    //打印机型号
    private String deviceModel;
    //设备是否在线
    private boolean onlineStatus;
    //打印机wifi列表
    private List<WifiListResult.WifiInfo> wifiList = new ArrayList<>();
    private LottieAnimationView connectLoadingView;
    /**
     * Holds the status-polling subscription so that onDestroy, a hard request failure or a
     * successful status can stop it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    //连接Wifi工具类
    private WifiSearchUtils wifiSearchUtils;

    @Override
    public MvpPresenter createPresenter() {
        // Every getPresenter() call below casts to PrinterWifiPresenter, which relies on this
        // method returning that type.
        return createDevicePresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getAddDeviceActivity();
    }

    /**
     * The keys written here are the ones onAttach reads back; the online flag later decides
     * whether polling starts at once or after thirty seconds.
     */
    public static DeviceWifiConnectFragment newInstance(String deviceSn, String deviceModel, boolean onlineStatus) {
        DeviceWifiConnectFragment fragment = new DeviceWifiConnectFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_device_sn", deviceSn);
        args.putSerializable("key_device_model", deviceModel);
        args.putSerializable("key_device_online_status", onlineStatus);
        fragment.setArguments(args);
        return fragment;
    }

    public AddDeviceActivity getAddDeviceActivity() {
        // The cast is unconditional, so the host must be AddDeviceActivity; initView and
        // onStatusLoaded make the same cast.
        return (AddDeviceActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_device_wifi_connect;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // wifiSearchUtils is only created when arguments exist, and onItemClick uses it without a
        // null check, so the fragment has to be built through newInstance.
        if (getArguments() != null) {
            Bundle args = getArguments();
            deviceSn = args.getString("key_device_sn");
            deviceModel = args.getString("key_device_model");
            onlineStatus = args.getBoolean("key_device_online_status");
            wifiSearchUtils = new WifiSearchUtils();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are looked up in the host activity's layout rather than in a fragment root, so
        // these ids must exist in the activity when initView runs.
        loadingContainer = ((AddDeviceActivity) mContentActivity).findViewById(R.id.device_loading_container);
        wifiListContainer = ((AddDeviceActivity) mContentActivity).findViewById(R.id.device_wifi_list_container);
        emptyContainer = ((AddDeviceActivity) mContentActivity).findViewById(R.id.device_wifi_empty_container);
        wifiListView = ((AddDeviceActivity) mContentActivity).findViewById(R.id.device_wifi_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContentActivity, LinearLayoutManager.VERTICAL, false);
        wifiListView.setLayoutManager(layoutManager);
        wifiListView.addItemDecoration(new SimpleDividerItemDecoration(mContentActivity, new ColorDrawable(getResources().getColor(R.color.items_divider_color)), 1));
        connectLoadingView = ((AddDeviceActivity) mContentActivity).findViewById(R.id.device_connect_loading);
        ((AddDeviceActivity) mContentActivity).findViewById(R.id.device_wifi_tv_read_help).setOnClickListener(getSingleClickListener());
        ((AddDeviceActivity) mContentActivity).findViewById(R.id.device_wifi_tv_reconnect).setOnClickListener(getSingleClickListener());
        // 设备联网态
        connectLoadingView.setAnimation("device_connect_loading.json");
        // The animation loops without end; nothing in this class stops it.
        connectLoadingView.loop(true);
        connectLoadingView.playAnimation();

        // 埋点
        Map<String, Object> trackMap = new HashMap<>();
        // Records entry to this screen with the serial, sending the same connect_type value as
        // trackBindFailure.
        trackMap.put("sn", deviceSn);
        trackMap.put("connect_type", "2");
        QtTrackAgent.onEventObject(mContentActivity, "app-lc-device-catdev", trackMap);
    }

    @Override
    public void onDestroy() {
        // Clearing disposes the polling timer, so no status request or failure dialog fires after
        // the fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * 埋点
     *
     * @param errorMessage 错误代码
     */
    private void trackBindFailure(String errorMessage) {
        // Callers pass "4" when the phone has left the hotspot and "6" from onWifiConnected.
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("model", deviceModel);
        trackMap.put("sn", deviceSn);
        trackMap.put("connect_type", "2");
        trackMap.put("error", errorMessage);
        QtTrackAgent.onEventObject(mContentActivity, "app-lc-device-binddevfail", trackMap);
    }

    /**
     * Starts the first list request against printerIp(); the reply comes back through the
     * PrinterWifiView callbacks below.
     */
    @Override
    public void initData() {
        // 请求打印机wifi列表
        ((PrinterWifiPresenter) getPresenter()).loadWifiList(printerIp());
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        // A new listener is built on each call; initView calls this twice, once for each button.
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                int id = view.getId();
                // Reconnect shows the loading container again and repeats the same list request as
                // initData, while help only navigates back.
                if (id == R.id.device_wifi_tv_reconnect) {
                    // 重新连接打印机热点
                    loadingContainer.setVisibility(View.VISIBLE);
                    ((PrinterWifiPresenter) getPresenter()).loadWifiList(printerIp());
                } else if (id == R.id.device_wifi_tv_read_help) {
                    // 查看帮助：返回上一页
                    onBackClick();
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        QtTrackAgent.onPageStart("app-device");
    }

    @Override
    public void onPause() {
        super.onPause();
        QtTrackAgent.onPageEnd("app-device");
    }

    public PrinterWifiPresenter createDevicePresenter() {
        return new PrinterWifiPresenter(mContentActivity);
    }

    @Override
    public void onBackClick() {
        NavigationUtils.navigateBack(mContentActivity);
    }

    /**
     * Only logs the message and switches the screen to the empty state, as onWifiPasswordSet also
     * does.
     */
    @Override
    public void onWifiSsidSet(String message) {
        Log.e("Tamsin", "wifi connect fail with message :" + message);
        loadingContainer.setVisibility(View.GONE);
        wifiListContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWifiPasswordSet(String message) {
        Log.e("Tamsin", "wifi connect error with message :" + message);
        loadingContainer.setVisibility(View.GONE);
        wifiListContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A null result shows the empty state. Otherwise the deduplicated list replaces wifiList and a
     * new adapter is attached, so positions in onItemClick index into the filtered list.
     */
    @Override
    public void onWifiListLoaded(WifiListResult wifiListResult) {
        loadingContainer.setVisibility(View.GONE);
        if (wifiListResult == null) {
            emptyContainer.setVisibility(View.VISIBLE);
            wifiListContainer.setVisibility(View.GONE);
            return;
        }

        emptyContainer.setVisibility(View.GONE);
        wifiListContainer.setVisibility(View.VISIBLE);

        wifiList = filterUniqueWifi(wifiListResult.getData());
        DeviceWifiListAdapter deviceWifiListAdapter = new DeviceWifiListAdapter(mContentActivity, wifiList, this);
        wifiListView.setAdapter(deviceWifiListAdapter);
    }

    /**
     * Ends configuration as a failure whatever ip holds: it hides the spinner, records error "6"
     * and shows a dialog whose button navigates back.
     */
    @Override
    public void onWifiConnected(String ip) {
        // 关闭弹框
        if (isVisible() && !isDetached()) {
            // Spinner toggling is skipped when the fragment is hidden or detached.
            DeiUiProgressUtil.INSTANCE.toggleLoginSpinner(mContentActivity, getChildFragmentManager(), false,
                    new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
        }
        trackBindFailure("6");
        // The dialog is shown only while the activity is neither finishing nor destroyed and the
        // fragment is still visible.
        if (mContentActivity != null && !(((AddDeviceActivity) mContentActivity).isFinishing() ||
                ((AddDeviceActivity) mContentActivity).isDestroyed())) {

            if (isVisible() && !isDetached()) {
                DialogHelper.INSTANCE.createTipDialog(mContentActivity, "", "配网失败，请重试", "确定", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackClick();
                    }
                }).show(getChildFragmentManager(), "");
            }
        }
    }

    /**
     * A missing serial or a non-zero result code goes straight to the failure path, because the
     * status polling queries by serial.
     */
    @Override
    public void onWifiConfigSaved(PrinterWifiConfig printerWifiConfig) {
        // 延迟检测
        if (TextUtils.isEmpty(deviceSn) || Integer.parseInt(printerWifiConfig.getCode()) != 0) {
            onWifiConnected("");
            return;
        }

        // Devices that were online already wait 30 seconds before the first status check; others
        // are checked immediately.
        long delay = onlineStatus ? 30L : 0L;
        scheduleConnectCheck(delay);
    }

    /**
     * interval emits its first tick after delay seconds and then one every 10 seconds, and
     * take(12) stops after the twelfth. With delay 30 the checks run at 30, 40, … 140 seconds;
     * with delay 0 they run at 0, 10, … 110 seconds. Ticks are produced on the io scheduler and
     * handled on the main thread, so the presenter is called from the UI thread.
     */
    private void scheduleConnectCheck(long delay) {
        // 保存之后延迟检测连接状态，重试 12 次，每隔 10 秒去查询一次，如果连通，直接到选择分组信息页面
        // 如果设备是在线态则30秒之后进行轮询
        disposables.add(Observable.interval(delay, 10L, TimeUnit.SECONDS)
                // 重试 12 次
                .take(12L)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    // Each tick only fires a request; its answer is handled in onStatusLoaded or
                    // onRequestFailed, separately from later ticks.
                    @Override
                    public void onNext(Long aLong) {
                        // 去请求打印机状态和信息
                        ((PrinterWifiPresenter) getPresenter()).loadPrinterStatus(deviceSn);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isVisible() && !isDetached()) {
                            DeiUiProgressUtil.INSTANCE.toggleLoginSpinner(mContentActivity, getChildFragmentManager(), false,
                                    new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                }
                            });
                        }
                    }

                    // take completes right after delivering the twelfth tick, so this failure path
                    // runs as soon as the last status request is sent, without waiting for its
                    // reply.
                    @Override
                    public void onComplete() {
                        onWifiConnected("");
                    }
                }));
    }

    @Override
    public void onRequestFailed(ExceptionHandler.GivenMessageException exception) {
        // Code 1000 is ignored, so polling goes on. Every other code stops polling and ends in the failure dialog.
        if (Integer.parseInt(exception.getCode()) != 1000) {
            // Clearing first stops the remaining ticks, so onComplete cannot raise a second
            // failure dialog.
            disposables.clear();
            onWifiConnected("");
        }
    }

    /**
     * Success requires a non-null model with the online flag set; an offline status is ignored,
     * and the next tick asks again.
     */
    @Override
    public void onStatusLoaded(DeviceStatusModel deviceStatusModel) {
        // 成功
        if (deviceStatusModel != null && deviceStatusModel.getOnline_flag()) {
            if (disposables != null) {
                // dispose, unlike clear, also leaves the composite disposed, so anything added to
                // it later is disposed at once; polling stops either way.
                disposables.dispose();
            }

            if (isVisible() && !isDetached()) {
                DeiUiProgressUtil.INSTANCE.toggleLoginSpinner(mContentActivity, getChildFragmentManager(), false,
                        new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
            }
            // Shows a success toast and replaces this screen with group selection, passing on the
            // same serial and model.
            Toasty.normal(mContentActivity, "配置网络成功").show();
            ((AddDeviceActivity) mContentActivity).replaceFragment(SelectBindCompanyFragment.newInstance(deviceSn, deviceModel), "select_bind_group_fragment");
        }
    }

    /**
     * 过滤wifi列表
     *
     * @param wifiModelList wifi列表
     * @return 过滤wifi列表
     */
    public static List<WifiListResult.WifiInfo> filterUniqueWifi(List<WifiListResult.WifiInfo> wifiModelList) {
        // Keeps the first entry for each non-empty SSID, in original order; for SSIDs A, empty, A,
        // B the result is A, B. containsSsid scans the growing result, so the cost grows
        // quadratically with list size.
        List<WifiListResult.WifiInfo> result = new ArrayList<>();
        for (WifiListResult.WifiInfo wifiModel : wifiModelList) {
            if (!TextUtils.isEmpty(wifiModel.getSsid()) && !containsSsid(result, wifiModel.getSsid())) {
                result.add(wifiModel);
            }
        }
        return result;
    }

    /**
     * 是否包含ssid字符
     *
     * @param result 结果列表
     * @param ssid   搜索ssid字符
     */
    public static boolean containsSsid(List<WifiListResult.WifiInfo> result, String ssid) {
        // Entries with an empty SSID never match; filterUniqueWifi does not add such entries
        // anyway.
        for (WifiListResult.WifiInfo wifi : result) {
            if (!TextUtils.isEmpty(wifi.getSsid()) && wifi.getSsid().equals(ssid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the name of the hotspot the phone should be on and refuses to go on if Wi-Fi is off
     * or the phone is on another network, recording error "4".
     */
    @Override
    public void onItemClick(View view, int pos) {
        // 设备热点名称
        String deviceAp;
        // For serial ABC1234567 and model X1 the name is DELI_X1_234567, using the last six serial
        // characters; a serial of six characters or fewer gives DELI_X1.
        if (!TextUtils.isEmpty(deviceSn) && deviceSn.length() > 6) {
            deviceAp = "DELI_" + deviceModel + "_" + deviceSn.substring(deviceSn.length() - 6);
        } else {
            deviceAp = "DELI_" + deviceModel;
        }

        // 手机未连接设备热点时不允许配置
        if (!wifiSearchUtils.isWifiEnabled(mContentActivity)
                || !wifiSearchUtils.isCurrentWifi(mContentActivity, deviceAp)) {
            DialogHelper.INSTANCE.createTipDialog(mContentActivity, "", "已断开与设备的连接，请重新连接设备热点",
                    "确定", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick();
                }
            }).show(getChildFragmentManager(), "");
            trackBindFailure("4");
            return;
        }

        // 根据列表位置获取wifi名称
        if (wifiList != null && wifiList.size() > pos) {
            // 无密码wifi
            if (wifiList.get(pos).getAnthenc().equals("none")) {
                // 根据wifi名称获取wifi信息，从系统信息中
                WifiBean wifiBean = wifiSearchUtils.getWifiBean(mContentActivity, wifiList.get(pos).getSsid());
                // If getWifiBean finds no match, the tap ends silently, with no spinner and no
                // request; open networks are sent with an empty password.
                if (wifiBean != null) {
                    // The spinner is posted to the main looper's queue, so it appears after this
                    // click handler returns, while configurePrinterWifi is called right away.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            DeiUiProgressUtil.INSTANCE.toggleSpecialSpinner(mContentActivity, getChildFragmentManager(),
                                    "正在配置网络请稍后...", true, null);
                        }
                    });
                    ((PrinterWifiPresenter) getPresenter()).configurePrinterWifi(printerIp(), wifiBean.getWifiName(), wifiBean.getCapabilities(), "");
                }
            } else {
                // 密码输入框内容在这里
                InputDialogHelper.INSTANCE.showInputDialog(mContentActivity, wifiList.get(pos).getSsid(), "wifi 密码", "确定", "取消",
                        true, new InputDialogHelper.InputCallback() {
                    @Override
                    public void onInputConfirmed(String inputText) {
                        // Secured networks go through the same lookup and request, with the typed
                        // text as the password; wifiList is read again here, at the moment the
                        // dialog is confirmed.
                        WifiBean wifiBean = wifiSearchUtils.getWifiBean(mContentActivity, wifiList.get(pos).getSsid());
                        if (wifiBean != null) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    DeiUiProgressUtil.INSTANCE.toggleSpecialSpinner(mContentActivity, getChildFragmentManager(),
                                            "正在配置网络请稍后...", true, null);
                                }
                            });
                            ((PrinterWifiPresenter) getPresenter()).configurePrinterWifi(printerIp(), wifiBean.getWifiName(), wifiBean.getCapabilities(), inputText);
                        }
                    }

                    // Cancelling leaves the screen as it was, with no request and no tracking.
                    @Override
                    public void onInputCancelled() {
                    }
                }).show(getChildFragmentManager(), "");
            }
        }

    }

    @Override
    public boolean isFragmentHandleBack() {
        return true;
    }
}
