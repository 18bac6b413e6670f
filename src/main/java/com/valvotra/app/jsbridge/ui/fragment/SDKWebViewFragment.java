/*
 * Hosts a bridge WebView in a fragment and answers named script calls with native features: device
 * info, location, Bluetooth and beacon scans, image and file picking, uploads, sharing, storage
 * and printing. loadRequestUrl registers every name through dispatchMethod before loading the
 * page, and most handlers store the page's callback under its name before calling a target. A
 * target returns a BaseSDKResult at once, or returns null and answers later through sendCallback
 * (the stored callback) or callHandler (a handler the page registered under that name). Activity
 * and permission results, presenter and scan callbacks and RxBus events drive those later answers.
 */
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
import com.valvotra.app.smartoffice.access.ibeacon.BeaconHelper;
import com.valvotra.app.smartoffice.access.ibeacon.BeaconScanner;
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
import com.valvotra.app.jsbridge.BridgeWebView;
import bridge.JsCallback;
import bridge.DefaultHandler;
import com.valvotra.app.tools.utils.LocationHelper;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.orhanobut.logger.Logger;
import session.UserSession;
import app.bus.RxBus;
import codec.HexUtils;
import app.view2.FileContract;
import io.reactivex.disposables.CompositeDisposable;
import app.presenter3.FileOperationPresenter;
import com.clj.fastble.callback.BleScanCallback;
import app.ble.ActivityStack;
import util.ScanRecordUtil;
import app.ble.PackageInfoHelper;
import util.PermissionChecker;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import app.bitmap.DirUtils;
import b8.DistanceCalculator;
import app.ble.ScreenUtils;
import util.FileSizeUtils;
import app.dao.group.GroupDaoManager;
import app.download.DownloadApi;
import app.wifi.state.PrinterServiceApi;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.scan.BleScanRuleConfig;
import codec.HexConverter;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valvotra.app.access.common.model.entity.PrinterDeviceInfo;
import com.valvotra.app.access.common.model.entity.WifiBean;
import com.valvotra.app.smartoffice.access.ibeacon.Beacon;
import j6.BeaconError;
import com.valvotra.app.access.wifi.phone.utils.WifiSearchUtils;
import com.valvotra.app.comm.dao.GroupDeviceInfoDao;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.device.GroupDeviceInfo;
import com.valvotra.app.comm.entity.enums.FileTypeEnum;
import com.valvotra.app.comm.entity.enums.JsShareTypeEnum;
import com.valvotra.app.comm.entity.enums.OrgPropEnum;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.comm.entity.file.PreviewFileProperty;
import com.valvotra.app.comm.entity.netdisk.WpsNetDiskModel;
import com.valvotra.app.comm.entity.tools.AddressModel;
import com.valvotra.app.comm.entity.tools.ScannerCodeRequestData;
import com.valvotra.app.comm.router.IRouterCompanyProvider;
import com.valvotra.app.comm.router.IRouterExternalProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.commom.utils.tool.media.FileUtil;
import com.valvotra.app.jsbridge.ui.activity.DeliWebViewActivity;
import com.valvotra.app.deiui.feedback.dialog.DeiUiEditDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.deiui.feedback.dialog.EditDialogHelper;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.valvotra.app.http.CallManager;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.http.model.UpLoadProgressListener;
import com.valvotra.app.http.model.UploadFileRequestBody;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.http.utils.FormDataUtil;
import com.valvotra.app.http.utils.HttpDownloader;
import com.valvotra.app.http.utils.JsonUtils;
import com.valvotra.app.http.utils.MultipartUtil;
import com.valvotra.app.jsbridge.entity.enums.OpenScanRequest;
import com.valvotra.app.jsbridge.entity.request.AppDataTrackingRequest;
import com.valvotra.app.jsbridge.entity.request.BaseSDKRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothConnectRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothDisconnectRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothGetCharacteristicsRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothGetSearchDevices;
import com.valvotra.app.jsbridge.entity.request.BluetoothGetServiceRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothGetStatusRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothNotifyCharacteristicsRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothObserverCharacteristicsRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothReadCharacteristicsRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothStartSearchRequest;
import com.valvotra.app.jsbridge.entity.request.BluetoothWriteCharacteristicsRequest;
import com.valvotra.app.jsbridge.entity.request.DeleteDeviceRequest;
import com.valvotra.app.jsbridge.entity.request.DeviceSDKEventRequest;
import com.valvotra.app.jsbridge.entity.request.DeviceSetNetworkRequest;
import com.valvotra.app.jsbridge.entity.request.DialogChooseRequest;
import com.valvotra.app.jsbridge.entity.request.FileOpenRequest;
import com.valvotra.app.jsbridge.entity.request.FilePreviewRequest;
import com.valvotra.app.jsbridge.entity.request.FilePrintCallBackRequest;
import com.valvotra.app.jsbridge.entity.request.FileRemoveRequest;
import com.valvotra.app.jsbridge.entity.request.FileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.GetUserInfoListRequest;
import com.valvotra.app.jsbridge.entity.request.GoBackRequest;
import com.valvotra.app.jsbridge.entity.request.HttpRequest;
import com.valvotra.app.jsbridge.entity.request.IBeaconStartSearchRequest;
import com.valvotra.app.jsbridge.entity.request.ImageBase64Request;
import com.valvotra.app.jsbridge.entity.request.ImagePreviewRequest;
import com.valvotra.app.jsbridge.entity.request.ImageSaveRequest;
import com.valvotra.app.jsbridge.entity.request.KProgressHUDRequest;
import com.valvotra.app.jsbridge.entity.request.LocalPrintRequest;
import com.valvotra.app.jsbridge.entity.request.LocationGetRequest;
import com.valvotra.app.jsbridge.entity.request.LocationOpenRequest;
import com.valvotra.app.jsbridge.entity.request.MessageShareRequest;
import com.valvotra.app.jsbridge.entity.request.MethodCheckJsApisRequest;
import com.valvotra.app.jsbridge.entity.request.MiniProgramLaunchRequest;
import com.valvotra.app.jsbridge.entity.request.NavigationSetColorsRequest;
import com.valvotra.app.jsbridge.entity.request.NetDiskSaveRequest;
import com.valvotra.app.jsbridge.entity.request.NotificationStatusRequest;
import com.valvotra.app.jsbridge.entity.request.NotificationToastRequest;
import com.valvotra.app.jsbridge.entity.request.OpenUrlRequest;
import com.valvotra.app.jsbridge.entity.request.OpenWithOtherAppRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationAddUserRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationGetRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationOpenRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationSelectDeptRequest;
import com.valvotra.app.jsbridge.entity.request.PhoneBrowserExtra;
import com.valvotra.app.jsbridge.entity.request.PickFilesRequest;
import com.valvotra.app.jsbridge.entity.request.PublicFileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.QQShareRequest;
import com.valvotra.app.jsbridge.entity.request.SelectUserRequest;
import com.valvotra.app.jsbridge.entity.request.SessionGetRequest;
import com.valvotra.app.jsbridge.entity.request.SetRightRequest;
import com.valvotra.app.jsbridge.entity.request.SetTitleRequest;
import com.valvotra.app.jsbridge.entity.request.StorageSetRequest;
import com.valvotra.app.jsbridge.entity.request.UiInputPlainRequest;
import com.valvotra.app.jsbridge.entity.request.UserGetRequest;
import com.valvotra.app.jsbridge.entity.request.UserTelephoneCallRequest;
import com.valvotra.app.jsbridge.entity.request.WeChatShareRequest;
import com.valvotra.app.jsbridge.entity.result.APPUUIDResult;
import com.valvotra.app.jsbridge.entity.result.AppFromDataResult;
import com.valvotra.app.jsbridge.entity.result.AppSettingResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothGetCharacteristicResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothGetServiceResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothOberverCharacteristicResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothStatusChangeResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothStatusResult;
import com.valvotra.app.jsbridge.entity.result.CloudAppsResult;
import com.valvotra.app.jsbridge.entity.result.DialogChooseResult;
import com.valvotra.app.jsbridge.entity.result.FaceCaptureResult;
import com.valvotra.app.jsbridge.entity.result.FileSelectResult;
import com.valvotra.app.jsbridge.entity.result.FilePrintResult;
import com.valvotra.app.jsbridge.entity.result.FileUploadProgressResult;
import com.valvotra.app.jsbridge.entity.result.GetInterFaceResult;
import com.valvotra.app.jsbridge.entity.result.GetPageInfoResult;
import com.valvotra.app.jsbridge.entity.result.GetUserInfoListResult;
import com.valvotra.app.jsbridge.entity.result.GlobalAppDataResult;
import com.valvotra.app.jsbridge.entity.result.HttpRequestResult;
import com.valvotra.app.jsbridge.entity.result.ImageBase64Result;
import com.valvotra.app.jsbridge.entity.result.InputPlainResult;
import com.valvotra.app.jsbridge.entity.result.LocationGetResult;
import com.valvotra.app.jsbridge.entity.result.MethodCheckJsApisResult;
import com.valvotra.app.jsbridge.entity.result.NetDiskSaveFileResult;
import com.valvotra.app.jsbridge.entity.result.NetworkTypeResult;
import com.valvotra.app.jsbridge.entity.result.PhoneInfoResult;
import com.valvotra.app.jsbridge.entity.result.PublicUploadFileResult;
import com.valvotra.app.jsbridge.entity.result.ScanCodeResult;
import com.valvotra.app.jsbridge.entity.result.StorageGetInfoResult;
import com.valvotra.app.jsbridge.entity.result.UserTokenResult;
import com.valvotra.app.jsbridge.entity.result.WifiListResult;
import com.valvotra.app.jsbridge.ui.activity.DeliWebViewNetDiskActivity;
import com.valvotra.app.jsbridge.ui.activity.FileBrowserActivity;
import com.valvotra.app.jsbridge.ui.activity.JsDeleteDeviceActivity;
import com.valvotra.app.jsbridge.ui.activity.PhotoBrowserActivity;
import s5.PrinterServiceManager;
import com.valvotra.app.localprint.enums.print.DocumentDirectionEnum;
import com.valvotra.app.localprint.model.file.PrintFileModel;
import com.valvotra.app.localprint.model.setting.PrintAttributeModel;
import com.valvotra.app.tools.utils.AppLaunchUtil;
import com.valvotra.app.tools.utils.ImageCompressor;
import com.valvotra.app.tools.utils.ImageUtil;
import com.valvotra.app.tools.utils.PermissionsUtil;
import com.valvotra.app.tools.utils.PhotoEngine;
import com.valvotra.app.tools.utils.PhotoUtils;
import com.valvotra.app.tools.utils.ShareUtil;
import com.valvotra.app.smartoffice.ext.ContextExtKt;
import com.valvotra.app.tools.utils.UriRouter;
import com.valvotra.app.tools.zxing.entrance.ScannerActivity;
import com.valvotra.app.uikit.ui.fragment.CommentEditDialog;
import com.valvotra.app.uikit.utils.DialogUtils;
import com.valvotra.app.uikit.utils.ProgressUtil;
import com.valvotra.app.deiui.feedback.notice.SpinView;
import com.yalantis.ucrop.UCrop;
import common.util.StringUtils;
import common.util.XmlMapReader;
import convert.ByteConverter;
import app.AppContext;
import es.dmoral.toasty.Toasty;
import fileutil.FileUriUtil;
import io.reactivex.functions.Function;
import handler.BridgeMethodHandler;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import io.reactivex.observers.DisposableObserver;
import callback.HttpCallback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.dom4j.DocumentException;
import org.json.JSONObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import prefs.PrefsUtils;
import util.ReflectUtils;
import session.SessionInfo;
import share.ShareMediaEnum;
import okio.BufferedSource;
import utils.AppInfoUtils;
import utils.Base64Util;
import utils.DeviceUtils;
import util.NetworkUtils;
import utils.ReflectionUtils;
import utils.UriUtil;
import org.dom4j.io.SAXReader;

/**
 * Fragment that hosts a BridgeWebView and wires script method names to native handlers through
 * dispatchMethod. It also implements BeaconScanner.Listener, JsBridgeHandler and
 * FileContract.FileView, so this one instance receives beacon, bridge and file-view callbacks
 * alongside the registered handlers.
 */
