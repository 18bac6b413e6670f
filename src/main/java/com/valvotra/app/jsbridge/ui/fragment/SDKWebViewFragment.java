package com.valvotra.app.jsbridge.ui.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.clj.fastble.data.BleDevice;
import com.valvotra.app.access.ibeacon.BeaconManager;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.deiui.feedback.dialog.DeiUiDialogFragment;
import com.valvotra.app.jsbridge.JsBridgeHandler;
import com.valvotra.app.jsbridge.R;
import com.valvotra.app.jsbridge.entity.SDKWebViewRequestData;
import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothDevicesListResult;
import com.valvotra.app.jsbridge.entity.result.FileUploadResult;
import com.valvotra.app.jsbridge.entity.result.IBeaconGetListResult;
import com.valvotra.app.jsbridge.entity.result.NetworkStatusResult;
import com.valvotra.app.jsbridge.main.BridgeWebView;
import com.valvotra.app.jsbridge.main.BridgeCallback;
import com.valvotra.app.jsbridge.main.DefaultBridgeHandler;
import com.valvotra.app.tools.utils.LocationHelper;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.orhanobut.logger.Logger;

import account.UserSession;
import app.bus.RxBus;
import codec.HexUtils;
import app.view2.FileContract;
import disposables.CompositeDisposable;
import functions.EventConsumer;
import app.presenter3.FileOperationPresenter;
import scan.BleScanListener;
import schedulers.MainScheduler;
import app.ble.ActivityStack;
import app.ble.BleScanRecord;
import app.ble.PackageInfoHelper;
import util.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SDKWebViewFragment extends BaseFragment implements BeaconManager.BeaconListener, JsBridgeHandler,
        FileContract.FileView {

    public interface SDKResultListener {
        void onResult(String data);

        void onError(int code, String message);
    }

    public static final int REQUEST_CODE_FILE = 3;
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_ALBUM = 2;
    private static final int REQUEST_CODE_CROP = 4;

    private final String TAG = "SDKWebViewFragment";

    // 实例数据
    protected SDKWebViewRequestData requestData;
    private String scanDataKey;
    private Uri cameraImageUri;
    protected BridgeWebView webView;

    protected HashMap<String, BridgeCallback> callbacks = new HashMap<>();
    private CompositeDisposable disposable = new CompositeDisposable();

    //web容器是否可见
    private boolean fragmentVisible;

    private DeiUiDialogFragment dialog;
    private SDKResultListener resultListener;
    private List<BluetoothDevicesListResult.BluetoothDevices> bluetoothDevices;
    private List<IBeaconGetListResult.IBeaconData> beaconDataList;
    private BridgeWebView.BridgeChromeClient fileChooserState;
    private String filesDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acme/files/";
    private boolean isScanning = false;
    private long lastReportTime = 0L;
    private List<BleDevice> scannedDevices = new ArrayList<>();
    private BleDevice connectedDevice = null;
    private BluetoothGatt bluetoothGatt = null;
    private long lastBeaconReportTime = 0L;
    private int beaconReportInterval = 0;
    private BleScanListener scanCallback = new BleScanListener() {
        @Override
        public void onScanFinished(List<BleDevice> list) {
            isScanning = false;
        }

        @Override
        public void onScanStarted(boolean success) {
            isScanning = success;
        }

        @Override
        public void onDeviceFound(BleDevice device) {
            super.onDeviceFound(device);
            int bondState;
            switch (device.getDevice().getBondState()) {
                case BluetoothDevice.BOND_NONE:
                    bondState = 0;
                    break;
                case BluetoothDevice.BOND_BONDING:
                    bondState = 1;
                    break;
                case BluetoothDevice.BOND_BONDED:
                    bondState = 2;
                    break;
                default:
                    bondState = 0;
                    break;
            }
            List serviceDataList = new ArrayList<>();
            for (byte[] bytes : BleScanRecord.parse(device.getScanRecord()).getServiceData().values()) {
                serviceDataList.add(HexUtils.toHexString(bytes));
            }
            String scanRecord = HexUtils.toHexString(device.getScanRecord());
            BluetoothDevicesListResult.BluetoothDevices foundDevice = new BluetoothDevicesListResult.BluetoothDevices(
                    device.getName() == null ? "" : device.getName(), device.getMac(), "" + device.getRssi(),
                    bondState, serviceDataList, scanRecord);
            // 去掉同一设备的旧数据
            for (int i = 0; i < bluetoothDevices.size(); i++) {
                if (bluetoothDevices.get(i).getDevice_id().equals(foundDevice.getDevice_id())) {
                    bluetoothDevices.remove(i);
                }
            }
            bluetoothDevices.add(foundDevice);
            // 按上报间隔节流
            if (System.currentTimeMillis() - lastReportTime < reportIntervalMillis) {
                return;
            }
            lastReportTime = System.currentTimeMillis();
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                mContentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseSDKResult result = new BluetoothDevicesListResult();
                        result.setData(bluetoothDevices);
                        callHandler("phone.bluetooth.startSearch", result);
                    }
                });
            } else {
                BaseSDKResult result = new BluetoothDevicesListResult();
                result.setData(bluetoothDevices);
                callHandler("phone.bluetooth.startSearch", result);
            }
        }

        @Override
        public void onScanning(BleDevice device) {
            scannedDevices.add(device);
        }
    };
    private Map<String, List<FileUploadResult.UploadFileData>> uploadFiles = new HashMap<>();


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static SDKWebViewFragment newInstance(SDKWebViewRequestData requestData) {
        SDKWebViewFragment fragment = new SDKWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_sdk_webview_request_data", requestData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        registerLocalPrintListener();
    }

    /**
     * 监听本地打印发送结果
     */
    private void registerLocalPrintListener() {
        RxBus.getInstance().subscribe2(String.class, new EventConsumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                handleLocalPrint(o);
            }

            public void handleLocalPrint(String o) throws Exception {
                if ("local_print_send_success".equals(o)) {
                    callHandler("media.file.localPrint", new BaseSDKResult());
                } else if ("local_print_send_fail".equals(o)) {
                    callHandler("media.file.localPrint", new BaseSDKResult(JsSDKResultCode.FILE_UNKNOWN_ERROR));
                }
            }
        });
    }

    /**
     * 注册方法
     *
     * @param methodNames
     */
    protected void registerMethods(String... methodNames) {
        if (methodNames == null || methodNames.length == 0) {
            methodNames = getMethodNames();
        }
        for (String methodName : methodNames) {
            dispatchMethod(methodName);
        }
    }

    protected String[] getMethodNames() {
        return new String[]{
                "phone.info.getUUID", "phone.info.getBaseInfo", "phone.info.getWifiLists",
                "phone.info.getInterface", "phone.info.getNetworkType", "phone.info.onNetworkStatusChange",
                "phone.operate.vibrate", "phone.operate.call",
                "phone.screen.keepAwake", "phone.screen.breakAwake",
                "phone.location.get", "phone.location.open",
                "phone.bluetooth.open", "phone.bluetooth.close", "phone.bluetooth.status", "phone.bluetooth.startSearch", "phone.bluetooth.stopSearch",
                "phone.bluetooth.getDevices", "phone.bluetooth.connect", "phone.bluetooth.disconnect",
                "phone.bluetooth.onConnectStatusChange", "phone.bluetooth.getServices",
                "phone.bluetooth.getCharacteristics", "phone.bluetooth.writeCharacteristic",
                "phone.bluetooth.readCharacteristic", "phone.bluetooth.notifyCharacteristicChange",
                "phone.bluetooth.onCharacteristicChange",
                "phone.ibeacon.startSearch", "phone.ibeacon.stopSearch", "phone.ibeacon.getDevices",
                "ui.navigation.setTitle", "ui.navigation.setRight", "ui.navigation.setColors",
                "ui.navigation.close", "ui.navigation.goBack", "ui.navigation.onBack", "ui.navigation.offBack",
                "ui.page.onPageChange", "ui.page.getInfo",
                "ui.navigation.show", "ui.navigation.hide",
                "ui.notification.showPreloader", "ui.notification.hidePreloader",
                "ui.notification.toast", "ui.notification.prompt", "ui.notification.modal",
                "ui.page.openUrl",
                "media.image.choose", "media.image.takePhoto", "media.image.save", "media.image.preview", "media.image.base64",
                "media.file.choose", "media.file.upload", "media.file.preview", "media.file.print", "media.file.openWithOtherApp",
                "tool.storage.set", "tool.storage.get", "tool.storage.getInfo", "tool.storage.remove", "tool.storage.clear",
                "tool.code.scan",
                "tool.share.sms", "tool.share.wechat", "tool.share.qq", "tool.http.request",
                "eplus.check.auth", "eplus.check.env", "eplus.data.global", "eplus.data.track",
                "eplus.device.get", "eplus.device.control",
                "eplus.user.get", "eplus.user.faceVerify", "eplus.user.getToken", "eplus.user.logout",
                "eplus.organization.selectUser", "eplus.organization.get", "eplus.organization.selectDept", "eplus.organization.getUserInfo",
                "eplus.disk.choose", "eplus.app.from", "eplus.disk.save",
                "tool.miniprogram.launch", "eplus.device.remove", "tool.appstore.launch",
                "eplus.organization.getCloudApp", "eplus.organization.open",
                "ui.input.plain", "eplus.app.setting",
                "media.file.open", "media.file.remove", "media.file.localPrint"
        };
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestData = (SDKWebViewRequestData) bundle.getSerializable("key_sdk_webview_request_data");
            if (requestData != null) {
                scanDataKey = requestData.getModel();
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup containerView, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, containerView, savedInstanceState);
        webView = rootView.findViewById(R.id.fragment_web_view);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        callHandler("ui.page.onPageChange", BaseSDKResult.getInstance());
    }

    /**
     * 显示或隐藏Fragment
     *
     * @param isVisible
     */
    public void setVisible(boolean isVisible) {
        Logger.i(this + " isVisible:" + isVisible);
        this.fragmentVisible = isVisible;
        if (isVisible) {
            callHandler("ui.page.onShow", BaseSDKResult.getInstance());
        } else {
            callHandler("ui.page.onHide", BaseSDKResult.getInstance());
        }
    }

    @Override
    public void initData() {
        //开启硬件加速
        mContentActivity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // 配置WebView
        configureWebView();
        // 加载链接
        loadRequestUrl();
        //开启位置上报工具
        if (null != locationHelper) {
            locationHelper.start(mContentActivity);
        }
        ActivityStack.getInstance().push(mContentActivity);
        //网络状态监听
        subscribeNetworkChanges();
    }

    //网络状态监听
    private void subscribeNetworkChanges() {
        disposable.add(ReactiveNetwork.observeNetworkConnectivity(mContentActivity)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new EventConsumer<Connectivity>() {

                    @Override
                    public void accept(Connectivity connectivity) throws Exception {
                        handleConnectivity(connectivity);
                    }


                    public void handleConnectivity(Connectivity connectivity) throws Exception {
                        if (!fragmentVisible) {
                            return;
                        }
                        BaseSDKResult<NetworkStatusResult.NetworkStatusData> baseSDKResult;
                        PermissionChecker.NetworkType netState = PermissionChecker.getNetworkType();
                        if (netState != null) {
                            baseSDKResult = new NetworkStatusResult();
                            baseSDKResult.setData(new NetworkStatusResult.NetworkStatusData(connectivity.Rd() == NetworkInfo.State.CONNECTED, netState));
                        } else {
                            baseSDKResult = new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
                        }
                        callHandler("phone.info.onNetworkStatusChange", baseSDKResult);
                    }
                }));
    }

    /**
     * 配置WebView
     */
    private void configureWebView() {
        webView.setWebContentsDebuggingEnabled(true);
        webView.setDefaultHandler(new DefaultBridgeHandler());
        //禁止过度滚动效果
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // WebSetting.
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            //Android 整合html的https和http混合内容解决方案
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //WebView 追加UA
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";AcmeAppv" + PackageInfoHelper.getInstance(mContentActivity.getApplicationContext()).getVersionName());
        //自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //支持缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API
        webSettings.setAppCacheEnabled(true);//开启缓存
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setDatabaseEnabled(true);//开启数据库API接口
        //允许JS
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 保存地理位置
        webSettings.setGeolocationDatabasePath(mContentActivity.getDir("database", 0).getPath());

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //允许定位
        webSettings.setGeolocationEnabled(true);
        //不跟随系统字体
        webSettings.setTextZoom(100);
        //设置WebView 特性
        fileChooserState = new BridgeWebView.BridgeChromeClient(Objects.requireNonNull(webView), this);
        webView.setWebChromeClient(fileChooserState);
    }

    /**
     * 加载链接
     */
    protected void loadRequestUrl() {
        registerMethods();
        if (requestData != null) {
            if (requestData.getUrl() != null) {
                if (requestData.isHasHeaders()) {
                    loadUrlWithHeaders(requestData.getUrl(), requestData.getHeader());
                } else {
                    loadUrl(requestData.getUrl());
                }
            }
        }
    }

    public void loadUrl(String url) {
        if (webView != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("user_id", UserSession.getUserId(mContentActivity));
            headers.put("token", UserSession.getToken(mContentActivity));
            webView.loadUrl(url, headers);
        }
    }

    public void loadUrlWithHeaders(String url, Map<String, String> headers) {
        if (webView != null) {
            webView.setHeaders(headers);
            webView.loadUrl(url, headers);
        }
    }

    @NonNull
    public FileOperationPresenter newPresenter() {
        return new FileOperationPresenter(mContentActivity);
    }

    private static final int DEFAULT_TIMEOUT_SECONDS = 5;
    private LocationHelper locationHelper = new LocationHelper();
    private boolean compressImage = true;
    private boolean cropEnabled = false;
    private Integer aspectRatioX;
    private Integer aspectRatioY;
    private int pickMode = 1;
    private int reportIntervalMillis = 0;
    private static final int MAX_RETRY_COUNT = 10;
}