public class SDKWebViewFragment extends BaseFragment implements BeaconScanner.Listener, JsBridgeHandler,
        FileContract.FileView {

    /**
     * Callback shape for a finished call: a result string on success, or an error code with a
     * message on failure. The resultListener field below holds one of these.
     */
    public interface SDKResultListener {
        void onResult(String data);

        void onError(int code, String message);
    }

    /**
     * Request codes for activities started from this fragment. The value 3 equals the literal
     * openScanner passes to ScannerActivity and the code onActivityResult treats as a scan result,
     * so code 3 always means a scan in this class.
     */
    public static final int REQUEST_CODE_FILE = 3;
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_ALBUM = 2;
    private static final int REQUEST_CODE_CROP = 4;

    private final String TAG = "SDKWebViewFragment";

    // 实例数据
    protected SDKWebViewRequestData requestData;
    /**
     * Copied from requestData.getModel() in onAttach. It is the key for one-shot scan data in
     * SessionInfo attributes and the last part of the per-user storage namespace, so while it is
     * empty every tool.storage call answers OVAL_ERROR.
     */
    private String scanDataKey;
    /**
     * Output URI of a camera capture started for media.image.takePhoto. onRequestPermissionsResult
     * sets it when it opens the camera with request code 1, and onActivityResult reads it on API
     * 24 (Build.VERSION_CODES.N) and above.
     */
    private Uri cameraImageUri;
    /**
     * Must be assigned before dispatchMethod is called with any recognised name, because every
     * matching case calls registerHandler on it and a null value throws there. An unrecognised
     * name goes to the default branch and never touches it. Protected, so subclasses can reach it
     * directly.
     */
    protected BridgeWebView webView;

    /**
     * Holds the latest bridge callback for each script method name, keyed by the exact string
     * passed to dispatchMethod. A HashMap keeps one value per key, so a second call of the same
     * method replaces the first call's callback. For example, two overlapping "phone.location.get"
     * calls leave only the second callback stored. HashMap also accepts null values, so a null
     * bridgeCallback would be stored and would replace an earlier one. Handlers only dereference
     * this field when script invokes them, not at registration, so it must be non-null by the
     * first invocation rather than by the time dispatchMethod runs.
     */
    protected HashMap<String, JsCallback> callbacks = new HashMap<>();
    /**
     * Holds the network connectivity subscription made in subscribeNetworkChanges; onDestroy
     * clears it before the rest of the teardown so no change event reaches a half-destroyed
     * fragment.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    //web容器是否可见
    private boolean fragmentVisible;

    private DeiUiDialogFragment dialog;
    private SDKResultListener resultListener;
    /**
     * Devices found by the current Bluetooth scan, sent to the page as one list. It stays null
     * until a scan starts, which is how getBluetoothDevices tells that no search has run;
     * startBluetoothSearch and permission result 15 replace it with an empty list just before
     * scanning.
     */
    private List<BluetoothDevicesListResult.BluetoothDevices> bluetoothDevices;
    private List<IBeaconGetListResult.IBeaconData> beaconDataList;
    /**
     * The chrome client that serves the WebView's file chooser. It carries the pending
     * filePathCallback, the pendingCamera flag and the camera URI, which onActivityResult (codes
     * 152 and 153) and onRequestPermissionsResult (code 1) read and reset, so configureWebView
     * must have created it before any of those results arrive.
     */
    private BridgeWebView.BridgeChromeClient fileChooserState;
    private String filesDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acme/files/";
    /**
     * Mirrors the scan state reported by scanCallback. startBluetoothSearch refuses to start a
     * second scan while it is true, stopBluetoothSearch refuses to stop while it is false, and
     * getBluetoothStatus reports it to the page.
     */
    private boolean isScanning = false;
    /**
     * Time in milliseconds of the last device-list report from onLeScan, compared with
     * reportIntervalMillis to throttle how often the list is pushed.
     */
    private long lastReportTime = 0L;
    /**
     * onScanning appends every device it is given here, and nothing in this class removes entries,
     * so the same device can appear several times across scans. connectBluetooth looks devices up
     * in this list by MAC address.
     */
    private List<BleDevice> scannedDevices = new ArrayList<>();
    /**
     * The device chosen by connectBluetooth. Write, read and notify calls all operate on it, and
     * disconnectBluetooth disconnects it and sets it back to null, after which those calls answer
     * BLUETOOTH_CONNECTION_DISCONNECT_FAIL.
     */
    private BleDevice connectedDevice = null;
    private BluetoothGatt bluetoothGatt = null;
    private long lastBeaconReportTime = 0L;
    private int beaconReportInterval = 0;
    /**
     * Receives events from BleManager.scan. It is handed over in startBluetoothSearch and in
     * permission result 15, and it keeps isScanning, scannedDevices and bluetoothDevices up to
     * date while a scan runs.
     */
    private BleScanCallback scanCallback = new BleScanCallback() {
        @Override
        public void onScanFinished(List<BleDevice> list) {
            // A finished scan clears the flag, so a later phone.bluetooth.startSearch is accepted
            // again and stopSearch is refused.
            isScanning = false;
        }

        @Override
        public void onScanStarted(boolean success) {
            // A scan that failed to start leaves the flag false, so stopSearch will refuse and
            // another startSearch may be tried at once.
            isScanning = success;
        }

        @Override
        public void onLeScan(BleDevice device) {
            super.onLeScan(device);
            int bondState;
            // Maps the platform bond states to the numbers sent to the page: none is 0, bonding is
            // 1 and bonded is 2; any other value from getBondState also becomes 0.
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
            // Each service-data entry parsed from the advertisement record is sent as one hex
            // string; the raw List type holds only those strings.
            List serviceDataList = new ArrayList<>();
            for (byte[] bytes : ScanRecordUtil.parseFromBytes(device.getScanRecord()).getServiceData().values()) {
                serviceDataList.add(HexUtils.toHexString(bytes));
            }
            // The whole advertisement record is also sent as one hex string, so the page can read
            // fields that this code does not extract itself.
            String scanRecord = HexUtils.toHexString(device.getScanRecord());
            // A device with no name is reported with an empty string instead of null, and rssi is
            // sent as text: an rssi of -67 becomes "-67".
            BluetoothDevicesListResult.BluetoothDevices foundDevice = new BluetoothDevicesListResult.BluetoothDevices(
                    device.getName() == null ? "" : device.getName(), device.getMac(), "" + device.getRssi(),
                    bondState, serviceDataList, scanRecord);
            // 去掉同一设备的旧数据
            for (int i = 0; i < bluetoothDevices.size(); i++) {
                // The MAC address serves as the device id. Because every add below is preceded by
                // this removal, a device seen again moves to the end of the list carrying its
                // newest rssi, bond state and record.
                if (bluetoothDevices.get(i).getDevice_id().equals(foundDevice.getDevice_id())) {
                    bluetoothDevices.remove(i);
                }
            }
            // The device is stored even when the report below is skipped, so the next report that
            // does go out already includes it.
            bluetoothDevices.add(foundDevice);
            // 按上报间隔节流
            if (System.currentTimeMillis() - lastReportTime < reportIntervalMillis) {
                // Reports inside the interval are dropped, not queued. With reportIntervalMillis
                // 2000 and the last report at 10000 ms, a result at 11500 ms is stored but not
                // sent, and one at 12000 ms sends the whole list. With an interval of 0 the
                // difference is never below it, so every result is reported.
                return;
            }
            // The timestamp is taken when the report is decided, before any hop to the UI thread,
            // so the window counts from the decision rather than from delivery.
            lastReportTime = System.currentTimeMillis();
            // Scan callbacks can arrive off the main thread. Both branches build the same result,
            // and the bridge call is always made on the UI thread.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                mContentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The full accumulated list is pushed with callHandler to the handler the
                        // page registered as phone.bluetooth.startSearch, not through the callback
                        // stored under that name.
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
            // onScanning adds each device exactly as reported, with none of the deduplication that
            // onLeScan applies to bluetoothDevices.
            scannedDevices.add(device);
        }
    };
    private Map<String, List<FileUploadResult.UploadFileData>> uploadFiles = new HashMap<>();


    /**
     * The presenter built here is the one later cast to FileOperationPresenter by uploadFile,
     * httpRequest, getUser and the other presenter-backed calls, so it must stay of that type or
     * those casts fail.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Factory that passes the request data through the fragment arguments, which the framework
     * keeps when it recreates the fragment; onAttach reads it back from there.
     */
    public static SDKWebViewFragment newInstance(SDKWebViewRequestData requestData) {
        SDKWebViewFragment fragment = new SDKWebViewFragment();
        Bundle bundle = new Bundle();
        // putSerializable needs SDKWebViewRequestData to be Serializable, and the key must match
        // the one onAttach reads or requestData stays null.
        bundle.putSerializable("key_sdk_webview_request_data", requestData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The cast throws ClassCastException if the host activity is not an AppCompatActivity.
     */
    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        // onCreateView looks up R.id.fragment_web_view inside the view inflated from this layout,
        // so the layout must contain a BridgeWebView with that id.
        return R.layout.fragment_web_view;
    }

    /**
     * Only the local print listener is set up here; the web view itself is configured later, in
     * initData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        registerLocalPrintListener();
    }

    /**
     * 监听本地打印发送结果
     */
    private void registerLocalPrintListener() {
        // Every String posted on the bus reaches this consumer, including the strings meant for
        // showWpsNetDisk's subscription; only the two local print strings are acted on and
        // everything else is ignored.
        RxBus.getInstance().subscribe2(String.class, new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                handleLocalPrint(o);
            }

            public void handleLocalPrint(String o) throws Exception {
                // Both outcomes are pushed with callHandler to the page's media.file.localPrint
                // handler; a failed send carries FILE_UNKNOWN_ERROR, a successful one an empty
                // success result.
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
        // A call with no arguments passes an empty array, not null, so registerMethods() registers
        // the full default list, while a subclass can pass a chosen subset instead.
        if (methodNames == null || methodNames.length == 0) {
            methodNames = getMethodNames();
        }
        // Names are dispatched in array order; a name that dispatchMethod does not know registers
        // nothing and raises no error, so a typo goes unnoticed here.
        for (String methodName : methodNames) {
            dispatchMethod(methodName);
        }
    }

    /**
     * Default names registered by registerMethods. phone.info.onNetworkStatusChange and
     * ui.page.onPageChange have no case in dispatchMethod; they are event names this fragment
     * pushes to the page with callHandler. Subclasses override this method to change the default
     * set.
     */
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

    /**
     * Reads the request data passed by newInstance. When the fragment is created without those
     * arguments, requestData and scanDataKey stay null; storage calls then fail with OVAL_ERROR,
     * and device name and serial are left out of global data.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestData = (SDKWebViewRequestData) bundle.getSerializable("key_sdk_webview_request_data");
            if (requestData != null) {
                // scanDataKey is the request's model, which keys both the one-shot scan data in
                // SessionInfo and the storage namespace.
                scanDataKey = requestData.getModel();
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup containerView, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, containerView, savedInstanceState);
        // The bridge web view comes from the inflated root. configureWebView, called from
        // initData, dereferences it, so this lookup must succeed before initData runs.
        webView = rootView.findViewById(R.id.fragment_web_view);
        return rootView;
    }

    /**
     * Runs on every resume, including the first one right after creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        // callHandler drops this push silently while webView is null, for example after onDestroy.
        callHandler("ui.page.onPageChange", BaseSDKResult.getInstance());
    }

    /**
     * 显示或隐藏Fragment
     *
     * @param isVisible
     */
    public void setVisible(boolean isVisible) {
        Logger.i(this + " isVisible:" + isVisible);
        // fragmentVisible gates the network-status pushes in subscribeNetworkChanges and is the
        // value getPageInfo reports.
        this.fragmentVisible = isVisible;
        if (isVisible) {
            // The page hears onShow or onHide through callHandler; these names are pushed only and
            // never registered as handlers.
            callHandler("ui.page.onShow", BaseSDKResult.getInstance());
        } else {
            callHandler("ui.page.onHide", BaseSDKResult.getInstance());
        }
    }

    /**
     * configureWebView must come before loadRequestUrl, because the settings and the chrome client
     * have to be in place before the first page load starts; the network listener is subscribed
     * last.
     */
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
            // The same helper later serves getLocation's fresh requests and permission result 12;
            // onDestroy destroys it and sets the field to null.
            locationHelper.start(mContentActivity);
        }
        ActivityStack.getInstance().push(mContentActivity);
        //网络状态监听
        subscribeNetworkChanges();
    }

    //网络状态监听
    private void subscribeNetworkChanges() {
        // Connectivity changes are observed on the main thread, and the returned Disposable is
        // kept in disposable so onDestroy can stop it with clear.
        disposable.add(ReactiveNetwork.observeNetworkConnectivity(mContentActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {

                    @Override
                    public void accept(Connectivity connectivity) throws Exception {
                        handleConnectivity(connectivity);
                    }


                    public void handleConnectivity(Connectivity connectivity) throws Exception {
                        // While the page is hidden, changes are dropped rather than queued, so a
                        // page shown again gets no catch-up event until the next change.
                        if (!fragmentVisible) {
                            return;
                        }
                        BaseSDKResult<NetworkStatusResult.NetworkStatusData> baseSDKResult;
                        // The network type comes from PermissionChecker, not from the Connectivity
                        // value; when it is null the page gets OVAL_ERROR instead of a status.
                        PermissionChecker.NetworkType netState = PermissionChecker.getNetworkType();
                        if (netState != null) {
                            baseSDKResult = new NetworkStatusResult();
                            // connected is true only for NetworkInfo.State.CONNECTED, so
                            // connecting, suspended and disconnected states are all reported as
                            // false.
                            baseSDKResult.setData(new NetworkStatusResult.NetworkStatusData(connectivity.state() == NetworkInfo.State.CONNECTED, netState.getValue()));
                        } else {
                            baseSDKResult = new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
                        }
                        // Pushed to the page's onNetworkStatusChange handler; this name is
                        // event-only and has no case in dispatchMethod.
                        callHandler("phone.info.onNetworkStatusChange", baseSDKResult);
                    }
                }));
    }

    /**
     * 配置WebView
     */
    private void configureWebView() {
        // WebView.setWebContentsDebuggingEnabled is static, so this turns on remote debugging for
        // every WebView in the process, not only this one.
        webView.setWebContentsDebuggingEnabled(true);
        webView.setDefaultHandler(new DefaultHandler());
        //禁止过度滚动效果
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // WebSetting.
        WebSettings webSettings = webView.getSettings();
        // Compatibility mode lets an https page load some http subresources, such as images, that
        // the stricter default mode would block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Android 整合html的https和http混合内容解决方案
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //WebView 追加UA
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";AcmeAppv" + PackageInfoHelper.getInstance(mContentActivity.getApplicationContext()).getVersionName());
        //自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // With wide viewport on, the page is laid out at the width its viewport meta tag asks for,
        // and overview mode then zooms out so that width fits the screen.
        webSettings.setUseWideViewPort(true);
        //支持缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API
        webSettings.setAppCacheEnabled(true);//开启缓存
        // Application cache limit of 8 * 1024 * 1024 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setDatabaseEnabled(true);//开启数据库API接口
        //允许JS
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 保存地理位置
        webSettings.setGeolocationDatabasePath(mContentActivity.getDir("database", 0).getPath());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //允许定位
        webSettings.setGeolocationEnabled(true);
        //不跟随系统字体
        webSettings.setTextZoom(100);
        //设置WebView 特性
        fileChooserState = new BridgeWebView.BridgeChromeClient(Objects.requireNonNull(webView), this);
        // Objects.requireNonNull above throws NullPointerException at once if webView was not
        // found, rather than letting a later chooser callback fail. The chrome client receives
        // this fragment as its host.
        webView.setWebChromeClient(fileChooserState);
    }

    /**
     * 加载链接
     */
    protected void loadRequestUrl() {
        // Handlers are registered before the first load, so script that runs during page start can
        // already reach them. Subclasses that override getMethodNames change what is registered
        // here.
        registerMethods();
        if (requestData != null) {
            if (requestData.getUrl() != null) {
                // With isHasHeaders, the caller's headers are used as given and also handed to
                // setHeaders; otherwise loadUrl builds user_id and token headers from the session.
                if (requestData.isHasHeaders()) {
                    loadUrlWithHeaders(requestData.getUrl(), requestData.getHeader());
                } else {
                    loadUrl(requestData.getUrl());
                }
            }
        }
    }

    /**
     * Adds the signed-in user's id and token as request headers on this top-level load only; it
     * does nothing while webView is null.
     */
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
            // The headers are stored on the web view as well as sent with this load.
            webView.setHeaders(headers);
            webView.loadUrl(url, headers);
        }
    }

    @NonNull
    public FileOperationPresenter newPresenter() {
        return new FileOperationPresenter(mContentActivity);
    }

    private static final int DEFAULT_TIMEOUT_SECONDS = 5;
    /**
     * Created with the fragment. getLocation and permission result 12 check it for null, because
     * onDestroy destroys it and clears the field.
     */
    private LocationHelper locationHelper = new LocationHelper();
    /**
     * Whether a photo is compressed before its path is sent. pickFiles sets it from the request;
     * pickImages leaves it as the last pickFiles call set it.
     */
    private boolean compressImage = true;
    /**
     * True while the next image result should be cropped first. pickImages and pickFiles set it
     * from the request, and startCrop clears it as soon as a crop starts.
     */
    private boolean cropEnabled = false;
    /**
     * Crop width and height from the last pick request. startCrop uses them only when both are
     * non-null, otherwise it crops square.
     */
    private Integer aspectRatioX;
    private Integer aspectRatioY;
    /**
     * Chooses how a crop result is reported: 1 goes to media.image.takePhoto as one object, 2 goes
     * to media.image.choose as a one-item list.
     */
    private int pickMode = 1;
    /**
     * Minimum milliseconds between device-list reports during a Bluetooth scan, taken from
     * BluetoothStartSearchRequest; 0 reports every scan result.
     */
    private int reportIntervalMillis = 0;
    private static final int MAX_RETRY_COUNT = 10;

    // Registers the native handler for the given JS bridge method name on the web view.
    public void dispatchMethod(final String method) {
        // Switching on a String throws NullPointerException for a null method before any case is
        // tried. Matching is exact and case-sensitive, so a name differing only in case falls to
        // default and registers nothing. Every case captures method, which is why the parameter is
        // final. Each case uses it both as the registration name and as the callbacks key, so the
        // handler and its stored callback always share one name.
        switch (method) {
            // Unlike most cases, this handler never records its callback in callbacks.
            // getPhoneInfo receives it only as an argument, and nothing can look it up later under
            // this name.
            case "phone.info.getBaseInfo":
                // The type argument fixes the request class that invoke receives. Names whose
                // handlers read no specific fields use BaseSDKRequest.
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
                        // getPhoneInfo answers at once. Because no callback is stored here, a
                        // later sendCallback under this name would find no entry and send nothing.
                        return getPhoneInfo(baseSDKRequest, bridgeCallback);
                    }
                });
                // Every case ends in break. Without it, execution would fall into the next case
                // and register a second handler under this same method name, with that case's
                // request type and target.
                break;
            case "ui.navigation.setTitle":
                webView.registerHandler(method, new BridgeMethodHandler<SetTitleRequest>() {
                    @Override
                    public BaseSDKResult invoke(SetTitleRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    // Wrapper pattern: invoke forwards to handle, and handle stores the callback
                    // and then calls the target. Cases without a handle method do the same two
                    // steps inline in invoke.
                    public BaseSDKResult handle(SetTitleRequest request, JsCallback bridgeCallback) {
                        // Storing before the call means the entry for this name already holds this
                        // call's callback while setTitle runs, not one left by an earlier call.
                        // Nothing in this method removes it afterwards; it stays until the same
                        // name is invoked again.
                        callbacks.put(method, bridgeCallback);
                        return handleSetTitle(request, bridgeCallback);
                    }

                });
                break;
            case "ui.navigation.setRight":
                webView.registerHandler(method, new BridgeMethodHandler<SetRightRequest>() {
                    @Override
                    public BaseSDKResult invoke(SetRightRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(SetRightRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleSetRight(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.hide":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        // Inline form of the store-then-call order used by the wrapper cases; keep
                        // the put first for the same reason.
                        callbacks.put(method, bridgeCallback);
                        return handlePlainRequest(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.show":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleBasicRequest(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.close":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleGenericRequest(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.goBack":
                webView.registerHandler(method, new BridgeMethodHandler<GoBackRequest>() {
                    @Override
                    public BaseSDKResult invoke(GoBackRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(GoBackRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleGoBack(request, bridgeCallback);
                    }
                });
                break;
            // onBack and offBack are stored under different keys. Invoking offBack adds its own
            // entry and leaves the onBack entry in callbacks as it was, as far as this method is
            // concerned.
            case "ui.navigation.onBack":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleSimpleRequest(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.offBack":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleRawRequest(request, bridgeCallback);
                    }
                });
                break;
            // showPreloader takes KProgressHUDRequest. It and hidePreloader use separate keys, so
            // hiding does not replace the callback stored by showing.
            case "ui.notification.showPreloader":
                webView.registerHandler(method, new BridgeMethodHandler<KProgressHUDRequest>() {
                    @Override
                    public BaseSDKResult invoke(KProgressHUDRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(KProgressHUDRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // showProgress answers success at once; the progress stays on screen until
                        // ui.notification.hidePreloader calls the same helper with false.
                        return showProgress(request, bridgeCallback);
                    }
                });
                break;
            case "ui.notification.hidePreloader":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // hideProgress passes an empty text and false, which removes whatever
                        // progress showPreloader put up.
                        return hideProgress(request, bridgeCallback);
                    }
                });
                break;
            case "ui.notification.toast":
                webView.registerHandler(method, new BridgeMethodHandler<NotificationToastRequest>() {
                    @Override
                    public BaseSDKResult invoke(NotificationToastRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(NotificationToastRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // showToast answers at once. The request duration is in seconds and is
                        // converted to milliseconds, so 1.5 becomes 1500.
                        return showToast(request, bridgeCallback);
                    }
                });
                break;
            case "media.image.preview":
                webView.registerHandler(method, new BridgeMethodHandler<ImagePreviewRequest>() {
                    @Override
                    public BaseSDKResult invoke(ImagePreviewRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(ImagePreviewRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // previewImages answers at once after starting the photo browser; nothing
                        // is sent when the browser closes.
                        return previewImages(request, bridgeCallback);
                    }
                });
                break;
            // Upload goes to uploadFile with FileUploadRequest. Its callback entry is independent
            // of the file choose, open, remove and preview entries, because each name is its own
            // key.
            case "media.file.upload":
                webView.registerHandler(method, new BridgeMethodHandler<FileUploadRequest>() {
                    @Override
                    public BaseSDKResult invoke(FileUploadRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(FileUploadRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // uploadFile returns null once the upload starts. The final file list is
                        // sent later through sendCallback under this name from onUploadDone or
                        // onUploadResult, which use the callback stored just above; a cancel from
                        // the dialog is pushed with callHandler instead.
                        return uploadFile(request, bridgeCallback);
                    }
                });
                break;
            case "phone.location.open":
                webView.registerHandler(method, new BridgeMethodHandler<LocationOpenRequest>() {
                    @Override
                    public BaseSDKResult invoke(LocationOpenRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(LocationOpenRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // openLocation only checks the request for null and answers at once;
                        // nothing else happens.
                        return openLocation(request, bridgeCallback);
                    }
                });
                break;
            // Two overlapping calls of this name keep only the second callback in callbacks; the
            // first is replaced by the put.
            case "phone.location.get":
                webView.registerHandler(method, new BridgeMethodHandler<LocationGetRequest>() {
                    @Override
                    public BaseSDKResult invoke(LocationGetRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(LocationGetRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getLocation may answer at once, with a cached fix or an error, or later
                        // through sendCallback under this name, which is why the stored callback
                        // must be this call's.
                        return getLocation(request, bridgeCallback);
                    }
                });
                break;
            case "tool.share.sms":
                webView.registerHandler(method, new BridgeMethodHandler<MessageShareRequest>() {
                    @Override
                    public BaseSDKResult invoke(MessageShareRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(MessageShareRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // shareMessage returns null; the share outcome arrives later through
                        // sendCallback under tool.share.sms from the share listener.
                        return shareMessage(request, bridgeCallback);
                    }
                });
                break;
            case "tool.share.wechat":
                webView.registerHandler(method, new BridgeMethodHandler<WeChatShareRequest>() {
                    @Override
                    public BaseSDKResult invoke(WeChatShareRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(WeChatShareRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // shareWeChat returns null once the share has been started.
                        return shareWeChat(request, bridgeCallback);
                    }

                });
                break;
            case "tool.share.qq":
                webView.registerHandler(method, new BridgeMethodHandler<QQShareRequest>() {
                    @Override
                    public BaseSDKResult invoke(QQShareRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(QQShareRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // shareQQ returns null; success, failure or cancel arrives later through
                        // sendCallback under tool.share.qq.
                        return shareQQ(request, bridgeCallback);
                    }
                });
                break;
            // vibrate and the following phone.info and phone.screen cases carry no request fields
            // and use BaseSDKRequest.
            case "phone.operate.vibrate":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // vibrate2 answers at once: success after starting a 500 ms vibration, or
                        // CLOSE_VIBRATE when the ringer is silent.
                        return vibrate2(request, bridgeCallback);
                    }
                });
                break;
            case "phone.info.getNetworkType":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getNetworkType answers at once with the type message from NetworkUtils.
                        return getNetworkType(request, bridgeCallback);
                    }
                });
                break;
            // The script name ends in getUUID, but the Java target is getAppUuid; search by the
            // string when tracing calls.
            case "phone.info.getUUID":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getAppUuid answers at once with the app's UUID.
                        return getAppUuid(request, bridgeCallback);
                    }
                });
                break;
            case "phone.info.getInterface":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getInterfaceInfo may request location permission with code 16. It then
                        // answers IBEACON_NEED_LOCATION_PERMISSION at once, and
                        // onRequestPermissionsResult pushes the interface data with callHandler
                        // under this name if the user grants.
                        return getInterfaceInfo(request, bridgeCallback);
                    }
                });
                break;
            // keepAwake and breakAwake are stored under separate keys, so turning the screen lock
            // back on does not overwrite the keepAwake callback.
            case "phone.screen.keepAwake":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // keepScreenOn sets FLAG_KEEP_SCREEN_ON on the host window; breakAwake or
                        // onDestroy clears it again.
                        return keepScreenOn(request, bridgeCallback);
                    }
                });
                break;
            case "phone.screen.breakAwake":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return cancelKeepScreenOn(request, bridgeCallback);
                    }
                });
                break;
            case "phone.operate.call":
                webView.registerHandler(method, new BridgeMethodHandler<UserTelephoneCallRequest>() {
                    @Override
                    public BaseSDKResult invoke(UserTelephoneCallRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(UserTelephoneCallRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // callTelephone opens the dialer with the number filled in and answers
                        // success at once, before the user places any call.
                        return callTelephone(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.selectUser":
                webView.registerHandler(method, new BridgeMethodHandler<SelectUserRequest>() {
                    @Override
                    public BaseSDKResult invoke(SelectUserRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(SelectUserRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleSelectUser(request, bridgeCallback);
                    }
                });
                break;
            // The request class for this name is MethodCheckJsApisRequest, and the target is
            // checkAuth.
            case "eplus.check.auth":
                webView.registerHandler(method, new BridgeMethodHandler<MethodCheckJsApisRequest>() {
                    @Override
                    public BaseSDKResult invoke(MethodCheckJsApisRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(MethodCheckJsApisRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // handleCheckJsApis returns null once the presenter request is sent;
                        // onFormSubmitted or onCreateError answers through sendCallback under this
                        // name, using the callback stored above.
                        return handleCheckJsApis(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.selectDept":
                webView.registerHandler(method, new BridgeMethodHandler<OrganizationSelectDeptRequest>() {
                    @Override
                    public BaseSDKResult invoke(OrganizationSelectDeptRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OrganizationSelectDeptRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleSelectOrganizationDept(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.user.get":
                webView.registerHandler(method, new BridgeMethodHandler<UserGetRequest>() {
                    @Override
                    public BaseSDKResult invoke(UserGetRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(UserGetRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getUser returns null; the presenter's answer arrives in
                        // showGroupUserDetail or onError2, which push it with callHandler.
                        return getUser(request, bridgeCallback);
                    }
                });
                break;
            // The script name is faceVerify, but the target is openFaceDetect.
            case "eplus.user.faceVerify":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // openFaceDetect returns null; the capture comes back through
                        // onActivityResult with request code 5 and is pushed with callHandler
                        // under this name.
                        return openFaceDetect(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.get":
                webView.registerHandler(method, new BridgeMethodHandler<OrganizationGetRequest>() {
                    @Override
                    public BaseSDKResult invoke(OrganizationGetRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OrganizationGetRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getOrganization returns null; showGroupDetail or onLoadError pushes the
                        // answer with callHandler.
                        return getOrganization(request, bridgeCallback);
                    }
                });
                break;
            case "tool.code.scan":
                webView.registerHandler(method, new BridgeMethodHandler<OpenScanRequest>() {
                    @Override
                    public BaseSDKResult invoke(OpenScanRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OpenScanRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // openScanner returns null; the scanned text comes back in
                        // onActivityResult with request code 3 and is pushed with callHandler.
                        return openScanner(request, bridgeCallback);
                    }
                });
                break;
            // The request class for getToken is SessionGetRequest, not a user request class, and
            // the target is getUserToken.
            case "eplus.user.getToken":
                webView.registerHandler(method, new BridgeMethodHandler<SessionGetRequest>() {
                    @Override
                    public BaseSDKResult invoke(SessionGetRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(SessionGetRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getUserToken answers at once with the session token.
                        return getUserToken(request, bridgeCallback);
                    }
                });
                break;
            // All five storage names (set, get, getInfo, remove and clear) take StorageSetRequest.
            // That one class must carry every field any of the five targets reads, and a change to
            // it reaches all five.
            case "tool.storage.set":
                webView.registerHandler(method, new BridgeMethodHandler<StorageSetRequest>() {
                    @Override
                    public BaseSDKResult invoke(StorageSetRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(StorageSetRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // setStorage answers at once; all five storage targets are synchronous and
                        // never use the stored callback.
                        return setStorage(request, bridgeCallback);
                    }
                });
                break;
            // get reuses StorageSetRequest. Only the target method differs from set, and each
            // keeps its own callbacks entry.
            case "tool.storage.get":
                webView.registerHandler(method, new BridgeMethodHandler<StorageSetRequest>() {
                    @Override
                    public BaseSDKResult invoke(StorageSetRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(StorageSetRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getStorage(request, bridgeCallback);
                    }
                });
                break;
            case "tool.storage.getInfo":
                webView.registerHandler(method, new BridgeMethodHandler<StorageSetRequest>() {
                    @Override
                    public BaseSDKResult invoke(StorageSetRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(StorageSetRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getStorageInfo(request, bridgeCallback);
                    }
                });
                break;
            case "tool.storage.remove":
                webView.registerHandler(method, new BridgeMethodHandler<StorageSetRequest>() {
                    @Override
                    public BaseSDKResult invoke(StorageSetRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(StorageSetRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return removeStorage(request, bridgeCallback);
                    }
                });
                break;
            case "tool.storage.clear":
                webView.registerHandler(method, new BridgeMethodHandler<StorageSetRequest>() {
                    @Override
                    public BaseSDKResult invoke(StorageSetRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(StorageSetRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return clearStorage(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.setColors":
                webView.registerHandler(method, new BridgeMethodHandler<NavigationSetColorsRequest>() {
                    @Override
                    public BaseSDKResult invoke(NavigationSetColorsRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(NavigationSetColorsRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleSetNavigationColors(request, bridgeCallback);
                    }
                });
                break;
            // prompt takes NotificationStatusRequest, and modal takes DialogChooseRequest. Request
            // class names do not follow the script names here.
            case "ui.notification.prompt":
                webView.registerHandler(method, new BridgeMethodHandler<NotificationStatusRequest>() {
                    @Override
                    public BaseSDKResult invoke(NotificationStatusRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(NotificationStatusRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // showNotificationStatus answers success at once, whatever the type and
                        // even for a null request.
                        return showNotificationStatus(request, bridgeCallback);
                    }
                });
                break;
            case "ui.notification.modal":
                webView.registerHandler(method, new BridgeMethodHandler<DialogChooseRequest>() {
                    @Override
                    public BaseSDKResult invoke(DialogChooseRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(DialogChooseRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // showDialogChoose returns null; the choice is sent through sendCallback
                        // under this name when the user taps a button, so the callback stored
                        // above is what the page hears.
                        return showDialogChoose(request, bridgeCallback);
                    }
                });
                break;
            // media.file.choose, eplus.disk.choose, media.image.choose and media.image.takePhoto
            // all take PickFilesRequest. Each still gets its own callbacks entry, because the key
            // is the method name, not the request class.
            case "media.file.choose":
                webView.registerHandler(method, new BridgeMethodHandler<PickFilesRequest>() {
                    @Override
                    public BaseSDKResult invoke(PickFilesRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(PickFilesRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // pickFiles2 ignores the request and starts the file browser with request
                        // code 4; onActivityResult handles that code under the REQUEST_FACE_DETECT
                        // constant and pushes the result with callHandler.
                        return pickFiles2(request, bridgeCallback);
                    }
                });
                break;
            // The disk picker goes to pickDiskFiles while sharing the request class with the local
            // pickers.
            case "eplus.disk.choose":
                webView.registerHandler(method, new BridgeMethodHandler<PickFilesRequest>() {
                    @Override
                    public BaseSDKResult invoke(PickFilesRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(PickFilesRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // handlePickFiles starts the file browser with REQUEST_CHOOSE_DISK;
                        // onActivityResult answers through sendCallback under eplus.disk.choose,
                        // which is the callback stored here.
                        return handlePickFiles(request, bridgeCallback);
                    }
                });
                break;
            case "media.image.choose":
                webView.registerHandler(method, new BridgeMethodHandler<PickFilesRequest>() {
                    @Override
                    public BaseSDKResult invoke(PickFilesRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(PickFilesRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // pickImages returns null; the album result arrives in onActivityResult
                        // with code 2 and is pushed under media.image.choose, directly or after a
                        // crop.
                        return pickImages(request, bridgeCallback);
                    }
                });
                break;
            // Like getBaseInfo and getWifiLists, this case skips callbacks.put. saveImage gets the
            // callback only through its argument, and no entry under "media.image.save" is written
            // here.
            case "media.image.save":
                webView.registerHandler(method, new BridgeMethodHandler<ImageSaveRequest>() {
                    @Override
                    public BaseSDKResult invoke(ImageSaveRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(ImageSaveRequest request, JsCallback bridgeCallback) {
                        // saveImage reports the download outcome later with callHandler under this
                        // name.
                        return saveImage(request, bridgeCallback);
                    }
                });
                break;
            // openUrl and getPageInfo are the page-level names. getPageInfo carries no request
            // fields.
            case "ui.page.openUrl":
                webView.registerHandler(method, new BridgeMethodHandler<OpenUrlRequest>() {
                    @Override
                    public BaseSDKResult invoke(OpenUrlRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OpenUrlRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // openUrl answers success at once after opening the browser, routing the
                        // app link or opening a new web page.
                        return openUrl(request, bridgeCallback);
                    }
                });
                break;
            case "ui.page.getInfo":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getPageInfo answers at once with the current fragmentVisible value.
                        return getPageInfo(request, bridgeCallback);
                    }
                });
                break;
            case "media.image.base64":
                webView.registerHandler(method, new BridgeMethodHandler<ImageBase64Request>() {
                    @Override
                    public BaseSDKResult invoke(ImageBase64Request request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(ImageBase64Request request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getImageBase64 returns null once it starts loading; the encoded image is
                        // pushed later with callHandler.
                        return getImageBase64(request, bridgeCallback);
                    }
                });
                break;
            // HttpRequest is a request class from this package, not a platform type. The target is
            // httpRequest.
            case "tool.http.request":
                webView.registerHandler(method, new BridgeMethodHandler<HttpRequest>() {
                    @Override
                    public BaseSDKResult invoke(HttpRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(HttpRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // httpRequest returns null; onRequestSuccess or onCodeError pushes the
                        // response with callHandler under this name.
                        return httpRequest(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.check.env":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleDefaultRequest(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.data.global":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getGlobalAppData answers at once but also consumes the one-shot scan
                        // data, just as getScanData does.
                        return getGlobalAppData(request, bridgeCallback);
                    }
                });
                break;
            // Tracking takes AppDataTrackingRequest and goes to trackEvent.
            case "eplus.data.track":
                webView.registerHandler(method, new BridgeMethodHandler<AppDataTrackingRequest>() {
                    @Override
                    public BaseSDKResult invoke(AppDataTrackingRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(AppDataTrackingRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // trackEvent answers success at once, even when the tracking class cannot
                        // be found.
                        return trackEvent(request, bridgeCallback);
                    }
                });
                break;
            // get and control for devices both use BaseSDKRequest and separate keys, so a control
            // call does not replace a pending get callback.
            case "eplus.device.get":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleCommonRequest(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.device.control":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleStandardRequest(request, bridgeCallback);
                    }
                });
                break;

            // open maps to initBluetooth, and close maps to closeBluetooth. Both carry no request
            // fields and keep separate entries.
            case "phone.bluetooth.open":

                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // initBluetooth applies the BleManager settings and answers at once with
                        // the adapter state.
                        return initBluetooth(baseSDKRequest, bridgeCallback);
                    }
                });

                break;
            case "phone.bluetooth.close":

                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // closeBluetooth answers at once after cancelling any running scan,
                        // disconnecting all devices and destroying BleManager.
                        return closeBluetooth(baseSDKRequest, bridgeCallback);
                    }
                });
                break;
            // The status request class is BluetoothGetStatusRequest, even though the handle
            // parameter uses a base-request name.
            case "phone.bluetooth.status":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothGetStatusRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothGetStatusRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothGetStatusRequest baseSDKRequest, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getBluetoothStatus answers at once with the adapter state and
                        // isScanning.
                        return getBluetoothStatus(baseSDKRequest, bridgeCallback);
                    }
                });
                break;
            // Search start takes BluetoothStartSearchRequest, while stop takes plain
            // BaseSDKRequest. They use different keys, so stopping leaves the start callback
            // stored.
            case "phone.bluetooth.startSearch":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothStartSearchRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothStartSearchRequest baseSDKRequest, JsCallback bridgeCallback) {
                        return handle(baseSDKRequest, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothStartSearchRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // startBluetoothSearch returns null once scanning starts or permission is
                        // requested; device lists are pushed with callHandler under this name,
                        // throttled by the request interval.
                        return startBluetoothSearch(request, bridgeCallback);
                    }
                });
                break;
            case "phone.bluetooth.stopSearch":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // stopBluetoothSearch answers at once; isScanning is cleared only later,
                        // when scanCallback reports the scan finished.
                        return stopBluetoothSearch(baseSDKRequest, bridgeCallback);
                    }
                });
                break;
            // The device list request class is BluetoothGetSearchDevices, which has no Request
            // suffix; keep the name as it stands when editing imports.
            case "phone.bluetooth.getDevices":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothGetSearchDevices>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothGetSearchDevices request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothGetSearchDevices baseSDKRequest, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getBluetoothDevices returns the list and also sends it through the
                        // callback stored under phone.bluetooth.startSearch, if that name was
                        // invoked earlier.
                        return getBluetoothDevices(baseSDKRequest, bridgeCallback);
                    }
                });
                break;
            // connect and disconnect use their own request classes and separate keys. A disconnect
            // call does not replace a stored connect callback.
            case "phone.bluetooth.connect":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothConnectRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothConnectRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothConnectRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // connectBluetooth returns null once connecting starts; success or failure
                        // arrives through sendCallback under this name, and connection changes are
                        // pushed under phone.bluetooth.onConnectStatusChange.
                        return connectBluetooth(request, bridgeCallback);
                    }
                });
                break;
            case "phone.bluetooth.disconnect":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothDisconnectRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothDisconnectRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothDisconnectRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // disconnectBluetooth answers success at once.
                        return disconnectBluetooth(request, bridgeCallback);
                    }
                });
                break;
            // Subscription-style name: its callback stays in callbacks under this key until the
            // same name is invoked again. Only one subscriber per name is kept, and a second
            // subscription replaces the first.
            case "phone.bluetooth.onConnectStatusChange":

                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // The status events themselves are pushed with callHandler by
                        // connectBluetooth's gatt callback; this target only returns null.
                        return handleOrdinaryRequest(baseSDKRequest, bridgeCallback);
                    }
                });

                break;
            case "phone.bluetooth.getServices":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothGetServiceRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothGetServiceRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothGetServiceRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getBluetoothServices answers at once from the GATT kept by the last
                        // successful connect.
                        return getBluetoothServices(request, bridgeCallback);
                    }
                });
                break;
            // Services and characteristics are looked up by separate names with separate request
            // classes. Each result returns through its own stored callback.
            case "phone.bluetooth.getCharacteristics":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothGetCharacteristicsRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothGetCharacteristicsRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothGetCharacteristicsRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getBluetoothCharacteristics(request, bridgeCallback);
                    }
                });
                break;
            // write and read characteristic names are independent keys, so a read in progress does
            // not displace the callback of a pending write.
            case "phone.bluetooth.writeCharacteristic":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothWriteCharacteristicsRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothWriteCharacteristicsRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothWriteCharacteristicsRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // writeBluetoothCharacteristic returns null once the write starts; the
                        // outcome arrives through sendCallback under this name.
                        return writeBluetoothCharacteristic(request, bridgeCallback);
                    }
                });
                break;
            case "phone.bluetooth.readCharacteristic":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothReadCharacteristicsRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothReadCharacteristicsRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothReadCharacteristicsRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // readBluetoothCharacteristic returns null once the read starts; the value
                        // arrives through sendCallback under this name as a hex string.
                        return readBluetoothCharacteristic(request, bridgeCallback);
                    }
                });
                break;
            // notifyCharacteristicChange and onCharacteristicChange are different keys with
            // different request classes. Enabling notification stores a callback separate from the
            // one kept for change events.
            case "phone.bluetooth.notifyCharacteristicChange":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothNotifyCharacteristicsRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothNotifyCharacteristicsRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothNotifyCharacteristicsRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // notifyBluetoothCharacteristic returns null; enabling succeeds or fails
                        // through sendCallback under this name, and each later value is pushed
                        // under phone.bluetooth.onCharacteristicChange.
                        return notifyBluetoothCharacteristic(request, bridgeCallback);
                    }
                });
                break;
            // Like onConnectStatusChange, only the latest callback for this name is kept; a later
            // subscription replaces the earlier one in callbacks.
            case "phone.bluetooth.onCharacteristicChange":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothObserverCharacteristicsRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothObserverCharacteristicsRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothObserverCharacteristicsRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handleBareRequest(request, bridgeCallback);
                    }
                });
                break;
            // Beacon start and stop use different request classes (IBeaconStartSearchRequest and
            // DeviceSDKEventRequest) and different keys. Stopping does not replace the callback
            // stored by start.
            case "phone.ibeacon.startSearch":
                webView.registerHandler(method, new BridgeMethodHandler<IBeaconStartSearchRequest>() {
                    @Override
                    public BaseSDKResult invoke(IBeaconStartSearchRequest baseSDKRequest, JsCallback bridgeCallback) {
                        return handle(baseSDKRequest, bridgeCallback);
                    }

                    public BaseSDKResult handle(IBeaconStartSearchRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // startBeaconSearch returns null once scanning starts or permission is
                        // requested; beacon lists are pushed with callHandler under this name, at
                        // most once per interval.
                        return startBeaconSearch(request, bridgeCallback);
                    }
                });
                break;
            case "phone.ibeacon.stopSearch":
                webView.registerHandler(method, new BridgeMethodHandler<DeviceSDKEventRequest>() {
                    @Override
                    public BaseSDKResult invoke(DeviceSDKEventRequest baseSDKRequest, JsCallback bridgeCallback) {
                        return handle(baseSDKRequest, bridgeCallback);
                    }

                    public BaseSDKResult handle(DeviceSDKEventRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // stopBeaconSearch answers at once and resets the throttle time, so the
                        // next search's first list is not held back.
                        return stopBeaconSearch(request, bridgeCallback);
                    }
                });
                break;
            // The beacon list carries no request fields and goes to getBeaconList.
            case "phone.ibeacon.getDevices":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getBeaconList answers at once, or with IBEACON_NEED_START_SEARCH before
                        // any search has been granted.
                        return getBeaconList(baseSDKRequest, bridgeCallback);
                    }
                });
                break;
            // Also skips callbacks.put. getWifiList gets the callback only as an argument.
            case "phone.info.getWifiLists":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
                        // getWifiList answers at once with the scan results WifiSearchUtils holds.
                        return getWifiList(baseSDKRequest, bridgeCallback);
                    }
                });
                break;
            // takePhoto goes to pickFiles, not pickImages, with the shared PickFilesRequest. Its
            // key is "media.image.takePhoto", so it does not overwrite the callback of a pending
            // "media.image.choose".
            case "media.image.takePhoto":
                webView.registerHandler(method, new BridgeMethodHandler<PickFilesRequest>() {
                    @Override
                    public BaseSDKResult invoke(PickFilesRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(PickFilesRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // pickFiles returns null; the photo arrives through the EasyPhotos
                        // callback and is pushed with callHandler under this name, possibly after
                        // a crop or compression.
                        return pickFiles(request, bridgeCallback);
                    }
                });
                break;
            case "media.file.preview":
                webView.registerHandler(method, new BridgeMethodHandler<FilePreviewRequest>() {
                    @Override
                    public BaseSDKResult invoke(FilePreviewRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(FilePreviewRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // previewFile returns null; showPreview or onPreviewError pushes the
                        // answer with callHandler.
                        return previewFile(request, bridgeCallback);
                    }
                });
                break;
            // Saving to disk takes NetDiskSaveRequest and goes to saveToNetDisk. It is separate
            // from "eplus.disk.choose" in both request class and key.
            case "eplus.disk.save":
                webView.registerHandler(method, new BridgeMethodHandler<NetDiskSaveRequest>() {
                    @Override
                    public BaseSDKResult invoke(NetDiskSaveRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(NetDiskSaveRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // saveToNetDisk returns null; showWpsNetDisk or onRenameError pushes the
                        // answer with callHandler.
                        return saveToNetDisk(request, bridgeCallback);
                    }
                });
                break;
            // The script name is logout, but the target is exitApp.
            case "eplus.user.logout":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // exitApp answers success after asking the app manager, found by
                        // reflection, to exit.
                        return exitApp(request, bridgeCallback);
                    }
                });
                break;
            // print takes FilePrintCallBackRequest and goes to handlePrintCallback. It is distinct
            // from "media.file.localPrint", which uses LocalPrintRequest and printLocalFile.
            case "media.file.print":
                webView.registerHandler(method, new BridgeMethodHandler<FilePrintCallBackRequest>() {
                    @Override
                    public BaseSDKResult invoke(FilePrintCallBackRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(FilePrintCallBackRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // The page's print report is passed to resultCallback, which answers
                        // through sendCallback under media.file.print, that is, through the
                        // callback stored just above for this same call.
                        return handlePrintCallback(request, bridgeCallback);
                    }
                });
                break;
            // The script name is app.from, but the target is getScanData.
            case "eplus.app.from":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getScanData answers at once and clears the session values it reads, so a
                        // second call sees them empty.
                        return getScanData(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.getUserInfo":
                webView.registerHandler(method, new BridgeMethodHandler<GetUserInfoListRequest>() {
                    @Override
                    public BaseSDKResult invoke(GetUserInfoListRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(GetUserInfoListRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getUserInfoList returns null; showGroupUsers or onMoveError pushes the
                        // answer with callHandler.
                        return getUserInfoList(request, bridgeCallback);
                    }
                });
                break;
            case "tool.miniprogram.launch":
                webView.registerHandler(method, new BridgeMethodHandler<MiniProgramLaunchRequest>() {
                    @Override
                    public BaseSDKResult invoke(MiniProgramLaunchRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(MiniProgramLaunchRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // launchMiniProgram answers at once with whether the request could be
                        // handed over.
                        return launchMiniProgram(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.device.remove":
                webView.registerHandler(method, new BridgeMethodHandler<DeleteDeviceRequest>() {
                    @Override
                    public BaseSDKResult invoke(DeleteDeviceRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(DeleteDeviceRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // deleteDevice returns null; a successful removal comes back in
                        // onActivityResult with code 10 and is pushed with callHandler, while a
                        // cancelled screen sends nothing.
                        return deleteDevice(request, bridgeCallback);
                    }
                });
                break;
            // appstore.launch goes to openCloudApp, while getCloudApp goes to getCloudApps. Both
            // carry no request fields.
            case "tool.appstore.launch":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // openCloudApp answers success at once, whatever the launch does.
                        return openCloudApp(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.getCloudApp":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getCloudApps(request, bridgeCallback);
                    }
                });
                break;
            case "media.file.openWithOtherApp":
                webView.registerHandler(method, new BridgeMethodHandler<OpenWithOtherAppRequest>() {
                    @Override
                    public BaseSDKResult invoke(OpenWithOtherAppRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OpenWithOtherAppRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // openWithOtherApp returns null; only a failed download is pushed back
                        // with callHandler, and a success opens the system share chooser instead.
                        return openWithOtherApp(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.open":
                webView.registerHandler(method, new BridgeMethodHandler<OrganizationOpenRequest>() {
                    @Override
                    public BaseSDKResult invoke(OrganizationOpenRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OrganizationOpenRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // openOrganization answers success for "user" and null for every other
                        // type.
                        return openOrganization(request, bridgeCallback);
                    }
                });
                break;
            // Plain text input takes UiInputPlainRequest and goes to inputPlain.
            case "ui.input.plain":
                webView.registerHandler(method, new BridgeMethodHandler<UiInputPlainRequest>() {
                    @Override
                    public BaseSDKResult invoke(UiInputPlainRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(UiInputPlainRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // inputPlain returns null; the entered text is pushed with callHandler
                        // when the dialog is confirmed.
                        return inputPlain(request, bridgeCallback);
                    }
                });
                break;
            // The setting name carries no request fields and goes to setAppSetting.
            case "eplus.app.setting":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // getAppSetting answers at once with four switch and permission states.
                        return getAppSetting(request, bridgeCallback);
                    }
                });
                break;
            case "media.file.open":
                webView.registerHandler(method, new BridgeMethodHandler<FileOpenRequest>() {
                    @Override
                    public BaseSDKResult invoke(FileOpenRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(FileOpenRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // openFile answers at once after handing the paths to the file viewer.
                        return openFile(request, bridgeCallback);
                    }
                });
                break;
            case "media.file.remove":
                webView.registerHandler(method, new BridgeMethodHandler<FileRemoveRequest>() {
                    @Override
                    public BaseSDKResult invoke(FileRemoveRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(FileRemoveRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return removeFile(request, bridgeCallback);
                    }
                });
                break;
            case "media.file.localPrint":
                webView.registerHandler(method, new BridgeMethodHandler<LocalPrintRequest>() {
                    @Override
                    public BaseSDKResult invoke(LocalPrintRequest request, JsCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(LocalPrintRequest request, JsCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        // printLocalFile returns null once the printer query starts; failures are
                        // pushed with callHandler, and the final send result arrives through the
                        // RxBus listener set up in initView.
                        return printLocalFile(request, bridgeCallback);
                    }
                });
                break;
            // An unknown name registers nothing and raises no error, so script calling that name
            // gets no native handler from this method.
            default:
                break;
        }
    }

    /**
     * Upload dialog built by showUploadDialog. The single-file progress listener and onUploadDone
     * / onUploadResult update and dismiss it; it stays null until an upload with show_progress has
     * started.
     */
    private DeiUiDialogFragment progressDialog;
    /**
     * Folder that uploadFile copies certain file types into; it is created again on each upload.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/files/";
    /** Hands the print result the page reports (media.file.print) back to the page. */
    private ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void onPrintSuccess(String url) {
            FilePrintResult result = new FilePrintResult();
            FilePrintResult.FilePrintResultData data = new FilePrintResult.FilePrintResultData();
            data.setData(url);
            // The name media.file.print goes into the data as the event name as well as serving as
            // the callback key below.
            data.setEvent_name("media.file.print");
            result.setData(data);
            sendCallback("media.file.print", result);
        }

        @Override
        public void onPrintFailed(int code, String msg) {
            // A failure carries the code and message the page itself reported.
            sendCallback("media.file.print", new BaseSDKResult<>(code, msg));
        }
    };

    /**
     * Answers a pending call through the callback stored under key by dispatchMethod. If that name
     * was never invoked, nothing is sent and only the log line appears. The entry is not removed,
     * so later sends under the same key reuse that callback.
     */
    public void sendCallback(String key, BaseSDKResult baseSDKResult) {
        if (webView == null) {
            return;
        }
        Log.i("SDKWebViewFragment", "call back registerMethod=" + key + ",result=" + JsonUtils.toJson(baseSDKResult));
        if (callbacks.containsKey(key))
            callbacks.get(key).onResult(JsonUtils.toJson(baseSDKResult));
    }

    /**
     * Pushes an event to a handler the page registered under registerKey, independent of any
     * stored callback, so it also works for names the page never invoked, such as ui.page.onShow.
     * The page's reply is only logged. Once onDestroy has set webView to null, every push is
     * dropped.
     */
    public void callHandler(final String registerKey, BaseSDKResult baseSDKResult) {
        if (webView == null) {
            return;
        }
        Logger.i("call handler registerKey=" + registerKey + ",result=" + JsonUtils.toJson(baseSDKResult));
        webView.callHandlerWithCallback(registerKey, JsonUtils.toJson(baseSDKResult), new JsCallback() {
            @Override
            public void onResult(String data) {
                Logger.i("data:" + data);
            }
        });
    }

    /**
     * This overload pushes with callHandlerWithCallback like callHandler instead of using the
     * stored callback, and then replaces resultCallback, so every later media.file.print report
     * goes to the new receiver.
     */
    public void sendCallback(String key, BaseSDKResult baseSDKResult, ResultCallback resultCallback) {
        if (webView == null) {
            return;
        }
        Logger.i("call handler registerKey=" + key + ",result=" + JsonUtils.toJson(baseSDKResult));
        webView.callHandlerWithCallback(key, JsonUtils.toJson(baseSDKResult), new JsCallback() {
            @Override
            public void onResult(String data) {
                Logger.i("data:" + data);
            }
        });
        // Passing null here makes later handlePrintCallback calls send nothing at all.
        this.resultCallback = resultCallback;
    }

    /**
     * All four values are read fresh on each call. The Bluetooth field is "authorized" when
     * PermissionsUtil.hasPermissions reports the Bluetooth permission set held, otherwise
     * "denied".
     */
    @Override
    public BaseSDKResult getAppSetting(BaseSDKRequest baseSDKRequest, JsCallback callback) {
        boolean opened = PermissionChecker.isEnabled();
        boolean isBlueToothOpened = BleManager.getInstance().isBlueEnable();
        boolean isGPSOpened = ContextExtKt.isLocationEnabled(mContentActivity);
        String bluetoothState = "denied";
        if (PermissionsUtil.hasPermissions(mContentActivity, PermissionsUtil.BLUETOOTH_PERMISSIONS)) {
            bluetoothState = "authorized";
        }
        BaseSDKResult<AppSettingResult.AppSetting> result = new AppSettingResult();
        result.setData(new AppSettingResult.AppSetting(opened, isBlueToothOpened, isGPSOpened, bluetoothState));
        return result;
    }

    /**
     * Shows a timed progress view whose icon follows the request type.
     */
    @Override
    public BaseSDKResult showNotificationStatus(NotificationStatusRequest notificationStatusRequest, JsCallback callback) {
        if (notificationStatusRequest != null) {
            Double duration = notificationStatusRequest.getDuration();
            String msg = notificationStatusRequest.getText();
            String status = notificationStatusRequest.getType();
            // Switching on a String throws NullPointerException when type is null. The four known
            // types each show a progress view for duration seconds; any other type shows nothing
            // and still answers success.
            switch (status) {
                case "loading":
                    // loading shows a spinner; success, error and warning show a done, error or
                    // warning icon instead.
                    showDelayedProgress(mContentActivity, msg, duration, new SpinView(mContentActivity));
                    break;
                case "success":
                    ImageView successView = new ImageView(mContentActivity);
                    successView.setImageResource(R.drawable.ic_progress_done_white);
                    showDelayedProgress(mContentActivity, msg, duration, successView);
                    break;
                case "error":
                    ImageView errorView = new ImageView(mContentActivity);
                    errorView.setImageResource(R.mipmap.jsbridge_ic_progress_error);
                    showDelayedProgress(mContentActivity, msg, duration, errorView);
                    break;
                case "warning":
                    ImageView warningView = new ImageView(mContentActivity);
                    warningView.setImageResource(R.mipmap.jsbridge_ic_progress_warning);
                    showDelayedProgress(mContentActivity, msg, duration, warningView);
                    break;
                default:
                    break;
            }
        }
        return BaseSDKResult.getInstance();
    }

    /**
     * The three dialog types differ in which buttons they have. Each answer is a
     * DialogChooseResultData of confirm and cancel flags, with the typed text added for prompt. A
     * null type throws NullPointerException in the switch, and an unknown type shows nothing and
     * never answers.
     */
    @Override
    public BaseSDKResult showDialogChoose(final DialogChooseRequest dialogChooseRequest, JsCallback callback) {
        if (dialogChooseRequest != null) {
            final String type = dialogChooseRequest.getType();
            String title = dialogChooseRequest.getTitle();
            String content = dialogChooseRequest.getContent();
            // One result object per call is filled in by whichever button fires and then sent
            // through the callback stored under ui.notification.modal.
            final BaseSDKResult<DialogChooseResult.DialogChooseResultData> dialogResult = new DialogChooseResult();
            switch (type) {
                case "alert":
                    DialogHelper.INSTANCE.createTipDialog(mContentActivity, title, content, dialogChooseRequest.getConfirm_text(), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogResult.setData(new DialogChooseResult.DialogChooseResultData(true, false));
                            sendCallback("ui.notification.modal", dialogResult);
                        }
                    }).show(getChildFragmentManager(), "");
                    break;
                case "confirm":
                    DialogHelper.INSTANCE.createConfirmDialog(mContentActivity, title, content, dialogChooseRequest.getConfirm_text()
                            , dialogChooseRequest.getCancel_text()
                            , false, new DialogHelper.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    dialogResult.setData(new DialogChooseResult.DialogChooseResultData(true, false));
                                    sendCallback("ui.notification.modal", dialogResult);
                                }

                                @Override
                                public void onCancel() {
                                    dialogResult.setData(new DialogChooseResult.DialogChooseResultData(false, true));
                                    sendCallback("ui.notification.modal", dialogResult);
                                }
                            }).show(getChildFragmentManager(), "");

                    break;
                case "prompt":
                    // prompt shows an edit dialog whose message is the request content and whose
                    // initial text is input_value; the placeholder comes from input_placeholder.
                    DeiUiEditDialogFragment editDialogFragment = EditDialogHelper.INSTANCE.createEditDialog(mContentActivity, title, dialogChooseRequest.getInput_placeholder(), dialogChooseRequest.getConfirm_text(),
                            dialogChooseRequest.getCancel_text(), false, new EditDialogHelper.EditDialogListener() {
                                @Override
                                public void onCancel() {
                                    dialogResult.setData(new DialogChooseResult.DialogChooseResultData(false, true));
                                    sendCallback("ui.notification.modal", dialogResult);
                                }

                                @Override
                                public void onInputConfirm(@Nullable String inputText) {
                                    DialogChooseResult.DialogChooseResultData result = new DialogChooseResult.DialogChooseResultData(true, false);
                                    result.setData(inputText);
                                    dialogResult.setData(result);
                                    sendCallback("ui.notification.modal", dialogResult);
                                }
                            });
                    editDialogFragment.setMessage(content);
                    editDialogFragment.setEditText(dialogChooseRequest.getInput_value());
                    editDialogFragment.show(getChildFragmentManager(), "");

                    break;
                default:
                    break;
            }
        }
        // Returns null in every case; the only answer is the one sent later from a button
        // listener.
        return null;
    }

    /**
     * Collects data URLs and ordinary URLs in request order and hands them to the photo browser
     * with the current index; an empty or missing list, or a null request, fails with OVAL_ERROR.
     */
    @Override
    public BaseSDKResult previewImages(ImagePreviewRequest imagePreview, JsCallback callback) {
        BaseSDKResult result = null;
        if (imagePreview != null) {
            PhoneBrowserExtra phoneBrowserExtra = new PhoneBrowserExtra();
            final List<String> urls = imagePreview.getUrls();
            if (urls == null || urls.isEmpty()) {
                result = new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
            } else {

                List<String> requestImageUrls = new ArrayList<>();

                for (String url : urls) {
                    // Base64 entries are converted to a URI by ImageUtil.parseUri; an entry that
                    // yields null is left out of the list.
                    if (Base64Util.isBase64(url)) {
                        Uri imageUri = ImageUtil.parseUri(url);
                        if (imageUri != null) {
                            String path = imageUri.toString();
                            requestImageUrls.add(path);
                        }
                    } else {
                        requestImageUrls.add(url);
                    }
                }
                phoneBrowserExtra.setCurPos(imagePreview.getCurrent());
                phoneBrowserExtra.setRequestImageUrls(requestImageUrls);
                Intent intent = new Intent();
                intent.setClass(mContentActivity, PhotoBrowserActivity.class);
                intent.putExtra("key_phone_broswer_extra",
                        phoneBrowserExtra);
                startActivity(intent);
                result = new BaseSDKResult();
            }
        } else {
            result = new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
        return result;

    }

    /**
     * Loads an image from a path or URI and pushes its Base64 text later; the request must be
     * non-null.
     */
    @Override
    public BaseSDKResult getImageBase64(ImageBase64Request imageBase64, JsCallback callback) {
        // file_path may be a content or file URI; UriUtil.getPath resolves it to a path, and the
        // raw string is used when that yields nothing.
        if (!TextUtils.isEmpty(imageBase64.getFile_path())) {
            String path = UriUtil.getPath(mContentActivity, Uri.parse(imageBase64.getFile_path()));
            ImageUtil.loadImage(mContentActivity, TextUtils.isEmpty(path) ? imageBase64.getFile_path() : path, new ImageUtil.LoadCallback() {
                @Override
                public void onFileReady(Uri uri) {
                    InputStream is = ImageUtil.openStream(uri.getPath());
                    // The buffer is sized from the file length, so the whole file is held in
                    // memory before encoding.
                    byte[] pic = new byte[(int) new File(uri.getPath()).length()];
                    try {
                        is.read(pic, 0, pic.length);
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        callHandler("media.image.base64", new BaseSDKResult(JsSDKResultCode.OVAL_ERROR));
                    }
                    // Base64.DEFAULT inserts a line break every 76 output characters, so the
                    // string sent to the page contains newlines.
                    String picBase64Str = new String(Base64.encode(pic, Base64.DEFAULT));
                    BaseSDKResult<ImageBase64Result.ImageBase64> result = new ImageBase64Result();
                    result.setData(new ImageBase64Result.ImageBase64(picBase64Str));
                    // Pushed with callHandler, not through the callback stored for
                    // media.image.base64.
                    callHandler("media.image.base64", result);
                }

                @Override
                public void onFailed() {

                }
            });
        } else {
            // An empty file_path fails at once with OVAL_ERROR and loads nothing.
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
        return null;
    }

    /**
     * Downloads an image URL and saves it to the photos folder on shared storage, pushing the
     * outcome later.
     */
    @SuppressLint("CheckResult")
    @Override
    public BaseSDKResult saveImage(ImageSaveRequest imageSaveRequest, JsCallback callback) {
        // Only a non-empty url starts a download; the photos folder is created first so the save
        // below has somewhere to write.
        if (!TextUtils.isEmpty(imageSaveRequest.getUrl())) {
            FileUtil.createDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/photos/");

            final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/photos/";
            // The download runs on an IO thread and the observer runs on the main thread; each
            // byte array the downloader emits is saved as its own file.
            new HttpDownloader().downloadBytes(imageSaveRequest.getUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<byte[]>() {
                        @Override
                        public void onComplete() {
                            // Success is pushed when the stream completes, after the bytes have
                            // been saved in onNext.
                            callHandler("media.image.save", BaseSDKResult.getInstance());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any download error is pushed as OVAL_ERROR.
                            callHandler("media.image.save", new BaseSDKResult(JsSDKResultCode.OVAL_ERROR));
                        }

                        @Override
                        public void onNext(byte[] bytes) {
                            saveBytes(bytes);
                        }

                        public void saveBytes(byte[] bis) {
                            StringBuilder photoName = new StringBuilder();
                            // File names are photos_, the current milliseconds and .jpg, so two
                            // saves in the same millisecond would share a name.
                            photoName.append("photos_").append(System.currentTimeMillis()).append(".jpg");
                            ImageUtil.saveImage(mContentActivity, bis, dirPath, photoName.toString());
                        }
                    });

            return null;
        }
        return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
    }

    /**
     * Validates first, then copies matching files into saveDir in the background, then uploads.
     * One file gets a byte-level progress listener; several files go as one request each and are
     * counted as they finish by onUploadDone or onUploadResult.
     */
    @Override
    public BaseSDKResult uploadFile(final FileUploadRequest request, JsCallback callback) {
        // An empty url or an empty or missing file list fails at once with OVAL_ERROR, before any
        // file is touched.
        if (TextUtils.isEmpty(request.getUrl()) || request.getFiles() == null || request.getFiles().isEmpty()) {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }

        for (String filePath : request.getFiles()) {
            if (!FileUtil.fileIsExists(filePath)) {
                return new BaseSDKResult(JsSDKResultCode.FILE_IS_NOT_EXIST);
            } else if (new File(filePath).length() > 50 * 1024 * 1024) {
                return new BaseSDKResult(JsSDKResultCode.FILE_UPLOAD_SIZE_LIMIT);
            }
        }

        FileUtil.createDirectory(saveDir);

        // The copy runs on an IO thread while the upload below starts at once; its observer takes
        // no action on any outcome.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                for (final String filePath : request.getFiles()) {
                    // Only paths whose type matches one of FileUtil's six FILE_TYPE constants are
                    // copied.
                    if (FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_1) || FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_2)
                            || FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_3) || FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_4)
                            || FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_5) || FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_6)) {

                        String fileName = FileUtil.getFileName(filePath);

                        // A file that already sits at its target path in saveDir is not copied
                        // onto itself.
                        if (!filePath.equals(saveDir + fileName)) {
                            FileUtil.copyFile(filePath, saveDir + fileName);
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });

        // A single file reports byte progress; the listener decides between page events and the
        // dialog.
        if (request.getFiles().size() == 1) {
            // A one-element array lets the listener, an anonymous class, advance the count of
            // progress steps already reported.
            final int[] i = {0};
            // With show_progress the dialog counts percent, up to 100.
            if (request.isShow_progress()) {
                showUploadDialog(request, false);
            }

            UpLoadProgressListener listener = new UpLoadProgressListener() {

                @Override
                public void onProgress(int progress, String path) {
                }

                @Override
                public void onDetailProgress(long percent, long completeSize, long allSize, String path) {

                    // Percent is truncated: 700 of 1000 bytes gives 70, and 999 of 1000 gives 99.
                    int progress = (int) (((double) completeSize / allSize) * 100);

                    if (!request.isShow_progress()) {
                        Log.e("cxp", progress + "");

                        // 3 * 512 * 1024 = 1,572,864 bytes. Below that size the steps are 33, 66
                        // and 99 percent, because 100 / 3 is integer division; an event fires only
                        // when progress equals the next step exactly.
                        if (allSize < 3 * 512 * 1024) {
                            // small files report progress in three steps
                            int gap = Math.round(100 / 3);

                            if (i[0] < 3) {
                                if (progress == (i[0] + 1) * gap) {
                                    i[0]++;
                                    Log.e(path, progress + "");

                                    final FileUploadProgressResult result = new FileUploadProgressResult();
                                    FileUploadProgressResult.FileUploadProgressData data = new FileUploadProgressResult.FileUploadProgressData(
                                            request.getTask_id(), progress, completeSize, allSize);
                                    result.setData(data);

                                    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                                        mContentActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                callHandler("media.file.onProgressUpdate", result);
                                            }
                                        });

                                    } else {
                                        callHandler("media.file.onProgressUpdate", result);
                                    }
                                }
                            }
                        } else {
                            // larger files report one step per 512 KB, at least three
                            double temp = (allSize / (512 * 1024));
                            // allSize / (512 * 1024) is long division, so the quotient is whole
                            // before Math.ceil. For 5,000,000 bytes it is 9, giving 9 steps and a
                            // gap of 11, so events at 11, 22 and so on up to 99 percent.
                            long steps = Math.round(Math.max(3.0, Math.ceil(temp)));
                            int gap = Math.round(100L / steps);

                            if (i[0] < steps) {
                                if (progress == (i[0] + 1) * gap) {
                                    i[0]++;

                                    Log.e(path, progress + "");
                                    final FileUploadProgressResult result = new FileUploadProgressResult();
                                    FileUploadProgressResult.FileUploadProgressData data = new FileUploadProgressResult.FileUploadProgressData(
                                            request.getTask_id(), progress, completeSize, allSize);
                                    result.setData(data);

                                    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                                        mContentActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                callHandler("media.file.onProgressUpdate", result);
                                            }
                                        });

                                    } else {
                                        callHandler("media.file.onProgressUpdate", result);
                                    }
                                }
                            }
                        }

                        // The 100 percent event is sent in addition to any step event. For a
                        // 2,097,152-byte file there are 4 steps with a gap of 25, so at 100 both
                        // the fourth step and this completion event go out.
                        if (progress == 100) {
                            final FileUploadProgressResult result = new FileUploadProgressResult();
                            FileUploadProgressResult.FileUploadProgressData data = new FileUploadProgressResult.FileUploadProgressData(
                                    request.getTask_id(), progress, completeSize, allSize);
                            result.setData(data);

                            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                                mContentActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callHandler("media.file.onProgressUpdate", result);
                                    }
                                });

                            } else {
                                callHandler("media.file.onProgressUpdate", result);
                            }
                        }
                    } else {
                        // In dialog mode no progress events reach the page; the dialog shows the
                        // percent and is dismissed at 100.
                        progressDialog.setProgress(progress);

                        if (progress == 100 && progressDialog != null && progressDialog.isVisible()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            };

            // UploadFileRequestBody reports bytes written to the listener as the body is sent; the
            // path is passed along as its label.
            RequestBody requestFile = new UploadFileRequestBody(new File(request.getFiles().get(0)), listener, request.getFiles().get(0));
            //这里表示服务器会被接受的参数字段名
            MultipartBody.Part body = MultipartBody.Part.createFormData(request.getName(), request.getFiles().get(0), requestFile);
            // form_data fields travel as extra parts beside the file, which is sent under the
            // request's name field with its full path as the file name.
            Map<String, RequestBody> map = FormDataUtil.toRequestBodyMap(request.getForm_data());
            ((FileOperationPresenter) presenter).uploadFile(request.getUrl(), request.getHeader(), map, body, request.getFiles().get(0), request);
        } else {
            // With several files the dialog counts finished files instead of percent.
            if (request.isShow_progress()) {
                showUploadDialog(request, true);
            }

            for (String url : request.getFiles()) {
                // Each file is its own request carrying the same headers and form data.
                MultipartBody.Part body = FormDataUtil.createPart(request.getName(), url);

                Map<String, RequestBody> map = FormDataUtil.toRequestBodyMap(request.getForm_data());
                ((FileOperationPresenter) presenter).uploadFile(request.getUrl(), request.getHeader(), map, body, url, request);

            }
        }

        // Returns null in both branches; every result for this call is sent later.
        return null;
    }

    /**
     * The multi-file title shows progress as content（0/n）, which onUploadDone and onUploadResult
     * update as files finish; n is also the dialog's maximum, while one file uses 100.
     */
    private void showUploadDialog(FileUploadRequest uploadRequest, boolean multiUpload) {
        String uploadTitle = multiUpload ? (uploadRequest.getContent() + "（0/" + uploadRequest.getFiles().size() + "）") : uploadRequest.getContent();
        int maxProgress = multiUpload ? uploadRequest.getFiles().size() : 100;
        // The cancel button pushes USER_CANCEL with callHandler, cancels every call tracked by
        // CallManager, not only this upload's, and closes the dialog.
        progressDialog = DialogHelper.INSTANCE.createUploadDialog(mContentActivity, uploadRequest.getTitle(), uploadTitle, "取消", maxProgress, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHandler("media.file.upload", new BaseSDKResult(JsSDKResultCode.USER_CANCEL));
                CallManager.getInstance().cancelAll();
                if (progressDialog != null && progressDialog.isVisible()) {
                    progressDialog.dismiss();
                }
            }
        });
        // The first file path serves as the dialog's fragment tag.
        progressDialog.show(getChildFragmentManager(), uploadRequest.getFiles().get(0));
    }

    @Override
    public BaseSDKResult openLocation(LocationOpenRequest request, JsCallback bridgeCallback) {
        return request != null ? new BaseSDKResult() : new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
    }

    /**
     * Three outcomes: with the location switch off it answers an error at once; with permission
     * missing it answers an error or null per AppConstants.reportPermissionDenied; otherwise a
     * cached fix under ten seconds old is returned at once, or a fresh fix is sent later through
     * sendCallback.
     */
    @Override
    public BaseSDKResult getLocation(LocationGetRequest request, JsCallback bridgeCallback) {
        if (ContextExtKt.isLocationEnabled(mContentActivity)) {
            // The cancel listener answers through the stored phone.location.get callback when the
            // user declines the permission request.
            boolean authed = PermissionsUtil.requestPreciseLocationPermission(this, new PermissionsUtil.PermissionCancelListener() {
                @Override
                public void onCancel() {
                    BaseSDKResult baseSDKResult = new BaseSDKResult(JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION);
                    sendCallback("phone.location.get", baseSDKResult);
                }
            });
            if (!authed) {
                return AppConstants.reportPermissionDenied ? new BaseSDKResult(JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION) : null;
            } else {
                AddressModel addressModel = (AddressModel) PrefsUtils.getObject(mContentActivity, "key_address_cache");
                // The cache is used only when the request asks for it and the fix is at most 10000
                // ms old: a fix 4 s old is returned, one 11 s old triggers a fresh request.
                if (request.isCache() && addressModel != null && (System.currentTimeMillis() - addressModel.getCache_time()) <= 10000L) {
                    LocationGetResult locationGetResult = new LocationGetResult();
                    locationGetResult.setData(new LocationGetResult.LocationGetData(addressModel.getLatitude(), addressModel.getLongitude(), addressModel.getName(), addressModel.getAddress()));
                    Log.e("cache", JsonUtils.toJson(locationGetResult));
                    // The cached fix is deleted after use, so it serves one request only.
                    PrefsUtils.putObject(mContentActivity, "key_address_cache", null);
                    return locationGetResult;
                }
                // Shared between the location callbacks and the timeout observer, so a failure is
                // not reported after a fix has already arrived.
                final boolean locationRequesting[] = {true};

                // Never emits; the timeout reports a failure if no location has arrived within 60 seconds
                Observable.create(new ObservableOnSubscribe<Long>() {
                    @Override
                    public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                        // With no helper, as after onDestroy, nothing is requested, and the 60
                        // second timeout then reports GET_LOCATION_RESULT_FAIL.
                        if (locationHelper == null) {
                            return;
                        }
                        // Both outcomes clear the flag before answering through the stored
                        // callback.
                        locationHelper.requestLocation(new LocationHelper.LocationCallback() {
                            @Override
                            public void onLocation(double latitude, double longitude, String name, String address, String province, String city) {
                                locationRequesting[0] = false;
                                BaseSDKResult locationGetResult = new LocationGetResult();
                                ((LocationGetResult) locationGetResult).setData(new LocationGetResult.LocationGetData(latitude, longitude, name, address));
                                Log.i("location", JsonUtils.toJson(locationGetResult));
                                sendCallback("phone.location.get", locationGetResult);
                            }

                            @Override
                            public void onFailure() {
                                locationRequesting[0] = false;
                                BaseSDKResult baseSDKResult = new BaseSDKResult(JsSDKResultCode.GET_LOCATION_RESULT_FAIL);
                                sendCallback("phone.location.get", baseSDKResult);
                            }
                        });
                    }
                }).timeout(60, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Long o) {
                                checkTimeout(o);
                            }

                            public void checkTimeout(Long aLong) {
                                if (locationRequesting[0]) {
                                    BaseSDKResult baseSDKResult = new BaseSDKResult(JsSDKResultCode.GET_LOCATION_RESULT_FAIL);
                                    sendCallback("phone.location.get", baseSDKResult);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The source never completes, so the timeout always fires after 60
                                // seconds; the flag keeps it from sending a second answer when a
                                // fix or failure already went out.
                                if (locationRequesting[0]) {
                                    BaseSDKResult baseSDKResult = new BaseSDKResult(JsSDKResultCode.GET_LOCATION_RESULT_FAIL);
                                    sendCallback("phone.location.get", baseSDKResult);
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                return null;
            }
        } else {
            Toasty.normal(mContentActivity, "当前系统定位开关未开启，无法定位").show();
            return new BaseSDKResult(JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION);
        }
    }

    @Override
    public BaseSDKResult shareMessage(MessageShareRequest messageRequest, JsCallback bridgeCallback) {
        if (messageRequest == null) {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        } else {
            shareToMessage(messageRequest);
            return null;
        }
    }

    @Override
    public BaseSDKResult shareWeChat(WeChatShareRequest weChatRequest, JsCallback bridgeCallback) {
        if (weChatRequest == null) {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        } else {
            shareToWeChat(weChatRequest);
        }
        return null;
    }

    @Override
    public BaseSDKResult shareQQ(QQShareRequest qqShareRequest, JsCallback bridgeCallback) {
        if (qqShareRequest == null) {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        } else {
            shareToQQ(qqShareRequest);
        }
        return null;
    }

    /**
     * The presenter sends url, method, headers, data, timeout and task_id; responses come back to
     * onRequestSuccess or onCodeError.
     */
    @Override
    public BaseSDKResult httpRequest(HttpRequest httpRequest, JsCallback bridgeCallback) {
        if (httpRequest != null) {
            ((FileOperationPresenter) getPresenter()).sendMethodRequest(httpRequest.getUrl(), httpRequest.getMethod(), httpRequest.getHeader(), httpRequest.getData(), httpRequest.getTimeout(), httpRequest.getTask_id());
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
        return null;
    }

    /**
     * Vibrates once unless the ringer is silent.
     */
    @Override
    public BaseSDKResult vibrate2(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
        AudioManager audio = (AudioManager) mContentActivity.getSystemService(Context.AUDIO_SERVICE);
        // Normal and vibrate ringer modes both allow vibration; silent mode answers CLOSE_VIBRATE
        // without vibrating.
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
            case AudioManager.RINGER_MODE_VIBRATE:

                Vibrator vibrator = (Vibrator) mContentActivity.getSystemService(Context.VIBRATOR_SERVICE);
                // Pattern {0, 500} starts at once and vibrates for 500 ms; repeat index -1 plays
                // it only once.
                long[] pattern = {0, 500};
                vibrator.vibrate(pattern, -1);
                return BaseSDKResult.getInstance();
            default:
                return new BaseSDKResult(JsSDKResultCode.CLOSE_VIBRATE);
        }

    }

    @Override
    public BaseSDKResult getNetworkType(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(mContentActivity);
        // A null type from NetworkUtils answers OVAL_ERROR.
        if (networkType != null) {
            BaseSDKResult<NetworkTypeResult.NetworkTypeData> baseSDKResult = new NetworkTypeResult();
            baseSDKResult.setData(new NetworkTypeResult.NetworkTypeData(networkType.getMessage()));
            return baseSDKResult;
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
    }

    @Override
    public BaseSDKResult getAppUuid(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
        String uuid = AppInfoUtils.getUuid(mContentActivity);
        // An invalid UUID selects the OVAL_ERROR result, but the UUID data is attached in both
        // cases.
        BaseSDKResult baseSDKResult = StringUtils.isValid(uuid) ? new APPUUIDResult() : new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        baseSDKResult.setData(new APPUUIDResult.UUIDData(uuid));
        return baseSDKResult;
    }

    @Override
    public BaseSDKResult getPhoneInfo(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
        String deviceBrand = DeviceUtils.getDeviceBrand();
        String deviceModel = DeviceUtils.getDeviceModel();
        String systemVersion = DeviceUtils.getSystemVersion();
        String screenWidth = String.valueOf(ScreenUtils.getScreenWidth());
        String screenHeight = String.valueOf(ScreenUtils.getScreenHeight());
        // String.valueOf of the screen sizes is never empty, so only a missing brand, model or
        // system version makes this answer OVAL_ERROR.
        if (!TextUtils.isEmpty(deviceBrand)
                && !TextUtils.isEmpty(deviceModel)
                && !TextUtils.isEmpty(systemVersion)
                && !TextUtils.isEmpty(screenWidth)
                && !TextUtils.isEmpty(screenHeight)) {
            BaseSDKResult<PhoneInfoResult.PhoneInfoData> baseSDKResult = new PhoneInfoResult();
            baseSDKResult.setData(new PhoneInfoResult.PhoneInfoData(deviceBrand
                    , deviceModel
                    , systemVersion
                    , screenWidth
                    , screenHeight));
            return baseSDKResult;
        }
        return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
    }

    /**
     * Checks run in order: location switch, Wi-Fi enabled, location permission. A switched-off
     * location shows the settings dialog; missing permission answers
     * IBEACON_NEED_LOCATION_PERMISSION now, and permission result 16 pushes the data later if
     * granted.
     */
    @Override
    public BaseSDKResult getInterfaceInfo(BaseSDKRequest interfaceRequest, JsCallback bridgeCallback) {
        if (ContextExtKt.isLocationEnabled(mContentActivity)) {
            BaseSDKResult<GetInterFaceResult.InterFaceData> baseSDKResult;
            boolean wifiEnabled = new WifiSearchUtils().isWifiEnabled(mContentActivity);
            if (wifiEnabled) {
                boolean authed = PermissionsUtil.checkLocationPermission(this, 16);
                if (!authed) {
                    return new BaseSDKResult(JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION);
                } else {
                    String mSsid = NetworkUtils.getWifiSsid(mContentActivity);
                    // MAC and BSSID are upper-cased; both helpers must return non-null strings or
                    // toUpperCase throws.
                    String mac = NetworkUtils.getMacAddress(mContentActivity.getApplicationContext()).toUpperCase();
                    String ip = NetworkUtils.getIpAddress(mContentActivity.getApplicationContext());
                    String bssid = NetworkUtils.getWifiBssid(mContentActivity.getApplicationContext()).toUpperCase();
                    String gateway = NetworkUtils.getGatewayAddress(mContentActivity.getApplicationContext());
                    baseSDKResult = new GetInterFaceResult();
                    baseSDKResult.setData(new GetInterFaceResult.InterFaceData(mSsid, mac, ip, bssid, gateway));
                    return baseSDKResult;
                }
            } else {
                return new BaseSDKResult(JsSDKResultCode.WIFI_NOT_OPEN);
            }
        } else {
            DialogUtils.showOpenLocationDialog(mContentActivity);
            return new BaseSDKResult(JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION);
        }
    }

    @Override
    public BaseSDKResult getWifiList(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
        WifiSearchUtils wifiSearchUtils = new WifiSearchUtils();
        if (!wifiSearchUtils.isWifiEnabled(mContentActivity)) {
            return new BaseSDKResult<>(JsSDKResultCode.WIFI_NOT_OPEN);
        }
        List<WifiBean> wifiBeans = wifiSearchUtils.scanWifiList(mContentActivity);

        List<WifiListResult.WifiListResultData> wifiListResultDataList = new ArrayList<>();
        // Each WifiBean's name, capabilities, state and level are copied as they are, and the
        // BSSID is upper-cased.
        for (WifiBean wifiBean : wifiBeans) {
            WifiListResult.WifiListResultData wifiListResultData = new WifiListResult.WifiListResultData();
            wifiListResultData.setBssid(wifiBean.getBssid().toUpperCase());
            wifiListResultData.setSsid(wifiBean.getWifiName());
            wifiListResultData.setCapabilities(wifiBean.getCapabilities());
            wifiListResultData.setStatus(wifiBean.getState());
            wifiListResultData.setLevel(wifiBean.getLevel());
            wifiListResultDataList.add(wifiListResultData);
        }
        BaseSDKResult<List<WifiListResult.WifiListResultData>> baseSDKResult = new WifiListResult();
        baseSDKResult.setData(wifiListResultDataList);
        return baseSDKResult;
    }

    @Override
    public BaseSDKResult keepScreenOn(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
        // FLAG_KEEP_SCREEN_ON applies to the whole host window, so it holds for everything in that
        // activity until cleared.
        mContentActivity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult cancelKeepScreenOn(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
        mContentActivity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult callTelephone(UserTelephoneCallRequest userTelephoneCallRequest, JsCallback bridgeCallback) {
        // The mobile number is passed to dialPhone without any check.
        dialPhone(userTelephoneCallRequest.getMobile());
        return BaseSDKResult.getInstance();
    }

    /**
     * Collects session data for the page. Device name and serial are included only when
     * requestData exists.
     */
    @Override
    public BaseSDKResult getGlobalAppData(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
        GlobalAppDataResult globalAppDataResult = new GlobalAppDataResult();
        GlobalAppDataResult.GlobalAppData globalAppData = new GlobalAppDataResult.GlobalAppData();
        globalAppData.setUser_id(UserSession.getUserId(mContentActivity));
        globalAppData.setOrg_id(UserSession.getOrgId(mContentActivity));
        globalAppData.setIs_admin(GroupDaoManager.getInstance().getGroupUserDetailDao().isAdminOrSuper(UserSession.getUserId(mContentActivity), UserSession.getOrgId(mContentActivity)));
        globalAppData.setToken(UserSession.getToken(mContentActivity));
        if (requestData != null) {
            globalAppData.setDevice_name(requestData.getDeviceName());
            globalAppData.setDevice_sn(requestData.getDeviceSn());
        }
        globalAppData.setMobile(UserSession.getMobile(mContentActivity));
        globalAppData.setName(UserSession.getName(mContentActivity));
        globalAppData.setRegion(UserSession.getRegion(mContentActivity));
        // UserSession's gender must be a numeric string, or Integer.parseInt throws
        // NumberFormatException.
        globalAppData.setGender(Integer.parseInt(UserSession.getGender(mContentActivity)));
        globalAppData.setBirthday(UserSession.getBirthday(mContentActivity));
        globalAppData.setAvatar(UserSession.getAvatar(mContentActivity));
        // scan_data prefers the attribute stored under scanDataKey and falls back to SessionInfo's
        // user id.
        if (SessionInfo.getInstance().getAttributes() != null && !TextUtils.isEmpty(SessionInfo.getInstance().getAttributes().get(scanDataKey))) {
            globalAppData.setScan_data(SessionInfo.getInstance().getAttributes().get(scanDataKey));
        } else {
            globalAppData.setScan_data(SessionInfo.getInstance().getUserId());
        }
        globalAppData.setClient_id(AppConstants.getClientId());
        globalAppDataResult.setData(globalAppData);
        // Both sources are then cleared, so the value is one-shot: a first call returns the stored
        // attribute, and a second finds an empty attribute and a null user id and sends null.
        // getScanData consumes the same values.
        SessionInfo.getInstance().setUserId(null);
        if (SessionInfo.getInstance().getAttributes() != null)
            SessionInfo.getInstance().getAttributes().put(scanDataKey, "");
        return globalAppDataResult;
    }

    @Override
    public BaseSDKResult trackEvent(AppDataTrackingRequest appDataTrackingRequest, JsCallback bridgeCallback) {
        // The tracker is looked up by class name at run time, so a build without that class still
        // runs; a missing class is only logged.
        try {//上报数据
            Class sensorsDataUtils = Class.forName("com.valvotra.app.tools.utils.SensorsDataUtils");
            ReflectionUtils.invokeStatic(sensorsDataUtils, "track", new Class[]{String.class, JSONObject.class}, new Object[]{appDataTrackingRequest.getEvent_name(), new JSONObject(appDataTrackingRequest.getData())});
        } catch (ClassNotFoundException ignore) {
            ignore.printStackTrace();
        }
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult inputPlain(final UiInputPlainRequest uiInputPlainRequest, JsCallback bridgeCallback) {
        // The dialog starts with the request text, placeholder, confirm label and maximum length.
        CommentEditDialog commentEditDialog = new CommentEditDialog(uiInputPlainRequest.getText(), uiInputPlainRequest.getPlaceholder(), uiInputPlainRequest.getConfirm_text(), uiInputPlainRequest.getMaxlength());
        commentEditDialog.setListener(new CommentEditDialog.CommentListener() {
            @Override
            public void onConfirm(boolean cancel, String value) {
                InputPlainResult baseSDKResult = new InputPlainResult();
                baseSDKResult.setData(new InputPlainResult.InputPlain(value));
                callHandler("ui.input.plain", baseSDKResult);
            }
        });
        commentEditDialog.show(getChildFragmentManager(), "CommentEditDialog");
        return null;
    }

    @Override
    public BaseSDKResult getUser(UserGetRequest userGetRequest, JsCallback bridgeCallback) {
        ((FileOperationPresenter) getPresenter()).fetchGroupUser(userGetRequest.getUser_id());
        return null;
    }

    @Override
    public BaseSDKResult getOrganization(OrganizationGetRequest groupGetRequest, JsCallback bridgeCallback) {
        // An empty org_id falls back to the signed-in user's organization.
        String groupId = TextUtils.isEmpty(groupGetRequest.getOrg_id()) ? UserSession.getOrgId(mContentActivity) : groupGetRequest.getOrg_id();
        ((FileOperationPresenter) getPresenter()).fetchGroupDetail(groupId);
        return null;
    }

    @Override
    public BaseSDKResult showProgress(KProgressHUDRequest kProgressHUDRequest, JsCallback bridgeCallback) {
        ProgressUtil.displaySpecialProgress(mContentActivity, kProgressHUDRequest.getText(), true, null);
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult hideProgress(BaseSDKRequest kProgressHUDRequest, JsCallback bridgeCallback) {
        ProgressUtil.displaySpecialProgress(mContentActivity, "", false, null);
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult showToast(NotificationToastRequest notificationToastRequest, JsCallback bridgeCallback) {
        Toasty.normal(mContentActivity, notificationToastRequest.getText(), (int) (notificationToastRequest.getDuration() * 1000.0)).show();
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult openScanner(OpenScanRequest baseSDKRequest, JsCallback bridgeCallback) {
        // This local requestData shadows the field of the same name; it only marks the scan as
        // coming from script.
        ScannerCodeRequestData requestData = new ScannerCodeRequestData();
        requestData.setFromWhere("js");
        Intent intent = new Intent();
        intent.putExtra("key_scan_code_request_data", requestData);
        // Request code 3 is the one onActivityResult checks for scan results.
        ScannerActivity.launchForResultFromFragment(this, intent, 3);
        return null;
    }

    @Override
    public BaseSDKResult pickFiles2(PickFilesRequest filePickRequest, JsCallback bridgeCallback) {
        Intent intent = new Intent(mContentActivity, FileBrowserActivity.class);
        startActivityForResult(intent, 4);
        return null;
    }

    /**
     * GATT handle from the last successful connect; getBluetoothServices and
     * getBluetoothCharacteristics read services from it.
     */
    private BluetoothGatt gatt;

    /**
     * BleManager settings: logging on, up to 5 reconnect tries 1000 ms apart, writes split into
     * 20-byte chunks, and a connect timeout of 5000 ms.
     */
    @Override
    public BaseSDKResult initBluetooth(BaseSDKRequest baseSDKRequest, JsCallback callback) {
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(5, 1000)
                .setSplitWriteNum(20)
                .setConnectOverTime(5000);
        // A scan rule with a timeout of 0 is installed for the scans that follow.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(0)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        // Unsupported BLE answers BLUETOOTH_NOT_INIT_FAIL, supported but switched off answers
        // BLUETOOTH_NOT_AVAILABLE_FAIL, and supported and on answers SUCCESS.
        if (BleManager.getInstance().isSupportBle()) {
            if (BleManager.getInstance().isBlueEnable()) {
                return new BaseSDKResult(JsSDKResultCode.SUCCESS.getCode(), JsSDKResultCode.SUCCESS.getOutDescription());
            }
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL);
        }
        return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_INIT_FAIL);
    }

    /**
     * Unsupported BLE answers BLUETOOTH_NOT_AVAILABLE_FAIL and a switched-off adapter answers
     * BLUETOOTH_NOT_INIT_FAIL; otherwise any running scan is cancelled, every device is
     * disconnected and BleManager is destroyed.
     */
    @Override
    public BaseSDKResult closeBluetooth(BaseSDKRequest baseSDKRequest, JsCallback callback) {
        if (BleManager.getInstance().isSupportBle()) {
            if (BleManager.getInstance().isBlueEnable()) {
                if (BleManager.getInstance().getScanSate().getCode() == BleScanState.STATE_SCANNING.getCode()) {
                    BleManager.getInstance().cancelScan();
                }
                BleManager.getInstance().disconnectAllDevice();
                BleManager.getInstance().destroy();
                return BaseSDKResult.getInstance();
            }
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_INIT_FAIL);
        }
        return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL);
    }

    @Override
    public BaseSDKResult getBluetoothStatus(BaseSDKRequest baseSDKRequest, JsCallback callback) {
        if (BleManager.getInstance().isSupportBle()) {
            BluetoothStatusResult res = new BluetoothStatusResult();
            // isScanning reflects scanCallback's last start or finish event.
            res.setData(new BluetoothStatusResult.BluetoothStatusData(BleManager.getInstance().isBlueEnable(), isScanning));
            return res;
        }
        return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL);
    }

    /**
     * Checks run outermost first: BLE support, adapter on, no scan running, location switch on.
     * Permission comes next; only when already granted are interval and list set and the scan
     * started here, otherwise permission result 15 starts it with the list reset but the interval
     * left from before.
     */
    @Override
    public BaseSDKResult startBluetoothSearch(BluetoothStartSearchRequest baseSDKRequest, JsCallback callback) {
        if (BleManager.getInstance().isSupportBle()) {
            if (BleManager.getInstance().isBlueEnable()) {
                if (!isScanning) {
                    if (ContextExtKt.isLocationEnabled(mContentActivity)) {
                        if (PermissionsUtil.requestCoarseLocationPermission(this)) {
                            reportIntervalMillis = baseSDKRequest.getInterval();
                            bluetoothDevices = new ArrayList<>();
                            BleManager.getInstance().scan(scanCallback);
                        }
                    } else {
                        return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NEED_LOCATION_PERMISSION);
                    }
                } else {
                    return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_PROPERTY_NOT_SUPPORT_FAIL);
                }
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_INIT_FAIL);
            }
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL.getCode(), JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL.getOutDescription());
        }
        return null;
    }

    /**
     * Stopping answers success once cancelScan is called; stopping when no scan runs answers
     * BLUETOOTH_PROPERTY_NOT_SUPPORT_FAIL.
     */
    @Override
    public BaseSDKResult stopBluetoothSearch(BaseSDKRequest baseSDKRequest, JsCallback callback) {
        if (BleManager.getInstance().isSupportBle()) {
            if (BleManager.getInstance().isBlueEnable()) {
                if (isScanning) {
                    BleManager.getInstance().cancelScan();
                } else {
                    return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_PROPERTY_NOT_SUPPORT_FAIL);
                }
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_INIT_FAIL);
            }
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE_FAIL);
        }
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult getBluetoothDevices(BaseSDKRequest baseSDKRequest, JsCallback callback) {
        // A null list means no search has started since the fragment was created, answered with
        // BLUETOOTH_PROPERTY_NOT_SUPPORT_FAIL.
        if (null != bluetoothDevices) {
            BluetoothDevicesListResult res = new BluetoothDevicesListResult();
            res.setData(bluetoothDevices);
            sendCallback("phone.bluetooth.startSearch", res);
            return res;
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_PROPERTY_NOT_SUPPORT_FAIL);
        }
    }

    /**
     * The requested device_id is matched against the MAC of each device in scannedDevices; with
     * several matches the last one is used. An empty list answers BLUETOOTH_NO_DEVICE_FAIL.
     */
    @Override
    public BaseSDKResult connectBluetooth(BluetoothConnectRequest baseSDKRequest, JsCallback callback) {
        if (null != scannedDevices && scannedDevices.size() > 0) {
            for (BleDevice device : scannedDevices) {
                if (device.getMac().equals(baseSDKRequest.getDevice_id())) {
                    connectedDevice = device;
                }
            }
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NO_DEVICE_FAIL);
        }

        if (null != connectedDevice) {
            BleManager.getInstance().connect(connectedDevice, new BleGattCallback() {

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
                    // The GATT handle is kept for later service and characteristic lookups.
                    gatt = bluetoothGatt;
                    // The connect call is answered through its stored callback, and the status
                    // change is pushed separately to the page's onConnectStatusChange handler with
                    // connected true.
                    sendCallback("phone.bluetooth.connect", BaseSDKResult.getInstance());
                    BluetoothStatusChangeResult res = new BluetoothStatusChangeResult();
                    res.setData(new BluetoothStatusChangeResult.BluetoothStatusChange(connectedDevice.getMac(), true));
                    callHandler("phone.bluetooth.onConnectStatusChange", res);
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
                    BluetoothStatusChangeResult res = new BluetoothStatusChangeResult();
                    // A disconnect without a device is still pushed, with no data.
                    if (null != bleDevice)
                        res.setData(new BluetoothStatusChangeResult.BluetoothStatusChange(bleDevice.getMac(), false));
                    callHandler("phone.bluetooth.onConnectStatusChange", res);
                }

                @Override
                public void onStartConnect() {
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    // A failed connect answers through the stored connect callback and pushes no
                    // status change.
                    sendCallback("phone.bluetooth.connect", new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NO_CONNECTION_FAIL));
                }
            });
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NO_DEVICE_FAIL);
        }
        return null;
    }

    @Override
    public BaseSDKResult disconnectBluetooth(BaseSDKRequest baseSDKRequest, JsCallback callback) {
        // disconnect is called with whatever connectedDevice holds, then the field is cleared, so
        // write, read and notify refuse until the next connect.
        BleManager.getInstance().disconnect(connectedDevice);
        connectedDevice = null;
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult getBluetoothServices(BluetoothGetServiceRequest baseSDKRequest, JsCallback callback) {
        // device_id must be non-empty but is not compared; the services listed are those of gatt
        // from the last connect.
        if (!TextUtils.isEmpty(baseSDKRequest.getDevice_id())) {
            if (null != gatt) {
                List<BluetoothGattService> services = gatt.getServices();
                List<BluetoothGetServiceResult.BluetoothGetService> data = new ArrayList<>();
                for (BluetoothGattService ser : services) {
                    // A service type of 0 is BluetoothGattService.SERVICE_TYPE_PRIMARY, so this
                    // flag separates primary from secondary services.
                    data.add(new BluetoothGetServiceResult.BluetoothGetService(ser.getUuid().toString(), ser.getType() == 0 ? true : false));
                }
                BluetoothGetServiceResult result = new BluetoothGetServiceResult();
                result.setData(data);
                return result;
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT_FAIL);
            }
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
    }

    @Override
    public BaseSDKResult getBluetoothCharacteristics(BluetoothGetCharacteristicsRequest baseSDKRequest, JsCallback callback) {
        if (!TextUtils.isEmpty(baseSDKRequest.getDevice_id())) {
            if (null != gatt) {
                List<BluetoothGattService> services = gatt.getServices();
                List<BluetoothGattCharacteristic> chas = new ArrayList<>();
                for (BluetoothGattService ser : services) {
                    // UUID.toString() is lower-case, so service_id must be lower-case to match.
                    // Only the first matching service is used; no match gives an empty list with
                    // success.
                    if (ser.getUuid().toString().equals(baseSDKRequest.getService_id())) {
                        chas.addAll(ser.getCharacteristics());
                        break;
                    }
                }
                BluetoothGetCharacteristicResult result = new BluetoothGetCharacteristicResult();
                result.setData(chas);
                return result;
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT_FAIL);
            }
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
    }

    @Override
    public BaseSDKResult writeBluetoothCharacteristic(BluetoothWriteCharacteristicsRequest baseSDKRequest, JsCallback callback) {
        if (!TextUtils.isEmpty(baseSDKRequest.getValue())) {
            // Writing needs a connected device and both ids; device_id is not checked here.
            if (null != connectedDevice && !TextUtils.isEmpty(baseSDKRequest.getService_id()) && !TextUtils.isEmpty(baseSDKRequest.getCharacteristic_id())) {
                // The hex value is converted to bytes with HexConverter; once initBluetooth has
                // run, BleManager splits longer writes into 20-byte chunks.
                BleManager.getInstance().write(connectedDevice, baseSDKRequest.getService_id(), baseSDKRequest.getCharacteristic_id(), HexConverter.toBytes(baseSDKRequest.getValue()), new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int offset, int count, byte[] value) {
                        sendCallback("phone.bluetooth.writeCharacteristic", BaseSDKResult.getInstance());
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        sendCallback("phone.bluetooth.writeCharacteristic", new BaseSDKResult(JsSDKResultCode.BLUETOOTH_SEND_DATA_ERROR));
                    }
                });
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT_FAIL);
            }
            return null;
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
    }

    @Override
    public BaseSDKResult readBluetoothCharacteristic(BluetoothReadCharacteristicsRequest baseSDKRequest, JsCallback callback) {
        if (!TextUtils.isEmpty(baseSDKRequest.getDevice_id())) {
            // Reading needs only a non-empty device_id and a connected device; service and
            // characteristic ids go to BleManager unchecked.
            if (null != connectedDevice) {
                BleManager.getInstance().read(connectedDevice, baseSDKRequest.getService_id(), baseSDKRequest.getCharacteristic_id(), new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        BluetoothOberverCharacteristicResult res = new BluetoothOberverCharacteristicResult();
                        // The read value is sent as a hex string with the device MAC and the ids
                        // it was read from.
                        res.setData(new BluetoothOberverCharacteristicResult.BluetoothObserverCharacteristic(connectedDevice.getMac(),
                                baseSDKRequest.getService_id(), baseSDKRequest.getCharacteristic_id(), HexConverter.toHexString(data)));
                        sendCallback("phone.bluetooth.readCharacteristic", res);
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        sendCallback("phone.bluetooth.readCharacteristic", new BaseSDKResult(JsSDKResultCode.BLUETOOTH_NO_CHARACTERISTIC_FAIL));
                    }
                });
            } else {
                return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT_FAIL);
            }
            return null;
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
    }

    @Override
    public BaseSDKResult notifyBluetoothCharacteristic(BluetoothNotifyCharacteristicsRequest baseSDKRequest, JsCallback callback) {
        // Notification needs a connected device and both ids; the subscription itself is made in
        // observeCharacteristic.
        if (null != connectedDevice && !TextUtils.isEmpty(baseSDKRequest.getService_id()) && !TextUtils.isEmpty(baseSDKRequest.getCharacteristic_id())) {
            observeCharacteristic(connectedDevice, baseSDKRequest.getService_id(), baseSDKRequest.getCharacteristic_id());
            return null;
        } else {
            return new BaseSDKResult(JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT_FAIL);
        }
    }

    @Override
    public BaseSDKResult pickImages(PickFilesRequest baseSDKRequest, JsCallback callback) {
        // With no types list, nothing starts and no later answer is sent.
        if (null != baseSDKRequest.getTypes()) {
            // camera in the types list adds a camera entry to the album.
            boolean isCamera = baseSDKRequest.getTypes().contains("camera");
            int num;
            // Cropping forces a single pick and sets pickMode 2, so the crop result is reported as
            // a one-item list under media.image.choose.
            if (baseSDKRequest.isCrop()) {
                pickMode = 2;
                num = 1;
            } else {
                num = baseSDKRequest.getMax();
            }
            aspectRatioY = baseSDKRequest.getHeight();
            aspectRatioX = baseSDKRequest.getWidth();
            cropEnabled = baseSDKRequest.isCrop();

            // EasyPhotos delivers the selection to onActivityResult with request code 2
            // (REQUEST_EASY_PHOTO). The FileProvider authority must match one the app declares.
            EasyPhotos.createAlbum(this, isCamera, PhotoEngine.getInstance())
                    .setFileProviderAuthority("com.valvotra.app.smartoffice.FileProvider")
                    .setCount(num)
                    .cn(true)
                    .cp(true)
                    .kh(0)
                    .start(2);
        }
        return null;
    }

    @Override
    public BaseSDKResult pickFiles(PickFilesRequest baseSDKRequest, JsCallback callback) {
        // A null request keeps the compress, crop and size settings from the previous pick.
        if (null != baseSDKRequest) {
            pickMode = 1;
            compressImage = baseSDKRequest.isCompress();
            cropEnabled = baseSDKRequest.isCrop();
            aspectRatioY = baseSDKRequest.getHeight();
            aspectRatioX = baseSDKRequest.getWidth();
        }

        // Here the photo comes back through the SelectCallback, not through onActivityResult.
        EasyPhotos.createCamera(this)
                .setFileProviderAuthority("com.valvotra.app.smartoffice.FileProvider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> resultPaths, boolean isOriginal) {
                        if (null != resultPhotos && !resultPhotos.isEmpty()) {
                            // With cropping, startCrop takes over, and the result is reported
                            // later from the UCrop branch of onActivityResult using pickMode 1.
                            if (cropEnabled) {
                                startCrop(FileUriUtil.fromPath(resultPhotos.get(0).path));
                            } else {
                                if (compressImage) {
                                    // Compression is asynchronous; the path, name and size sent
                                    // are those of the compressed file, and a failed compression
                                    // sends nothing.
                                    ImageCompressor.compress(mContentActivity, resultPhotos.get(0).path, new ImageCompressor.Callback() {
                                        @Override
                                        public void onSuccess(Uri uri) {
                                            FileSelectResult.FileSelectData data = new FileSelectResult.FileSelectData();
                                            data.setFile_path(FileUriUtil.getPath(mContentActivity, uri));
                                            data.setFile_name(new File(FileUriUtil.getPath(mContentActivity, uri)).getName());
                                            data.setFile_size(new File(FileUriUtil.getPath(mContentActivity, uri)).length());
                                            FileSelectResult result = new FileSelectResult();
                                            result.setData(data);
                                            callHandler("media.image.takePhoto", result);
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                } else {
                                    // Uncompressed, the name and size reported are those the Photo
                                    // entry carries.
                                    FileSelectResult.FileSelectData data = new FileSelectResult.FileSelectData();
                                    data.setFile_path(resultPhotos.get(0).path);
                                    data.setFile_name(resultPhotos.get(0).name);
                                    data.setFile_size(resultPhotos.get(0).size);
                                    FileSelectResult result = new FileSelectResult();
                                    result.setData(data);
                                    callHandler("media.image.takePhoto", result);
                                }

                            }
                        }
                    }
                });

        return null;
    }

    @Override
    public BaseSDKResult getUserToken(SessionGetRequest baseSDKRequest, JsCallback callback) {
        UserTokenResult result = new UserTokenResult();
        result.setData(new UserTokenResult.UserTokenData(UserSession.getToken(mContentActivity)));
        return result;
    }

    /**
     * Launches the app by package name with an empty third argument; success is reported whatever
     * the launch does.
     */
    @Override
    public BaseSDKResult openCloudApp(BaseSDKRequest baseSDKRequest, JsCallback callback) {
        AppLaunchUtil.openApp(mContentActivity, "com.valvotra.app.smartoffice", "");
        return new BaseSDKResult();
    }

    /**
     * Lists group devices stored locally for the current organization, each as group id and name;
     * no rows answers success without data.
     */
    @Override
    public BaseSDKResult getCloudApps(BaseSDKRequest baseSDKRequest, JsCallback callback) {
        List<GroupDeviceInfo> deviceInfos = AppContext.getDaoSession().getGroupDeviceInfoDao().queryBuilder().where(GroupDeviceInfoDao.Properties.orgId.eq(UserSession.getOrgId(mContentActivity))).list();
        if (null != deviceInfos && !deviceInfos.isEmpty()) {
            CloudAppsResult result = new CloudAppsResult();
            List<CloudAppsResult.CloudApp> apps = new ArrayList<>();
            for (GroupDeviceInfo u : deviceInfos) {
                apps.add(new CloudAppsResult.CloudApp(u.getGroup_id(), u.getGroup_name()));
            }
            result.setData(apps);
            return result;
        } else {
            return new BaseSDKResult();
        }
    }

    /**
     * Time of the last beacon list post, used with beaconInterval to limit how often the list is
     * sent.
     */
    private long connectStartTime;
    /**
     * Minimum milliseconds between beacon list posts, taken from IBeaconStartSearchRequest.
     */
    private int beaconInterval;
    /**
     * Beacons currently in range. It is null until startBeaconSearch or permission result 14
     * starts a scan, and replaced with an empty list on each start.
     */
    private List<IBeaconGetListResult.IBeaconData> beaconList;

    @Override
    public BaseSDKResult openWithOtherApp(OpenWithOtherAppRequest request, JsCallback callback) {
        // Needs a url; the file is saved under the files folder on shared storage using the
        // request name.
        if (request == null || TextUtils.isEmpty(request.getUrl()))
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        String saveFileStr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/files/" + request.getName();
        // A name that places the file outside that folder is rejected by isInsideFolder with
        // OVAL_ERROR before anything is downloaded.
        if (!DeliWebViewActivity.isInsideFolder(new File(Environment.getExternalStorageDirectory(), "Deli/files"), new File(saveFileStr)))
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        // Download and write both run on IO threads; UI work in the observer is posted with
        // runOnUiThread.
        DownloadApi.getInstance().download(request.getUrl()).map(new Function<ResponseBody, BufferedSource>() {
            @Override
            public BufferedSource apply(ResponseBody responseBody) throws Exception {
                return responseBody.source();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new DisposableObserver<BufferedSource>() {
            @Override
            public void onNext(BufferedSource buffer) {
                saveResponse(buffer);
            }

            @Override
            protected void onStart() {
                // onStart runs when the subscription begins, so the wait indicator appears before
                // the download.
                super.onStart();
                mContentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressUtil.displaySpecialProgress(mContentActivity, "请稍后...", true, null);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                mContentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressUtil.displaySpecialProgress(mContentActivity, "请稍后...", false, null);
                        // Only failures are pushed to the page; a successful download opens the
                        // chooser and sends nothing.
                        callHandler("media.file.openWithOtherApp", new BaseSDKResult(JsSDKResultCode.FILE_IS_NOT_DOWNLOAD));
                    }
                });
            }

            @Override
            public void onComplete() {
                mContentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressUtil.displaySpecialProgress(mContentActivity, "请稍后...", false, null);
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                saveFileStr.substring(saveFileStr.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
                        shareIntent.setType(type != null ? type : "*/*");
                        // The file is shared through the FileProvider with authority packageName +
                        // ".FileProvider", which the manifest must declare with a path covering
                        // this folder.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContentActivity, mContentActivity.getPackageName() + ".FileProvider", new File(saveFileStr)));
                        mContentActivity.startActivity(Intent.createChooser(shareIntent, "分享文件"));
                    }
                });
            }

            /**
             * 写入到文件
             * @param source
             */
            public void saveResponse(BufferedSource source) {
                try {
                    File file = new File(saveFileStr);
                    FileUtil.writeToFile(source, file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
        return null;
    }

    /**
     * type must be non-null. "user" opens the user page; "structure" opens the structure page when
     * the organization enables it, otherwise the organization page; any other type does nothing.
     */
    @Override
    public BaseSDKResult openOrganization(OrganizationOpenRequest request, JsCallback callback) {
        if (request.getType().equals("user")) {
            RouterHelper.getProvider(IRouterCompanyProvider.class).openUserPage();
            return BaseSDKResult.getInstance();
        } else if (request.getType().equals("structure")) {
            GroupDetailModel groupDetailModel = GroupDaoManager.getInstance().getGroupDetailDao().findByOrgId(UserSession.getOrgId(mContentActivity));
            // Structure is on only when the org's extended property for STRUCTURE_ENABLED reads
            // "true" in any case; the org record must exist locally.
            boolean enableStructure = groupDetailModel.getOrg_ext_prop() != null && groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.STRUCTURE_ENABLED.getKey()) != null && groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.STRUCTURE_ENABLED.getKey()).toString().equalsIgnoreCase("true");
            if (enableStructure)  //启用部门架构
                RouterHelper.getProvider(IRouterCompanyProvider.class).openStructurePage(false);
            else
                RouterHelper.getProvider(IRouterCompanyProvider.class).openOrgPage();
        }
        return null;
    }

    /**
     * Storage is namespaced per company, user and scanDataKey: company 7, user 42 and key M1 give
     * 7_42_M1.
     */
    @Override
    public BaseSDKResult setStorage(StorageSetRequest request, JsCallback callback) {
        if (TextUtils.isEmpty(scanDataKey) || TextUtils.isEmpty(request.getKey()) || TextUtils.isEmpty(request.getData())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        } else {
            String key = UserSession.getCompanyId(mContentActivity) + "_" + UserSession.getUserId(mContentActivity) + "_" + scanDataKey;
            // The namespace file's size is compared with 1024 * 10 = 10240, in the unit
            // FileSizeUtils returns for argument 2; at or above that limit writes fail with
            // FILE_MANAGERNO_STORAGE_SPACE_MAX.
            double fileSize = FileSizeUtils.getFileSize(mContentActivity.getFilesDir() + "/app/" + key + "/" + key + ".xml", 2);
            if (fileSize < 1024 * 10) {
                boolean result = common.util.PrefsUtils.putString2(mContentActivity, key, request.getKey(), request.getData());
                // A failed write answers UNKNOWN_ERROR.
                return result ? BaseSDKResult.getInstance() : new BaseSDKResult<>(JsSDKResultCode.UNKNOWN_ERROR);
            } else {
                return new BaseSDKResult<>(JsSDKResultCode.FILE_MANAGERNO_STORAGE_SPACE_MAX);
            }

        }
    }

    @Override
    public BaseSDKResult getStorage(StorageSetRequest request, JsCallback callback) {
        if (TextUtils.isEmpty(scanDataKey) || TextUtils.isEmpty(request.getKey())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        } else {
            String key = UserSession.getCompanyId(mContentActivity) + "_" + UserSession.getUserId(mContentActivity) + "_" + scanDataKey;
            // A missing key answers success with an empty string, not an error.
            String value = common.util.PrefsUtils.getString2(mContentActivity, key, request.getKey(), "");
            BaseSDKResult<String> result = BaseSDKResult.getInstance();
            result.setData(value);
            return result;
        }
    }

    @Override
    public BaseSDKResult getStorageInfo(StorageSetRequest request, JsCallback callback) {
        if (TextUtils.isEmpty(scanDataKey)) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        } else {
            String key = UserSession.getCompanyId(mContentActivity) + "_" + UserSession.getUserId(mContentActivity) + "_" + scanDataKey;
            String filePath = mContentActivity.getFilesDir() + "/app/" + key + "/" + key + ".xml";

            try {
                // Keys are read by parsing the namespace's XML file; a missing or unreadable file
                // raises DocumentException and answers UNKNOWN_ERROR.
                Set<String> keySet = XmlMapReader.read(new SAXReader().read(new File(filePath))).keySet();
                StorageGetInfoResult result = new StorageGetInfoResult();
                // The limit is reported as the literal text "1024 * 10", not as a number.
                result.setData(new StorageGetInfoResult.StorageGetInfoResultData(FileSizeUtils.getFileSize(filePath, 2) + "", "1024 * 10", keySet));
                return result;
            } catch (DocumentException e) {
                e.printStackTrace();
                return new BaseSDKResult<>(JsSDKResultCode.UNKNOWN_ERROR);
            }
        }
    }

    @Override
    public BaseSDKResult removeStorage(StorageSetRequest request, JsCallback callback) {
        if (TextUtils.isEmpty(scanDataKey) || TextUtils.isEmpty(request.getKey())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        } else {
            String key = UserSession.getCompanyId(mContentActivity) + "_" + UserSession.getUserId(mContentActivity) + "_" + scanDataKey;
            // Answers UNKNOWN_ERROR when the remove reports failure.
            boolean result = common.util.PrefsUtils.remove2(mContentActivity, key, request.getKey());
            return result ? BaseSDKResult.getInstance() : new BaseSDKResult<>(JsSDKResultCode.UNKNOWN_ERROR);
        }
    }

    @Override
    public BaseSDKResult clearStorage(StorageSetRequest request, JsCallback callback) {
        if (TextUtils.isEmpty(scanDataKey)) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        } else {
            String key = UserSession.getCompanyId(mContentActivity) + "_" + UserSession.getUserId(mContentActivity) + "_" + scanDataKey;
            // Clears the stored values first, then deletes the namespace folder under files/app.
            common.util.PrefsUtils.clear2(mContentActivity, key);
            String filePath = mContentActivity.getFilesDir() + "/app/" + key;
            FileUtil.deleteDirectory(new File(filePath));
            return BaseSDKResult.getInstance();
        }
    }

    @Override
    public BaseSDKResult openUrl(OpenUrlRequest request, JsCallback callback) {

        // open_browser sends the URL to an external app with ACTION_VIEW; everything else stays
        // inside this app.
        if (request.isOpen_browser()) {
            Uri uri = Uri.parse(request.getUrl());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        } else {
            // URLs with the app's own link prefix are routed to native screens by UriRouter.
            if (request.getUrl().startsWith("delieplus://app")) {
                UriRouter.dispatchAppLink(mContentActivity, request.getUrl(),false);
            } else {
                String url = null;
                if (request.getUrl().startsWith("/")) {
                    url = "file:///" + (requestData != null ? requestData.getLocalHtmlRootPath() : "") + request.getUrl();
                } else {
                    url = request.getUrl();
                }

                // The new page inherits scanDataKey and the device details, so its storage and
                // scan data share this page's keys; without requestData they are passed empty.
                if(requestData != null){
                    RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openWebViewWithDevice(url, false, scanDataKey, requestData.getDeviceSn(), requestData.getDeviceName(), requestData.getLocalHtmlRootPath(), request.isFullscreen());
                }else{
                    RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openWebViewWithDevice(url, false, "", "","","",request.isFullscreen());
                }
            }
        }
        return BaseSDKResult.getInstance();

    }

    /**
     * Checks BLE support and adapter, stores the interval, initialises BeaconHelper, then asks for
     * location permission with code 14; if already granted, scanning starts here, otherwise
     * permission result 14 starts it.
     */
    @Override
    public BaseSDKResult startBeaconSearch(IBeaconStartSearchRequest request, JsCallback callback) {
        if (!BleManager.getInstance().isSupportBle())
            return new BaseSDKResult<>(JsSDKResultCode.IBEACON_BLUETOOTH_NOT_SUPPORT);
        if (!BleManager.getInstance().isBlueEnable())
            return new BaseSDKResult<>(JsSDKResultCode.IBEACON_BLUETOOTH_NOT_INIT_FAIL);
        beaconInterval = request.getInterval();
        BeaconHelper.init(BeaconHelper.with(mContentActivity).build());
        if (PermissionsUtil.requestCoarseLocationPermissionCode14(this)) {
            beaconList = new ArrayList<>();
            BeaconHelper.getInstance().setScanListener(this);
            BeaconHelper.getInstance().startScan(Beacon.builder().setUuid(UUID.randomUUID()).setMajor(1).setMinor(1).build());
        }
        return null;
    }

    @Override
    public BaseSDKResult stopBeaconSearch(BaseSDKRequest request, JsCallback callback) {
        // Resetting the last post time to 0 lets the first list of the next search go out at once.
        connectStartTime = 0;
        if (!BleManager.getInstance().isSupportBle())
            return new BaseSDKResult<>(JsSDKResultCode.IBEACON_BLUETOOTH_NOT_SUPPORT);
        if (!BleManager.getInstance().isBlueEnable())
            return new BaseSDKResult<>(JsSDKResultCode.IBEACON_BLUETOOTH_NOT_INIT_FAIL);
        BeaconHelper.getInstance().stopScan();
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult getBeaconList(BaseSDKRequest request, JsCallback callback) {
        if (beaconList != null) {
            IBeaconGetListResult result = new IBeaconGetListResult();
            result.setData(beaconList);
            return result;
        } else {
            return new BaseSDKResult<>(JsSDKResultCode.IBEACON_NEED_START_SEARCH);
        }
    }

    @Override
    public BaseSDKResult getPageInfo(BaseSDKRequest request, JsCallback callback) {
        GetPageInfoResult result = new GetPageInfoResult();
        result.setData(new GetPageInfoResult.GetPageInfoData(fragmentVisible));
        Logger.i("isFragmentVisible:" + fragmentVisible);
        return result;
    }

    /**
     * Needs a url; the presenter fetches preview details and answers through showPreview or
     * onPreviewError.
     */
    @Override
    public BaseSDKResult previewFile(FilePreviewRequest request, JsCallback callback) {
        if (request == null || TextUtils.isEmpty(request.getUrl()))
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        ((FileOperationPresenter) getPresenter()).previewFile(request.getUrl(), request.getName(), request.getShow_share_btn());
        return null;
    }

    @Override
    public BaseSDKResult openFile(FileOpenRequest request, JsCallback callback) {
        // Needs at least one path.
        if (request == null || request.getFile_paths() == null || request.getFile_paths().size() == 0)
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        if (request.getFile_paths().size() > 1) { //预览多图
            // Several paths are always shown as images, whatever their types.
            RouterHelper.getProvider(IRouterExternalProvider.class).openFiles("文件预览", 0, request.getFile_paths(), FileTypeEnum.IMAGE, request.getAction());
        } else {
            String filePath = request.getFile_paths().get(0);
            // Anything not starting with http, in any case, is treated as local and must exist.
            if (!filePath.toLowerCase().startsWith("http")) { //本地文件预览
                if (!FileUtil.fileIsExists(filePath))
                    return new BaseSDKResult<>(JsSDKResultCode.FILE_IS_NOT_EXIST);
                String extension = FileUtil.getExtension(filePath);
                FileTypeEnum fileTypeEnum;
                // The extension is matched lower-cased against six image types: photo.JPG is an
                // image, notes.docx a local office file.
                if (extension.toLowerCase().matches("((jpg)|(jpeg)|(png)|(bmp)|(gif)|(webp))")) {
                    fileTypeEnum = FileTypeEnum.IMAGE;
                } else {
                    fileTypeEnum = FileTypeEnum.LOCAL_OFFICE_FILE;
                }
                RouterHelper.getProvider(IRouterExternalProvider.class).openFiles(FileUtil.getFileName(filePath), FileSizeUtils.getFileSize(filePath, 3), request.getFile_paths(), fileTypeEnum, request.getAction());
            } else {
                // Remote files are shown as remote office files.
                RouterHelper.getProvider(IRouterExternalProvider.class).openFiles(FileUtil.getFileName(filePath), FileSizeUtils.getFileSize(filePath, 3), request.getFile_paths(), FileTypeEnum.REMOTE_OFFICE_FILE, request.getAction());
            }
        }
        return new BaseSDKResult<>();
    }

    @Override
    public BaseSDKResult removeFile(FileRemoveRequest request, JsCallback callback) {
        if (request == null || request.getFile_path() == null || request.getFile_path().isEmpty())
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        // Only files on shared storage (where the page's files are saved, downloaded and chosen) and the
        // compressed copies in the cache are removed, never the app's own data.
        File file = new File(request.getFile_path());
        if (!DeliWebViewActivity.isInsideFolder(Environment.getExternalStorageDirectory(), file)
                && !DeliWebViewActivity.isInsideFolder(new File(mContentActivity.getCacheDir(), "compressed"), file))
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        FileUtil.deleteFile(file);
        return new BaseSDKResult<>();
    }

    /**
     * Receiver for the print result the page reports back; resultCallback holds one.
     */
    public interface ResultCallback {
        void onPrintSuccess(String url);
        void onPrintFailed(int code, String msg);
    }

    /**
     * Needs an IP address and an existing first file. The printer is queried first; only an idle
     * printer gets the job, and the final outcome arrives through RxBus as
     * local_print_send_success or local_print_send_fail.
     */
    @Override
    public BaseSDKResult printLocalFile(LocalPrintRequest localPrintRequest, JsCallback bridgeCallback) {
        if (localPrintRequest == null || TextUtils.isEmpty(localPrintRequest.getIp_address()) || localPrintRequest.getFile_paths() == null || localPrintRequest.getFile_paths().size() <= 0) {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }

        if (!FileUtil.fileIsExists(localPrintRequest.getFile_paths().get(0))) {
            return new BaseSDKResult(JsSDKResultCode.FILE_IS_NOT_EXIST);
        }

        PrinterServiceApi.requestPrinterDeviceInfo(localPrintRequest.getIp_address(), new HttpCallback<PrinterDeviceInfo>() {
            @Override
            public void onSuccess(PrinterDeviceInfo printerDeviceInfo) {
                if ("idle".equals(printerDeviceInfo.getWork_status())) {

                    String filePath = localPrintRequest.getFile_paths().get(0);
                    PrintFileModel printFileModel;
                    // A document is printed alone; for an image, all paths are printed together;
                    // any other type answers OVAL_ERROR.
                    if (DirUtils.isDocumentFile(filePath)) {
                        printFileModel = new PrintFileModel(filePath);
                    }
                    else if (DirUtils.isImageFile(filePath)) {
                        printFileModel = new PrintFileModel(false, localPrintRequest.getFile_paths());
                    }
                    else {
                        callHandler("media.file.localPrint", new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR));
                        return;
                    }

                    PrintAttributeModel printAttributeModel = new PrintAttributeModel();
                    printAttributeModel.setPrintStartPage(localPrintRequest.getPrint_start_page());
                    printAttributeModel.setPrintEndPage(localPrintRequest.getPrint_end_page());
                    printAttributeModel.setBwType(localPrintRequest.getProtocol_type());

                    // Direction 1 is horizontal, 3 is automatic, and 0, 2 or any other value is
                    // vertical.
                    switch (localPrintRequest.getPrint_direction()) {
                        case 1:
                            printAttributeModel.setPrintDirection(DocumentDirectionEnum.HORIZONTAL);
                            break;
                        case 3:
                            printAttributeModel.setPrintDirection(DocumentDirectionEnum.AUTO);
                            break;
                        case 0:
                        case 2:
                        default:
                            printAttributeModel.setPrintDirection(DocumentDirectionEnum.VERTICAL);
                            break;
                    }
                    printAttributeModel.setPaperType(localPrintRequest.getPaper_type());
                    printAttributeModel.setPaperSize(localPrintRequest.getPaper_size());
                    printAttributeModel.setPrintColor(localPrintRequest.getPrint_color());
                    printAttributeModel.setPrintWhole(localPrintRequest.isPrint_whole());
                    printAttributeModel.setDuplexMode(localPrintRequest.getDuplex_mode());
                    printAttributeModel.setPrintDpi(localPrintRequest.getPrint_dpi());
                    printAttributeModel.setPrintQuality(localPrintRequest.getPrint_quality());
                    printAttributeModel.setBorderless(localPrintRequest.isIs_borderless());
                    printAttributeModel.setCopies(localPrintRequest.getCopies());

                    // A job the print service does not accept is reported at once; an accepted one
                    // is reported later through RxBus.
                    if (!PrinterServiceManager.getInstance().print(localPrintRequest.getIp_address(), printFileModel, printAttributeModel)) {
                        callHandler("media.file.localPrint", new BaseSDKResult<>(JsSDKResultCode.FILE_UNKNOWN_ERROR));
                    }
                } else {
                    // A printer that is not idle is reported as NETWORK_ERROR, as are request
                    // errors and failures.
                    callHandler("media.file.localPrint", new BaseSDKResult(JsSDKResultCode.NETWORK_ERROR));
                }
            }

            @Override
            public void onError(Response errorResponse, Exception e) {
                callHandler("media.file.localPrint", new BaseSDKResult(JsSDKResultCode.NETWORK_ERROR));
            }

            @Override
            public void onFailure(Exception e) {
                callHandler("media.file.localPrint", new BaseSDKResult(JsSDKResultCode.NETWORK_ERROR));
            }
        });

        return null;
    }

    /**
     * Sends cloud app id, name, path and url from the request with the session's org and user ids.
     */
    @Override
    public BaseSDKResult saveToNetDisk(NetDiskSaveRequest netDiskSaveRequest, JsCallback bridgeCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cloud_app_id", netDiskSaveRequest.getCloud_app_id());
        params.put("name", netDiskSaveRequest.getName());
        params.put("org_id", UserSession.getOrgId(mContentActivity));
        params.put("path", netDiskSaveRequest.getPath());
        params.put("url", netDiskSaveRequest.getUrl());
        params.put("user_id", UserSession.getUserId(mContentActivity));
        ((FileOperationPresenter) getPresenter()).fetchNetDisk(params);
        return null;
    }

    /**
     * The app manager is found by class name and its static exitApp(Context, Boolean) is called
     * with true; a missing class is only logged.
     */
    @Override
    public BaseSDKResult exitApp(BaseSDKRequest sdkRequest, JsCallback bridgeCallback) {
        try {
            Class<?> appManagerClass = Class.forName("com.valvotra.app.smartoffice.AppManager");
            ReflectUtils.invokeStaticMethod(appManagerClass, "exitApp", new Class<?>[]{Context.class, Boolean.class}, new Object[]{mContentActivity, true});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return new BaseSDKResult<>();
    }

    @Override
    public BaseSDKResult deleteDevice(DeleteDeviceRequest deleteDeviceRequest, JsCallback bridgeCallback) {
        if (TextUtils.isEmpty(deleteDeviceRequest.getDevice_sn())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        }

        // Request code 10 matches REQUEST_COMMNE_REMOVE in onActivityResult.
        JsDeleteDeviceActivity.startForResult(mContentActivity, this, deleteDeviceRequest.getDevice_sn(), 10);

        return null;
    }

    @Override
    public BaseSDKResult handlePrintCallback(FilePrintCallBackRequest filePrintCallBackRequest, JsCallback bridgeCallback) {
        if (filePrintCallBackRequest == null) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        }

        // A non-empty url means success; otherwise the page's code and message are passed on as a
        // failure. With no resultCallback nothing is answered.
        if (resultCallback != null) {
            if (!TextUtils.isEmpty(filePrintCallBackRequest.getUrl())) {
                resultCallback.onPrintSuccess(filePrintCallBackRequest.getUrl());
            } else {
                resultCallback.onPrintFailed(filePrintCallBackRequest.getCode(), filePrintCallBackRequest.getMsg());
            }
        }

        return null;
    }

    @Override
    public BaseSDKResult getScanData(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
        AppFromDataResult baseSDKResult = new AppFromDataResult();

        AppFromDataResult.AppFromData appFromData = new AppFromDataResult.AppFromData();
        // scan_data prefers the attribute for scanDataKey and falls back to SessionInfo's user id,
        // as getGlobalAppData does.
        if (SessionInfo.getInstance().getAttributes() != null && !TextUtils.isEmpty(SessionInfo.getInstance().getAttributes().get(scanDataKey))) {
            appFromData.setScan_data(SessionInfo.getInstance().getAttributes().get(scanDataKey));
        } else {
            appFromData.setScan_data(SessionInfo.getInstance().getUserId());
        }
        appFromData.setLocal_file_path(SessionInfo.getInstance().getLocalFilePath());
        appFromData.setLocal_file_data(SessionInfo.getInstance().getLocalFileData());
        appFromData.setOpen_type(SessionInfo.getInstance().getAppOpenType());

        baseSDKResult.setData(appFromData);

        // Every value read is cleared, so the launch data reaches the page once; a second call
        // gets null or empty fields.
        SessionInfo.getInstance().setUserId(null);
        if (SessionInfo.getInstance().getAttributes() != null)
            SessionInfo.getInstance().getAttributes().put(scanDataKey, "");
        SessionInfo.getInstance().setLocalFilePath(null);
        SessionInfo.getInstance().setLocalFileData(null);
        SessionInfo.getInstance().setAppOpenType(null);

        return baseSDKResult;
    }

    @Override
    public BaseSDKResult openFaceDetect(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
        // Face capture needs API 23 or later (above LOLLIPOP_MR1); older systems get
        // ANDROID_VERSION_TOO_LOW.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            int permissionCode = 5;
            // With camera permission already held the capture starts now; otherwise permission
            // result 5 starts it once granted.
            if(PermissionsUtil.requestCameraPermission(this, permissionCode)) {
                startActivityForResult(new Intent(mContentActivity, FaceDetectActivity.class), 5);
            }
        } else {
            return new BaseSDKResult<>(JsSDKResultCode.ANDROID_VERSION_TOO_LOW);
        }

        return null;
    }

    @Override
    public BaseSDKResult getUserInfoList(GetUserInfoListRequest userInfoListRequest, JsCallback bridgeCallback) {
        Map<String, Object> params = new HashMap<>();
        // member_ids comes from the request's user list, and the org id is the current one.
        params.put("member_ids", userInfoListRequest.getUsers());
        params.put("org_id", UserSession.getOrgId(mContentActivity));
        ((FileOperationPresenter) getPresenter()).fetchGroupMembers(params);

        return null;
    }

    @Override
    public BaseSDKResult uploadPublicFile(PublicFileUploadRequest publicFileUploadRequest, JsCallback bridgeCallback) {
        // Needs a path and a task_id; the file must exist and be a regular file.
        if (publicFileUploadRequest == null || TextUtils.isEmpty(publicFileUploadRequest.getPath()) || TextUtils.isEmpty(publicFileUploadRequest.getTask_id())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        }

        Map<String, Object> xargs = new HashMap<>();

        File uploadFile = new File(publicFileUploadRequest.getPath());
        if (uploadFile.exists() && uploadFile.isFile()) {
            // The file goes in a part named file, with name, size and compressed=false as extra
            // fields.
            MultipartBody.Part body = MultipartUtil.createFilePart("file", publicFileUploadRequest.getPath());

            xargs.put("name", uploadFile.getName());
            xargs.put("size", uploadFile.length());
            xargs.put("compressed", false);
            Map<String, RequestBody> params = MultipartUtil.createPartMap(xargs);

            FileOperationPresenter presenter = (FileOperationPresenter) getPresenter();
            // The presenter answers through onPublicUploadSuccess or onPublicUploadError, both
            // pushed under media.file.publicUpload.
            presenter.uploadPublicFile(publicFileUploadRequest, params, body);
        } else {
            return new BaseSDKResult<>(JsSDKResultCode.FILE_IS_NOT_EXIST);
        }

        return null;
    }

    @Override
    public BaseSDKResult launchMiniProgram(MiniProgramLaunchRequest miniProgramLaunchRequest, JsCallback bridgeCallback) {
        // user_name, which names the mini program, is required.
        if (TextUtils.isEmpty(miniProgramLaunchRequest.getUser_name())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        }

        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContentActivity, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramLaunchRequest.getUser_name();
        if (!TextUtils.isEmpty(miniProgramLaunchRequest.getPath())) {
            req.path = miniProgramLaunchRequest.getPath();
        }
        // Types 1 and 2 pass through; 0 and any other value become 0.
        switch (miniProgramLaunchRequest.getMiniprogram_type()) {
            case 1: req.miniprogramType = 1; break;
            case 2: req.miniprogramType = 2; break;
            case 0:
            default: req.miniprogramType = 0; break;
        }

        // sendReq reports only whether the request was handed over; false answers SHARE_FAILED.
        if (iwxapi.sendReq(req)) {
            return new BaseSDKResult<>();
        } else {
            return new BaseSDKResult<>(JsSDKResultCode.SHARE_FAILED);
        }
    }

    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
     * FLAG_ACTIVITY_NEW_TASK starts it as a new task.
     */
    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Shows a custom-view progress and hides it after delay seconds. delay must be non-null, and
     * intValue truncates: 1.9 becomes 1000 ms and 0.5 becomes 0, hiding it at once. The Handler is
     * bound to the calling thread's looper.
     */
    private void showDelayedProgress(final Context context, String message, Double delay, View contentView) {
        ProgressUtil.displayCustomViewProgress(context, message, true, contentView, null);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressUtil.displayCustomViewProgress(context, "", false, null, null);
            }
        }, new Double(delay).intValue() * 1000);
    }

    /**
     * Four WeChat share types are handled: mini program, web page, image and text. Any other type
     * shares nothing, and none of these listeners answers the page.
     */
    private void shareToWeChat(WeChatShareRequest request) {
        if (JsShareTypeEnum.mp.getCode().equals(request.getType())) {
            ShareUtil.shareMiniProgram(mContentActivity, request.getWebpage_url(), request.getTitle(), request.getDescription(), request.getThumb_data(), request.getUser_name(), ShareMediaEnum.SHARE_MEDIA_WEIXIN.getCode(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        } else if (JsShareTypeEnum.webpage.getCode().equals(request.getType())) {
            ShareUtil.shareWeChatWebPage(mContentActivity, request.getTitle(), request.getDescription(), request.getWebpage_url(), request.getThumb_data(), ShareMediaEnum.SHARE_MEDIA_WEIXIN.getCode(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        } else if (JsShareTypeEnum.image.getCode().equals(request.getType())) {
            ShareUtil.shareImage(mContentActivity, request.getThumb_data(), ShareMediaEnum.SHARE_MEDIA_WEIXIN.getCode(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        } else if (JsShareTypeEnum.text.getCode().equals(request.getType())) {
            ShareUtil.shareText(mContentActivity, request.getTitle(), request.getDescription(), ShareMediaEnum.SHARE_MEDIA_WEIXIN.getCode(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        }
    }

    /**
     * The mobile number and description go to shareText with the SMS target; the listener answers
     * through the stored tool.share.sms callback.
     */
    private void shareToMessage(MessageShareRequest request) {
        ShareUtil.shareText(mContentActivity, request.getMobile(), request.getDesc(), ShareMediaEnum.SHARE_MEDIA_SMS.getCode(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                sendCallback("tool.share.sms", new BaseSDKResult<>());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                sendCallback("tool.share.sms", new BaseSDKResult<>(JsSDKResultCode.SHARE_FAILED));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                sendCallback("tool.share.sms", new BaseSDKResult<>(JsSDKResultCode.USER_CANCEL));
            }
        });
    }

    /**
     * type must be non-null; image, webpage and text are handled, and any other type shares
     * nothing and never answers.
     */
    private void shareToQQ(QQShareRequest qqShareRequest) {
        if (qqShareRequest.getType().equals(JsShareTypeEnum.image.getCode())) {
            ShareUtil.shareImage(mContentActivity, qqShareRequest.getImg_url(), ShareMediaEnum.SHARE_MEDIA_QQ.getCode(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    sendCallback("tool.share.qq", new BaseSDKResult<>());
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    sendCallback("tool.share.qq", new BaseSDKResult<>(JsSDKResultCode.SHARE_FAILED));
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    sendCallback("tool.share.qq", new BaseSDKResult<>(JsSDKResultCode.USER_CANCEL));
                }
            });
        } else if (qqShareRequest.getType().equals(JsShareTypeEnum.webpage.getCode())) {
            ShareUtil.shareWebPage(mContentActivity, qqShareRequest.getTitle(), qqShareRequest.getDesc(), qqShareRequest.getLink(), qqShareRequest.getImg_url(), ShareMediaEnum.SHARE_MEDIA_QQ.getCode(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    sendCallback("tool.share.qq", new BaseSDKResult<>());
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    sendCallback("tool.share.qq", new BaseSDKResult<>(JsSDKResultCode.SHARE_FAILED));
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    sendCallback("tool.share.qq", new BaseSDKResult<>(JsSDKResultCode.USER_CANCEL));
                }
            });
        } else if (qqShareRequest.getType().equals(JsShareTypeEnum.text.getCode())) {
            ShareUtil.shareText(mContentActivity, qqShareRequest.getTitle(), qqShareRequest.getDesc(), ShareMediaEnum.SHARE_MEDIA_QQ.getCode(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    sendCallback("tool.share.qq", new BaseSDKResult<>());
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    sendCallback("tool.share.qq", new BaseSDKResult<>(JsSDKResultCode.SHARE_FAILED));
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    sendCallback("tool.share.qq", new BaseSDKResult<>(JsSDKResultCode.USER_CANCEL));
                }
            });
        }
    }

    /**
     * Enabling answers through the stored notifyCharacteristicChange callback; each later value is
     * pushed as hex to the page's onCharacteristicChange handler, tagged with the device MAC and
     * ids.
     */
    private void observeCharacteristic(BleDevice device, String service_uuid, String character_uuid) {
        BleManager.getInstance().notify(device, service_uuid, character_uuid, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                sendCallback("phone.bluetooth.notifyCharacteristicChange", BaseSDKResult.getInstance());
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                sendCallback("phone.bluetooth.notifyCharacteristicChange", new BaseSDKResult(JsSDKResultCode.BLUETOOTH_PROPERTY_NOT_SUPPORT_FAIL));
            }

            @Override
            public void onCharacteristicChanged(final byte[] data) {
                // Incoming values are logged as hex before they are forwarded.
                Log.e("receive", ByteConverter.toHexString(data));
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                    mContentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // receive data
                            BluetoothOberverCharacteristicResult result = new BluetoothOberverCharacteristicResult();
                            result.setData(new BluetoothOberverCharacteristicResult.BluetoothObserverCharacteristic(device.getMac(),
                                    service_uuid, character_uuid, ByteConverter.toHexString(data)));

                            callHandler("phone.bluetooth.onCharacteristicChange", result);
                        }
                    });
                } else {
                    // receive data
                    BluetoothOberverCharacteristicResult result = new BluetoothOberverCharacteristicResult();
                    result.setData(new BluetoothOberverCharacteristicResult.BluetoothObserverCharacteristic(device.getMac(),
                            service_uuid, character_uuid, ByteConverter.toHexString(data)));

                    callHandler("phone.bluetooth.onCharacteristicChange", result);
                }
            }
        });
    }

  /**
   * Matches the start(2) in pickImages.
   */
  private final static int REQUEST_EASY_PHOTO = 2;
  /**
   * Request code for the file browser opened by eplus.disk.choose.
   */
  private final static int REQUEST_CHOOSE_DISK = 1003;

  /**
   * Permission request code whose grant starts a location fix in onRequestPermissionsResult.
   */
  private final static int PERMISSION_LOCATION_CODE = 12;

  /**
   * Code 1 serves two purposes: it is the camera permission request and also the activity request
   * code the camera is opened with. Code 5 likewise serves both the permission request and the
   * face capture started by FaceDetectActivity. Activity request codes must not collide: 1, 2, 3,
   * 4, 5, 10, 152, 153 and UCrop.REQUEST_CROP are all in use.
   */
  private final static int PERMISSION_CAMERA_SCAN_CODE = 1;
  private final static int PERMISSION_CAMERA_CROP_CODE = 5;
  /**
   * Holds 4, the code pickFiles2 uses for the file browser, so the branches under this constant
   * handle media.file.choose results.
   */
  private final static int REQUEST_FACE_DETECT = 4;
  /**
   * deleteDevice's request code.
   */
  private final static int REQUEST_COMMNE_REMOVE = 10;

  /**
   * Codes used by the WebView file chooser: 152 is passed to openCameraForChooser below, and both
   * are answered in onActivityResult through fileChooserState.
   */
  private final static int SCAN_OPEN_PHOTO = 153;
  private final static int SCAN_OPEN_PHONE = 152;

  /**
   * Routes results by request code: the scan, disk and file-browser-cancel checks run first, then
   * the superclass, then the WebView chooser codes, and last a switch that runs only for
   * RESULT_OK.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    {
      // Any path that does not replace this result reports USER_CANCEL, for example a scan or face
      // capture that returns null data.
      BaseSDKResult result = new BaseSDKResult<>(JsSDKResultCode.USER_CANCEL);
      // scan code result
      if (requestCode == 3) {
        // A scan without data is answered with USER_CANCEL, even when resultCode is RESULT_OK.
        if (data != null) {
          result = new ScanCodeResult();
          ScanCodeResult.ScanCodeResultData model = new ScanCodeResult
                  .ScanCodeResultData();
          model.setText(data.getStringExtra("scan_text"));
          result.setData(model);
        }
        callHandler("tool.code.scan", result);
      }
      if (requestCode == REQUEST_CHOOSE_DISK) {
        // No data or no path answers USER_CANCEL through the callback stored under
        // eplus.disk.choose.
        String path = data == null ? null : data.getStringExtra(FileBrowserActivity.KEY_LOCAL_FILE_PATH);
        if (path != null) {
          FileSelectResult.FileSelectData file = new FileSelectResult.FileSelectData();
          file.setFile_path(path);
          file.setFile_name(new File(path).getName());
          file.setFile_size(new File(path).length());
          result = new FileSelectResult();
          result.setData(file);
        }
        sendCallback("eplus.disk.choose", result);
      }
      if (requestCode == REQUEST_FACE_DETECT && resultCode != Activity.RESULT_OK) {
        callHandler("media.file.choose", result); // media.file.choose's file browser left without a pick
      }
      super.onActivityResult(requestCode, resultCode, data);

      //handle camera&photo select back event
      if (requestCode == SCAN_OPEN_PHOTO) {
        // The WebView expects its file chooser callback to be answered, with null on cancel,
        // before another chooser can open.
        if (fileChooserState.filePathCallback != null) {
          // An album pick counts only with RESULT_OK and a data URI.
          Uri uri = (data != null && resultCode == Activity.RESULT_OK) ? data.getData() : null;
          if (uri != null) {
            fileChooserState.filePathCallback.onReceiveValue(new Uri[]{uri});
          } else {
            fileChooserState.filePathCallback.onReceiveValue(null);
          }
        }
        // Both fields are reset whatever the outcome, so the next chooser starts clean.
        fileChooserState.pendingCamera = false;
        fileChooserState.filePathCallback = null;
      } else if (requestCode == SCAN_OPEN_PHONE) {
        Uri capturedUri = null;
        // From N onward the URI saved when the camera was opened is used. Below N a fixed file
        // path is read, so only one capture can be pending at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          capturedUri = fileChooserState.cameraUri;
        } else {
          final File originalFile = new File(Environment.getExternalStorageDirectory() +
                  "/Deli/photos/temp.jpg");
          capturedUri = Uri.fromFile(originalFile);
        }
        if (fileChooserState.filePathCallback != null) {
          // Below N capturedUri is never null, so resultCode alone decides between the file and a
          // cancel.
          if (capturedUri != null && resultCode == Activity.RESULT_OK) {
            fileChooserState.filePathCallback.onReceiveValue(new Uri[]{capturedUri});
          } else {
            fileChooserState.filePathCallback.onReceiveValue(null);
          }
        }
        fileChooserState.pendingCamera = false;
        fileChooserState.filePathCallback = null;
      }
      // For the cases below, nothing is sent to the page when the result is not RESULT_OK.
      if (resultCode == Activity.RESULT_OK) {
        switch (requestCode) {
          case PERMISSION_CAMERA_SCAN_CODE:
            // Camera result for media.image.takePhoto, started by onRequestPermissionsResult. From
            // API 24 the URI saved then is used; below it a fixed temp file path is read.
            Uri resultUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              resultUri = cameraImageUri;
            } else {
              final File originalFile = new File(Environment.getExternalStorageDirectory() +
                      "/Deli/photos/temp.jpg");
              resultUri = Uri.fromFile(originalFile);
            }
            // With cropping on, the reply is deferred to the UCrop.REQUEST_CROP case, which uses
            // pickMode to pick the method name.
            if (cropEnabled) {
              // The crop answers later from the UCrop branch with pickMode 1.
              startCrop(resultUri);
            } else {
              // Compression is asynchronous. The reply is sent from onResult, and onCancel sends
              // nothing.
              if (compressImage) {
                PhotoUtils.compressImage(mContentActivity, FileUriUtil.getPath(mContentActivity,
                        resultUri), new PhotoUtils.PhotoCallback() {
                  @Override
                  public void onResult(Uri data) {
                    FileSelectResult.FileSelectData model = new FileSelectResult.FileSelectData();
                    model.setFile_path(FileUriUtil.getPath(mContentActivity, data));
                    model.setFile_name(new File(FileUriUtil.getPath(mContentActivity, data)).getName());
                    model.setFile_size(new File(FileUriUtil.getPath(mContentActivity, data)).length());
                    FileSelectResult photoResult = new FileSelectResult();
                    photoResult.setData(model);
                    callHandler("media.image.takePhoto", photoResult);
                  }

                  @Override
                  public void onCancel() {
                  }
                });
              } else {
                // Uncompressed, the path, name and size come straight from the captured file.
                result = new FileSelectResult();
                FileSelectResult.FileSelectData model = new FileSelectResult.FileSelectData();
                model.setFile_path(FileUriUtil.getPath(mContentActivity, resultUri));
                model.setFile_name(new File(FileUriUtil.getPath(mContentActivity, resultUri)).getName());
                model.setFile_size(new File(FileUriUtil.getPath(mContentActivity, resultUri)).length());
                result.setData(model);
                callHandler("media.image.takePhoto", result);
              }
            }
            break;
          case REQUEST_EASY_PHOTO:
            if (data != null) {
              // Each photo is copied into AppConstants.SAVE_DIR and the copy's path is reported.
              // The size reported is the one held by the Photo entry.
              List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
              result = new FileSelectResult();
              List<FileSelectResult.FileSelectData> fileSelectDataList = new ArrayList<>();
              for (Photo photo : photos) {
                FileSelectResult.FileSelectData fileSelect =
                        new FileSelectResult.FileSelectData();
                fileSelect.setFile_name(photo.name);
                String targetPath = AppConstants.SAVE_DIR + "/" +
                        FileUtil.getFileName(photo.path);
                // The copy goes to AppConstants.SAVE_DIR under the photo's file name.
                FileUtil.copyFile(photo.path, targetPath);
                fileSelect.setFile_size(photo.size);
                fileSelect.setFile_path(targetPath);
                fileSelectDataList.add(fileSelect);
              }
              ((FileSelectResult) result).setData(fileSelectDataList);
              // Only the first photo is cropped. The list built above is then dropped, and the
              // crop output is reported instead.
              if (cropEnabled) {
                // startCrop clears cropEnabled, and the crop answers under media.image.choose
                // because pickImages set pickMode 2.
                startCrop(FileUriUtil.fromPath(photos.get(0).path));
              } else {
                callHandler("media.image.choose", result);
              }
            } else {
              // RESULT_OK without data still answers media.image.choose, with UNKNOWN_ERROR.
              result.setErrorInfo(JsSDKResultCode.UNKNOWN_ERROR);
              callHandler("media.image.choose", result);
            }
            break;
          case REQUEST_FACE_DETECT:
            // A missing path is reported as INNER_ERROR under media.file.choose.
            String filePath = data.getStringExtra("key_local_file_path");
            if (filePath == null) {
              result = new BaseSDKResult<>(JsSDKResultCode.INNER_ERROR);
            } else {
              result = new FileSelectResult();
              FileSelectResult.FileSelectData fileSelect =
                      new FileSelectResult.FileSelectData();
              fileSelect.setFile_path(filePath);
              fileSelect.setFile_name(FileUtil.getFileName(filePath));
              fileSelect.setFile_size(new File(filePath).length());
              ((FileSelectResult) result).setData(fileSelect);
            }
            callHandler("media.file.choose", result);
            break;
          // Face capture is started with request code 5, so its result arrives here and is
          // reported under eplus.user.faceVerify.
          case PERMISSION_CAMERA_CROP_CODE:
            if (data != null) {
              String url = data.getStringExtra("key_pic_photo_url");
              String localFile = data.getStringExtra("key_pic_local_path");
              result = new FaceCaptureResult();
              FaceCaptureResult.FaceCaptureResultInfo model = new FaceCaptureResult
                      .FaceCaptureResultInfo();
              // The uploaded photo URL and a bitmap loaded from the local capture file are both
              // sent.
              model.setUrl(url);
              // If toUri returns null, the string is parsed as a URI instead.
              Uri localUri = FileUriUtil.fromPath(localFile);
              model.setData(PhotoUtils.loadBitmap(localUri == null ? Uri.parse(localFile) :
                      localUri));
              result.setData(model);
            }
            callHandler("eplus.user.faceVerify", result);
            break;
          case REQUEST_COMMNE_REMOVE: {
            // Removal is reported only for RESULT_OK; a cancelled screen sends nothing.
            result = new BaseSDKResult();
            callHandler("eplus.device.remove", result);
            break;
          }
          case UCrop.REQUEST_CROP: {
            // UCrop.getOutput reads the cropped file's URI from the result intent.
            Uri croppedUri = UCrop.getOutput(data);
            result = new FileSelectResult();
            // Any pickMode other than 1 or 2 sends no reply.
            switch (pickMode) {
              case 1:
                // pickMode 1 answers media.image.takePhoto with one object, compressed first when
                // compressImage is true.
                if (compressImage) {
                  PhotoUtils.compressImage(mContentActivity, FileUriUtil.getPath(mContentActivity,
                          croppedUri), new PhotoUtils.PhotoCallback() {
                    @Override
                    public void onResult(Uri data) {
                      FileSelectResult.FileSelectData model = new FileSelectResult.FileSelectData();
                      model.setFile_path(FileUriUtil.getPath(mContentActivity, data));
                      model.setFile_name(new File(FileUriUtil.getPath(mContentActivity, data)).getName());
                      model.setFile_size(new File(FileUriUtil.getPath(mContentActivity, data)).length());
                      FileSelectResult photoResult = new FileSelectResult();
                      photoResult.setData(model);
                      callHandler("media.image.takePhoto", photoResult);
                    }

                    @Override
                    public void onCancel() {
                    }
                  });
                } else {
                  FileSelectResult.FileSelectData model = new FileSelectResult.FileSelectData();
                  model.setFile_path(FileUriUtil.getPath(mContentActivity, croppedUri));
                  model.setFile_name(new File(FileUriUtil.getPath(mContentActivity, croppedUri)).getName());
                  model.setFile_size(new File(FileUriUtil.getPath(mContentActivity, croppedUri)).length());
                  result.setData(model);
                  callHandler("media.image.takePhoto", result);
                }
                break;
              case 2:
                // pickMode 2 answers media.image.choose with a one-item list, never compressed.
                FileSelectResult.FileSelectData model = new FileSelectResult.FileSelectData();
                model.setFile_path(FileUriUtil.getPath(mContentActivity, croppedUri));
                model.setFile_name(new File(FileUriUtil.getPath(mContentActivity, croppedUri)).getName());
                model.setFile_size(new File(FileUriUtil.getPath(mContentActivity, croppedUri)).length());
                List<FileSelectResult.FileSelectData> list = new ArrayList<>();
                list.add(model);
                ((FileSelectResult) result).setData(list);
                callHandler("media.image.choose", result);
                break;
              default:
            }
          }
          break;
          default:
        }
      }
    }
  }

  /**
   * Routes by request code: 1 camera for takePhoto or the chooser, 5 face capture, 12 location, 16
   * Wi-Fi interface, 14 beacon scan, 15 Bluetooth scan.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // True only when at least one result came back and none was denied. An empty array, as from an
    // interrupted request, counts as refused.
    boolean accepted = grantResults.length != 0;
    // For example, [GRANTED, DENIED] gives false and [GRANTED, GRANTED] gives true.
    if (accepted) {
      for (int grantResult : grantResults) {
        if (grantResult == PackageManager.PERMISSION_DENIED) {
          accepted = false;
          break;
        }
      }
    }
    switch (requestCode) {
      case PERMISSION_CAMERA_SCAN_CODE:
        // Only the first grant is checked here.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // pendingCamera is set when the camera was asked for by the WebView file chooser, not by
          // the page's takePhoto call. The two flows use different request codes and store their
          // URIs in different places.
          if (fileChooserState.pendingCamera) {
            // The chooser flow uses request code 152 and keeps the URI on the chrome client.
            fileChooserState.cameraUri = PhotoUtils.openCameraForChooser(this, SCAN_OPEN_PHONE);
          } else {
            // takePhoto uses request code 1 and keeps the URI in cameraImageUri for
            // onActivityResult.
            cameraImageUri = PhotoUtils.openCamera(this, PERMISSION_CAMERA_SCAN_CODE);
          }
        } else {
          // On denial the pending chooser is answered with null so the WebView is not left
          // waiting.
          if (fileChooserState.pendingCamera) {
            fileChooserState.filePathCallback.onReceiveValue(null);
            fileChooserState.filePathCallback = null;
          }
          // A dialog pointing to system settings explains the camera need; the refusal is then
          // pushed under media.image.takePhoto, also when the chooser asked.
          DialogUtils.showPermissionSettingsTip(mContentActivity,
                  "\u9700\u8981\u83b7\u5f97\u76f8\u673a\u6743\u9650\uff0c\u4ee5\u6b63\u5e38\u4f7f\u7528\u626b\u4e00\u626b\u3001\u62cd\u7167\u7b49\u529f\u80fd\uff1b\u8bbe\u7f6e\u8def\u5f84\uff1a\u8bbe\u7f6e\u2192\u5e94\u7528\u2192\u5f97\u529be+\u2192\u6743\u9650\u2192\u76f8\u673a");
          callHandler("media.image.takePhoto", new BaseSDKResult<>(JsSDKResultCode.CAMERA_PERMISSION_REFUSE));
        }
        break;
      case PERMISSION_CAMERA_CROP_CODE:
        if (accepted) {
          // Request code 5 starts face capture, answered in onActivityResult.
          startActivityForResult(new Intent(mContentActivity, FaceDetectActivity.class), 5);
        } else {
          // A denial only shows a tip; the page gets no answer under eplus.user.faceVerify.
          DialogUtils.showPermissionTip(mContentActivity,
                  "\u9700\u8981\u83b7\u5f97\u76f8\u673a\u6743\u9650\uff0c\u4ee5\u6b63\u5e38\u4f7f\u7528\u626b\u4e00\u626b\u3001\u62cd\u7167\u7b49\u529f\u80fd\uff1b\u8bbe\u7f6e\u8def\u5f84\uff1a\u8bbe\u7f6e\u2192\u5e94\u7528\u2192\u5f97\u529be+\u2192\u6743\u9650\u2192\u76f8\u673a");
        }
        break;
      case PERMISSION_LOCATION_CODE:
        if (accepted) {
          if (locationHelper == null) return;
          // The parameters are named lon and lat here but reach LocationGetData in the same
          // positions getLocation uses for latitude and longitude, so the values line up. The
          // answer is pushed with callHandler, not the stored callback.
          locationHelper.startLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double lon, double lat, String location, String province,
                                   String city, String streetNumber) {
              LocationGetResult result = new LocationGetResult();
              LocationGetResult.LocationGetData model = new
                      LocationGetResult.LocationGetData(lon, lat, location, province);
              result.setData(model);
              Log.i("location", JsonUtils.toJson(result));
              callHandler("phone.location.get", result);
            }

            @Override
            public void onFailure() {
              BaseSDKResult result = new BaseSDKResult<>(JsSDKResultCode.GET_LOCATION_RESULT_FAIL);
              callHandler("phone.location.get", result);
            }
          });

        } else {
          // Denial opens the settings prompt and pushes GET_LOCATION_PERMISSION_REFUSE.
          DialogUtils.showPermissionSettings(mContentActivity);
          callHandler("phone.location.get", new BaseSDKResult<>(JsSDKResultCode.GET_LOCATION_PERMISSION_REFUSE));
        }
        break;
      // Case 16 reads the Wi-Fi interface. A refused permission is reported with the
      // IBEACON_NEED_LOCATION_PERMISSION code and description.
      case 16:
        if (accepted) {
          // Wi-Fi is checked again after the grant, and the same five fields as getInterfaceInfo
          // are read.
          WifiSearchUtils utils = new WifiSearchUtils();
          if (utils.isWifiEnabled(mContentActivity)) {
            String ssid = NetworkUtils.getWifiSsid(mContentActivity);
            // MAC and BSSID are upper-cased before being sent to the page.
            String mac = NetworkUtils.getMacAddress(mContentActivity.getApplicationContext()).toUpperCase();
            String ip = NetworkUtils.getIpAddress(mContentActivity.getApplicationContext());
            String bssid = NetworkUtils.getWifiBssid(mContentActivity.getApplicationContext()).toUpperCase();
            // The fifth field, named mask here, is the gateway address, as in getInterfaceInfo.
            String mask = NetworkUtils.getGatewayAddress(mContentActivity.getApplicationContext());
            BaseSDKResult<GetInterFaceResult.InterFaceData> result = new GetInterFaceResult();
            GetInterFaceResult.InterFaceData model = new GetInterFaceResult
                    .InterFaceData(ssid, mac, ip, bssid, mask);
            result.setData(model);
            callHandler("phone.info.getInterface", result);
          } else {
            callHandler("phone.info.getInterface", new BaseSDKResult<>(JsSDKResultCode.WIFI_NOT_OPEN));
          }
        } else {
          DialogUtils.showPermissionSettings(mContentActivity);
          callHandler("phone.info.getInterface", new BaseSDKResult<>(JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION.getCode(), JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION.getOutDescription()));
        }
        break;
      case 14:
        if (accepted) {
          // The list is reset on every start, so results from an earlier search are not mixed in.
          // Each start registers a fresh random UUID with major and minor set to 1.
          beaconList = new ArrayList<>();
          BeaconHelper.getInstance().setScanListener(this);
          BeaconHelper.getInstance().startScan(Beacon.builder()
                  .setUuid(UUID.randomUUID())
                  .setMajor(1)
                  .setMinor(1)
                  .build());
          // The empty list is posted at once unless the interval window from the last post is
          // still open.
          postBeaconList();
        } else {
          DialogUtils.showPermissionSettings(mContentActivity);
          // Denial pushes BLUETOOTH_REFUSE under phone.ibeacon.startSearch.
          callHandler("phone.ibeacon.startSearch", new BaseSDKResult<>(JsSDKResultCode.BLUETOOTH_REFUSE.getCode(), JsSDKResultCode.BLUETOOTH_REFUSE.getOutDescription()));
        }
        break;
      case 15:
        if (accepted) {
          // The list is reset before scanning, so devices are reported only from this scan.
          bluetoothDevices = new ArrayList<BluetoothDevicesListResult.BluetoothDevices>();
          // The scan starts with whatever reportIntervalMillis the last granted start left.
          BleManager.getInstance().scan(scanCallback);
        } else {
          DialogUtils.showPermissionSettings(mContentActivity);
          // Denial pushes BLUETOOTH_NEED_LOCATION_PERMISSION under phone.bluetooth.startSearch.
          callHandler("phone.bluetooth.startSearch", new BaseSDKResult<>(JsSDKResultCode.BLUETOOTH_NEED_LOCATION_PERMISSION.getCode(), JsSDKResultCode.BLUETOOTH_NEED_LOCATION_PERMISSION.getOutDescription()));
        }
        break;
      default:
    }
  }

  @Override
  public void onDestroy() {
    // Subscriptions are cleared first so that nothing calls back into the fragment while it is
    // being torn down.
    if (disposable != null) {
      disposable.clear();
    }
    super.onDestroy();
    RxBus.getInstance().unsubscribe();
    // Clears the keep-screen-on flag that keepAwake may have set on the host window.
    mContentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    if (locationHelper != null) {
      // The helper is destroyed and the field nulled; getLocation and permission result 12 check
      // for null and return.
      locationHelper.destroy();
      locationHelper = null;
    }
    // All steps from here on share one try. An exception in any step skips the rest, including
    // cookie clearing and the BleManager calls.
    try {
      // Deletes the WebView database files by name, so stored page data does not outlive the
      // fragment.
      mContentActivity.deleteDatabase("webview.db");
      mContentActivity.deleteDatabase("webviewCache.db");
      // Child views are removed before destroy(). The field is set to null afterwards so no later
      // call reaches a destroyed WebView.
      webView.clearCache(true);
      webView.removeAllViews();
      webView.destroy();
      webView = null;
      clearCookies(mContentActivity);
      if (BleManager.getInstance().isSupportBle() && BleManager.getInstance()
              .isBlueEnable() && BleManager.getInstance().getScanSate().getCode() ==
              BleScanState.STATE_SCANNING.getCode()) {
        BleManager.getInstance().cancelScan();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 清除WebView的Cookie
   */
  private void clearCookies(Context context) {
    // CookieSyncManager must be created before CookieManager is used on older API levels.
    CookieSyncManager.createInstance(context);
    CookieManager cookieManager = CookieManager.getInstance();
    // CookieManager is one per process, so this removes the cookies of every WebView in the app,
    // not only this page's.
    cookieManager.removeAllCookie();
  }

  /**
   * The presenter's user detail is sent as-is as the data of a success result.
   */
  @Override
  public void showGroupUserDetail(GroupUserDetailModel model) {
    BaseSDKResult<GroupUserDetailModel> result = new BaseSDKResult<>();
    result.setData(model);
    callHandler("eplus.user.get", result);
  }

  @Override
  public void onError2(ExceptionHandler.GivenMessageException e) {
    // A failed lookup is still sent under eplus.user.get, with the error code and message wrapped
    // in a BaseResponse.
    MethodCheckJsApisResult checkJsApisResult = new MethodCheckJsApisResult();
    checkJsApisResult.setData(new BaseResponse<>(e.getCode(), e.getMessage()));
    callHandler("eplus.user.get", checkJsApisResult);
  }

  /**
   * The group detail is sent as-is as the data of a success result.
   */
  @Override
  public void showGroupDetail(GroupDetailModel model) {
    BaseSDKResult<GroupDetailModel> result = new BaseSDKResult<>();
    result.setData(model);
    callHandler("eplus.organization.get", result);
  }

  @Override
  public void onLoadError(ExceptionHandler.GivenMessageException e) {
    // A failed lookup is still sent under eplus.organization.get, with the error code and message
    // wrapped in a BaseResponse.
    MethodCheckJsApisResult checkJsApisResult = new MethodCheckJsApisResult();
    checkJsApisResult.setData(new BaseResponse<>(e.getCode(), e.getMessage()));
    callHandler("eplus.organization.get", checkJsApisResult);
  }

    //文件上传附件列表
    private Map<String, List<FileUploadResult.UploadFileData>> uploadTasks = new HashMap<>();

    /**
     * Called once per finished file. Results are gathered per task_id until every file in the
     * request has reported. Progress goes either to the dialog as "content（n/total）" or to the
     * page as a percent event.
     */
    @Override
    public void onUploadDone(String filePath, FileUploadRequest request, int totalSize, Map<String, Object> uploadHeader, JsonObject resultFileInfo) {
        FileUploadResult.UploadFileData fileData = new FileUploadResult.UploadFileData(filePath, resultFileInfo, totalSize, uploadHeader, request.getTask_id());
        // Results are kept per task_id, so the files of one request share a list.
        List<FileUploadResult.UploadFileData> uploadFileDatas = uploadTasks.get(request.getTask_id());
        if (uploadFileDatas == null) {
            uploadFileDatas = new ArrayList<>();
        }
        uploadFileDatas.add(fileData);
        // Put back because a new list is created when the task had none yet.
        uploadTasks.put(request.getTask_id(), uploadFileDatas);

        if (request != null && request.isShow_progress()) {
            if (progressDialog != null && progressDialog.isVisible()) {
                // The dialog counts finished files: the second of five files shows content（2/5）.
                progressDialog.setProgress(uploadFileDatas.size());
                progressDialog.setMessage(request.getContent() + "（" + uploadFileDatas.size() + "/" + request.getFiles().size() + "）");
            }
        } else {
            FileUploadProgressResult result = new FileUploadProgressResult();
            // Percent is truncated, not rounded. For example, 2 of 3 files gives 2 / 3 * 100 =
            // 66.67, which is sent as 66.
            result.setData(new FileUploadProgressResult.FileUploadProgressData(request.getTask_id(), (int) ((double) uploadFileDatas.size() / request.getFiles().size() * 100.0)));
            //调用JavaScript回调
            callHandler("media.file.onProgressUpdate", result);
        }

        // Completion is judged only by count, so each file must report exactly once. When the
        // count reaches the size of the file list, the whole list goes to the page once.
        if (request != null && request.getFiles() != null && request.getFiles().size() == uploadFileDatas.size()) {
            FileUploadResult result = new FileUploadResult();
            result.setData(uploadFileDatas);
            //回调至JavaScript
            sendCallback("media.file.upload", result);

            if (request.isShow_progress()) {
                if (progressDialog != null && progressDialog.isVisible()) {
                    // Handler() binds to the looper of the calling thread. isAdded is checked
                    // again because the dialog may already be gone when the 300 ms delay ends.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getChildFragmentManager() != null && progressDialog.isAdded()) {
                                progressDialog.dismiss();
                            }
                        }
                    }, 300);
                }
            }
            // Dropping the finished task lets a later upload with the same task_id start from an
            // empty list.
            uploadTasks.remove(request.getTask_id());
        }
    }

    /**
     * Same flow as onUploadDone, but each entry carries the URL and the file position. Entries
     * stay in arrival order, not position order.
     */
    @Override
    public void onUploadResult(String url, FileUploadRequest request, int position) {
        FileUploadResult.UploadFileData fileData = new FileUploadResult.UploadFileData(url, position, request.getTask_id());
        List<FileUploadResult.UploadFileData> uploadFileDatas = uploadTasks.get(request.getTask_id());
        if (uploadFileDatas == null) {
            uploadFileDatas = new ArrayList<>();
        }
        uploadFileDatas.add(fileData);
        uploadTasks.put(request.getTask_id(), uploadFileDatas);
        if (request != null && request.isShow_progress()) {
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.setProgress(uploadFileDatas.size());
                progressDialog.setMessage(request.getContent() + "（" + uploadFileDatas.size() + "/" + request.getFiles().size() + "）");
            }
        } else {
            FileUploadProgressResult result = new FileUploadProgressResult();
            result.setData(new FileUploadProgressResult.FileUploadProgressData(request.getTask_id(), (int) ((double) uploadFileDatas.size() / request.getFiles().size() * 100.0)));
            //调用JavaScript回调
            callHandler("media.file.onProgressUpdate", result);
        }

        if (request != null && request.getFiles() != null && request.getFiles().size() == uploadFileDatas.size()) {
            FileUploadResult result = new FileUploadResult();
            result.setData(uploadFileDatas);
            //回调至JavaScript
            sendCallback("media.file.upload", result);

            if (request.isShow_progress()) {
                if (progressDialog != null && progressDialog.isVisible()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getChildFragmentManager() != null && progressDialog.isAdded()) {
                                progressDialog.dismiss();
                            }
                        }
                    }, 300);
                }
            }
            uploadTasks.remove(request.getTask_id());
        }
    }

    /**
     * The HTTP status, message, headers and JSON body are pushed together, and the method name is
     * set on the result too.
     */
    @Override
    public void onRequestSuccess(Map<String, Object> header, int code, JsonObject data, String msg) {
        BaseSDKResult<HttpRequestResult.HttpRequestResponse> baseSDKResult = new HttpRequestResult();
        baseSDKResult.setMethod("tool.http.request");
        HttpRequestResult.HttpRequestResponse httpRequestResponse = new HttpRequestResult.HttpRequestResponse(data, code, msg, header);
        baseSDKResult.setData(httpRequestResponse);
        //回调至JavaScript
        callHandler("tool.http.request", baseSDKResult);
    }

    @Override
    public void onCodeError(int code, String msg) {
        // Only code 1000 maps to a timeout; every other code is reported as another network error.
        if (code == 1000) {
            callHandler("tool.http.request", new BaseSDKResult(JsSDKResultCode.NETWORK_TIME_OUT));
        } else {
            callHandler("tool.http.request", new BaseSDKResult(JsSDKResultCode.NETWORK_OTHER_ERROR));
        }
    }

    @Override
    public void showPreview(PreviewFileProperty fileInfo, boolean editable) {
        String fileName = fileInfo.getFile_url();
        FileTypeEnum fileTypeEnum = null;
        int result = fileInfo.getResult();
        // Result 0 means a remote office file; the FILE_TO_BIG code passes through; otherwise the
        // type follows the extension of file_url.
        if (result == 0) {
            fileTypeEnum = FileTypeEnum.REMOTE_OFFICE_FILE;
        } else if (FileTypeEnum.FILE_TO_BIG.getCode() == result) {
            fileTypeEnum = FileTypeEnum.FILE_TO_BIG;
        } else if (FileUtil.getExtension(fileName).matches("((jpg)|(jpeg)|(png)|(bmp)|(webp))")) {
            fileTypeEnum = FileTypeEnum.IMAGE;
        } else if (FileUtil.getExtension(fileName).matches("(gif)")) {
            fileTypeEnum = FileTypeEnum.GIF;
        } else {
            fileTypeEnum = FileTypeEnum.FILE_NOT_SUPPORT;
        }

        // file_size must be a numeric string, or Long.parseLong throws before the preview opens.
        RouterHelper.getProvider(IRouterExternalProvider.class).openFilePreview(fileInfo, fileInfo.getFile_name(), FileSizeUtils.formatFileSize(Long.parseLong(fileInfo.getFile_size()), 3), fileInfo.getFile_url(), fileInfo.getPreview_url(), fileTypeEnum, editable);
        // Success is reported as soon as the preview is requested, not when it closes.
        callHandler("media.file.preview", new BaseSDKResult());

    }

    @Override
    public void onPreviewError(ExceptionHandler.GivenMessageException errorDetail) {
        // The error code must be a numeric string here; there is no fallback as there is for
        // public uploads.
        callHandler("media.file.preview", new BaseSDKResult(Integer.parseInt(errorDetail.getCode()), errorDetail.getMessage()));
    }

    /**
     * With a non-empty OAuth URL, the save result is sent only after the opened page reports
     * success. Without one, it is sent immediately.
     */
    @Override
    public void showWpsNetDisk(WpsNetDiskModel netDiskModel) {
        // An OAuth URL means the save needs authorisation in a separate web page first.
        if (!TextUtils.isEmpty(netDiskModel.getOauth_url())) {
            Intent intent = new Intent();
            intent.putExtra("key_sdk_webview_request_url", netDiskModel.getOauth_url());
            intent.setClass(mContentActivity, DeliWebViewNetDiskActivity.class);
            startActivity(intent);
            //注册RxBus接收返回的数据
            RxBus.getInstance().subscribe2(String.class, new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if (s.equals("success")) {
                        BaseSDKResult<NetDiskSaveFileResult.NetDiskSaveFileModel> result = new NetDiskSaveFileResult();
                        NetDiskSaveFileResult.NetDiskSaveFileModel sdkResultModel = new NetDiskSaveFileResult.NetDiskSaveFileModel();
                        sdkResultModel.setTask_id(netDiskModel.getTask_id());
                        result.setData(sdkResultModel);
                        callHandler("eplus.disk.save", result);
                    }
                }
            });
        } else {

            BaseSDKResult<NetDiskSaveFileResult.NetDiskSaveFileModel> result = new NetDiskSaveFileResult();
            NetDiskSaveFileResult.NetDiskSaveFileModel sdkResultModel = new NetDiskSaveFileResult.NetDiskSaveFileModel();
            sdkResultModel.setTask_id(netDiskModel.getTask_id());
            result.setData(sdkResultModel);
            // Without an OAuth URL the save is reported done at once with the task id.
            callHandler("eplus.disk.save", result);
        }
    }

    /**
     * The error code must be numeric, or Integer.parseInt throws.
     */
    @Override
    public void onRenameError(ExceptionHandler.GivenMessageException errorDetail) {
        callHandler("eplus.disk.save", new BaseSDKResult(Integer.parseInt(errorDetail.getCode()), errorDetail.getMessage()));
    }

    @Override
    public void showGroupUsers(List<GroupUserModel> users) {

        BaseSDKResult<List<GetUserInfoListResult.GetUserInfoListResultData>> baseSDKResult = new GetUserInfoListResult();

        List<GetUserInfoListResult.GetUserInfoListResultData> userInfoListResultData = new ArrayList<>();
        // Copies six fields per user; an empty list gives empty data.
        for (GroupUserModel user : users) {
            GetUserInfoListResult.GetUserInfoListResultData userInfo = new GetUserInfoListResult.GetUserInfoListResultData();
            userInfo.setUser_id(user.getUser_id());
            userInfo.setMember_id(user.getMember_id());
            userInfo.setMobile(user.getMobile());
            userInfo.setEmployee_num(user.getEmployee_num());
            userInfo.setName(user.getName());
            userInfo.setAvatar(user.getAvatar());
            userInfoListResultData.add(userInfo);
        }
        baseSDKResult.setData(userInfoListResultData);
        callHandler("eplus.organization.getUserInfo", baseSDKResult);
    }

    /**
     * The error code must be numeric, or Integer.parseInt throws; failures of the user-list lookup
     * are pushed under eplus.organization.getUserInfo.
     */
    @Override
    public void onMoveError(ExceptionHandler.GivenMessageException errorDetail) {
        callHandler("eplus.organization.getUserInfo", new BaseSDKResult(Integer.parseInt(errorDetail.getCode()), errorDetail.getMessage()));
    }

    @Override
    public void onPublicUploadSuccess(PublicFileUploadRequest selectPhotoRequest, FileInfo fileInfo) {
        PublicUploadFileResult result = new PublicUploadFileResult();
        PublicUploadFileResult.PublicUploadFileInfo data = new PublicUploadFileResult.PublicUploadFileInfo();
        // The task id lets the page match this result to its upload.
        data.setTask_id(selectPhotoRequest.getTask_id());
        data.setData(fileInfo);
        result.setData(data);
        callHandler("media.file.publicUpload", result);
    }

    @Override
    public void onPublicUploadError(PublicFileUploadRequest selectPhotoRequest, ExceptionHandler.GivenMessageException errorDetail) {
        PublicUploadFileResult result = new PublicUploadFileResult();
        PublicUploadFileResult.PublicUploadFileInfo data = new PublicUploadFileResult.PublicUploadFileInfo();
        data.setTask_id(selectPhotoRequest.getTask_id());
        // This default stays in effect when the error code is not numeric.
        int code = 14001;
        try {
            code = Integer.parseInt(errorDetail.getCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Codes above 1000 are all reported as 14001, and codes up to 1000 pass through. For
        // example, "2003" becomes 14001, "500" stays 500, and a non-numeric code keeps the 14001
        // default.
        if (code > 1000) {
            result.setCode(14001);
        } else {
            result.setCode(code);
        }
        result.setMsg(errorDetail.getMessage());
        result.setData(data);
        callHandler("media.file.publicUpload", result);
    }

    @Override
    public void onBeaconFound(Beacon beacon, int rssi) {
        // While beaconList is null, beacon events are ignored and nothing is posted.
        if (beaconList != null) {
            // The value sent as power is the distance DistanceCalculator derives from rssi alone.
            double power = DistanceCalculator.calculateDistance(rssi);
            // Major, minor, rssi and power are stored as strings, for example major 5 becomes "5".
            IBeaconGetListResult.IBeaconData data = new IBeaconGetListResult.IBeaconData(beacon.getUuid().toString(), beacon.getMajor()+"", beacon.getMinor()+"", rssi+"", power+"");
            // A beacon is identified by uuid, major and minor, all compared as strings. The old
            // entry is removed and the fresh one appended, so the list ends up ordered by last
            // update.
            for (int i = 0; i < beaconList.size(); i++) {
                if (beaconList.get(i).getUuid().equals(data.getUuid()) && beaconList.get(i).getMinor().equals(data.getMinor()) && beaconList.get(i).getMajor().equals(data.getMajor())) {
                    beaconList.remove(i);
                }
            }
            beaconList.add(data);
            // Posted after each update, subject to the beaconInterval window.
            postBeaconList();
        }
    }

    @Override
    public void onBeaconLost(Beacon beacon) {
        if (beaconList != null) {
            for (int i = 0; i < beaconList.size(); i++) {
                // These string forms must stay in step with those built in onBeaconUpdated, or
                // lost beacons will not match.
                if (beaconList.get(i).getUuid().equals(beacon.getUuid().toString()) && beaconList.get(i).getMinor().equals(beacon.getMinor()+"") && beaconList.get(i).getMajor().equals(beacon.getMajor()+"")) {
                    beaconList.remove(i);
                }
            }
            // The list is posted even when nothing matched, still subject to the interval.
            postBeaconList();
        }
    }

    // Sends the beacon list to the page at most once per beaconInterval milliseconds
    private void postBeaconList() {
        // Updates arriving inside the window are dropped and not queued, so the page sees the
        // newest list only when a later event falls outside it. For example, with beaconInterval
        // 1000 and the last post at 5000 ms, an update at 5600 is skipped and one at 6000 is sent.
        if (System.currentTimeMillis() - connectStartTime < beaconInterval) {
            return;
        }
        // The timestamp is taken before posting, so the window counts from this send.
        connectStartTime = System.currentTimeMillis();
        // Beacon callbacks may arrive off the main thread. The result is always handed to
        // callHandler on the UI thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mContentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseSDKResult<List<IBeaconGetListResult.IBeaconData>> baseSDKResult = new IBeaconGetListResult();
                    baseSDKResult.setData(beaconList);
                    callHandler("phone.ibeacon.startSearch", baseSDKResult);
                }
            });
        } else {
            BaseSDKResult<List<IBeaconGetListResult.IBeaconData>> baseSDKResult = new IBeaconGetListResult();
            baseSDKResult.setData(beaconList);
            callHandler("phone.ibeacon.startSearch", baseSDKResult);
        }
    }

    /**
     * Output is a PNG named js_ plus a yyyyMMddhhmmss timestamp under the photos folder on shared
     * storage.
     */
    private void startCrop(Uri uri) {
        // Each crop clears the flag, so it must be set again before the next crop request.
        cropEnabled = false;

        UCrop.Options options = new UCrop.Options();
        // PNG output, hidden bottom controls and free-style cropping off, so the user keeps the
        // fixed ratio set below.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        // Toolbar and status bar use the app's main colour, with white toolbar widgets.
        options.setToolbarColor(ActivityCompat.getColor(getContext(), R.color.deli_main_color));
        options.setStatusBarColor(ActivityCompat.getColor(getContext(), R.color.deli_main_color));
        options.setToolbarWidgetColor(ActivityCompat.getColor(getContext(), R.color.deli_color_white));

        String destinationFileName = "/Deli/photos";
        destinationFileName += "/" + "js_" + new SimpleDateFormat("yyyyMMddhhmmss", Locale.CHINA).format(new Date()) + ".png";
        // UCrop reads from uri and writes the result to the file named above.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), destinationFileName)));
        uCrop = uCrop.withOptions(options);

        // Both values must be set. The same pair is used as the maximum result size and as the
        // aspect ratio.
        if (aspectRatioX != null && aspectRatioY != null) {
            uCrop = uCrop.withMaxResultSize(aspectRatioX, aspectRatioY);
            uCrop = uCrop.withAspectRatio(aspectRatioX, aspectRatioY);
        } else {
            // Without both values the crop is square and has no size cap.
            uCrop = uCrop.withAspectRatio(1, 1);
        }
        // UCrop delivers its result to this fragment's onActivityResult.
        uCrop.start(mContentActivity, this);
    }

    /**
     * The handle methods below return null and do nothing, except those the dispatch reaches:
     * eplus.check.env, eplus.device.get / control, eplus.disk.choose and eplus.check.auth.
     */
    @Override
    public BaseSDKResult handlePlainRequest(BaseSDKRequest request, JsCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleBasicRequest(BaseSDKRequest request, JsCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleGenericRequest(BaseSDKRequest request, JsCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleSimpleRequest(BaseSDKRequest request, JsCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleRawRequest(BaseSDKRequest request, JsCallback callback) {
        return null;
    }

    /** eplus.check.env: a page that hears success runs inside the app. */
    @Override
    public BaseSDKResult handleDefaultRequest(BaseSDKRequest request, JsCallback callback) {
        return new BaseSDKResult<>();
    }

    /** eplus.device.get: the device this page was opened for (sn, name, model). */
    @Override
    public BaseSDKResult handleCommonRequest(BaseSDKRequest request, JsCallback callback) {
        // Fails with OVAL_ERROR when the page was not opened for a device.
        if (requestData == null || TextUtils.isEmpty(requestData.getDeviceSn())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        }
        Map<String, Object> device = new HashMap<>();
        // Keys device_sn, device_name and model are what the page receives.
        device.put("device_sn", requestData.getDeviceSn());
        device.put("device_name", requestData.getDeviceName());
        device.put("model", requestData.getModel());
        BaseSDKResult<Map<String, Object>> result = new BaseSDKResult<>();
        result.setData(device);
        return result;
    }

    /** eplus.device.control: opens this page's device on the organisation's device screen. */
    @Override
    public BaseSDKResult handleStandardRequest(BaseSDKRequest request, JsCallback callback) {
        if (requestData == null || TextUtils.isEmpty(requestData.getDeviceSn())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        }
        // Opens the smart office screen for the current organization with this device's serial and
        // model.
        RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOffice(UserSession.getOrgId(mContentActivity),
                null, requestData.getDeviceSn(), requestData.getModel());
        return new BaseSDKResult<>();
    }

    @Override
    public BaseSDKResult handleOrdinaryRequest(BaseSDKRequest request, JsCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleBareRequest(BaseSDKRequest baseSDKRequest, JsCallback bridgeCallback) {
        return null;
    }

    @Override
    public void onFormSubmitted(Map<String, Object> params) {
        MethodCheckJsApisResult result = new MethodCheckJsApisResult();
        // The presenter's params are wrapped in a BaseResponse and sent through the stored
        // eplus.check.auth callback.
        result.setData(new BaseResponse<>(params));
        sendCallback("eplus.check.auth", result);
    }

    @Override
    public listener.SingleClickListener getSingleClickListener() {
        return null;
    }

    @Override
    public void onCreateError(ExceptionHandler.GivenMessageException errorDetail) {
        MethodCheckJsApisResult result = new MethodCheckJsApisResult();
        // Errors reach the page through the same callback, as code and message.
        result.setData(new BaseResponse<>(errorDetail.getCode(), errorDetail.getMessage()));
        sendCallback("eplus.check.auth", result);
    }

    /**
     * Beacon scan errors are not forwarded to the page.
     */
    @Override
    public void onError(BeaconError bleScanResponseCallback) {

    }

    @Override
    public BaseSDKResult handleGoBack(GoBackRequest request, JsCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleAddOrganizationUser(OrganizationAddUserRequest request, JsCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleSelectOrganizationDept(OrganizationSelectDeptRequest request, JsCallback callback) {
        return null;
    }

    /** eplus.disk.choose: a file picked in the file browser, answered in onActivityResult. */
    @Override
    public BaseSDKResult handlePickFiles(PickFilesRequest request, JsCallback callback) {
        startActivityForResult(new Intent(mContentActivity, FileBrowserActivity.class), REQUEST_CHOOSE_DISK);
        return null;
    }

    @Override
    public BaseSDKResult handleSelectUser(SelectUserRequest request, JsCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleSetRight(SetRightRequest request, JsCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleSetTitle(SetTitleRequest request, JsCallback callback) {
        return null;
    }

    /** eplus.check.auth: the page's request to the cloud; answered in onFormSubmitted / onCreateError. */
    @Override
    public BaseSDKResult handleCheckJsApis(MethodCheckJsApisRequest request, JsCallback callback) {
        // Needs a request with a url or a path; type and params are passed to the presenter as
        // given.
        if (request == null || (TextUtils.isEmpty(request.getUrl()) && TextUtils.isEmpty(request.getPath()))) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        }
        ((FileOperationPresenter) getPresenter()).sendRequest(request.getUrl(), request.getPath(), request.getType(), request.getParams());
        return null;
    }

    @Override
    public BaseSDKResult handleSetNavigationColors(NavigationSetColorsRequest request, JsCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleDeviceSetNetwork(DeviceSetNetworkRequest request, JsCallback callback) {
        return null;
    }
}
