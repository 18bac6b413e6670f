package com.valvotra.app.jsbridge.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import com.valvotra.app.access.common.model.entity.WifiBean;
import com.valvotra.app.access.ibeacon.BeaconManager;
import com.valvotra.app.access.wifi.phone.utils.WifiSearchUtils;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.tools.AddressModel;
import com.valvotra.app.comm.entity.tools.ScannerCodeRequestData;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.deiui.feedback.dialog.DeiUiDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.http.CallManager;
import com.valvotra.app.http.utils.JsonUtils;
import com.valvotra.app.jsbridge.JsBridgeHandler;
import com.valvotra.app.jsbridge.entity.SDKWebViewRequestData;
import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import com.valvotra.app.jsbridge.entity.enums.OpenScanRequest;
import com.valvotra.app.jsbridge.entity.request.AppDataTrackingRequest;
import com.valvotra.app.jsbridge.entity.request.BaseSDKRequest;
import com.valvotra.app.jsbridge.entity.request.FileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.HttpRequest;
import com.valvotra.app.jsbridge.entity.request.KProgressHUDRequest;
import com.valvotra.app.jsbridge.entity.request.LocationGetRequest;
import com.valvotra.app.jsbridge.entity.request.LocationOpenRequest;
import com.valvotra.app.jsbridge.entity.request.MessageShareRequest;
import com.valvotra.app.jsbridge.entity.request.NotificationToastRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationGetRequest;
import com.valvotra.app.jsbridge.entity.request.PickFilesRequest;
import com.valvotra.app.jsbridge.entity.request.QQShareRequest;
import com.valvotra.app.jsbridge.entity.request.UiInputPlainRequest;
import com.valvotra.app.jsbridge.entity.request.UserGetRequest;
import com.valvotra.app.jsbridge.entity.request.UserTelephoneCallRequest;
import com.valvotra.app.jsbridge.entity.request.WeChatShareRequest;
import com.valvotra.app.jsbridge.entity.result.APPUUIDResult;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;
import com.valvotra.app.jsbridge.entity.result.GetInterFaceResult;
import com.valvotra.app.jsbridge.entity.result.GlobalAppDataResult;
import com.valvotra.app.jsbridge.entity.result.InputPlainResult;
import com.valvotra.app.jsbridge.entity.result.LocationGetResult;
import com.valvotra.app.jsbridge.entity.result.NetworkTypeResult;
import com.valvotra.app.jsbridge.entity.result.PhoneInfoResult;
import com.valvotra.app.jsbridge.entity.result.WifiListResult;
import com.valvotra.app.jsbridge.main.BridgeCallback;
import com.valvotra.app.jsbridge.ui.activity.FileBrowserActivity;
import com.valvotra.app.tools.utils.LocationHelper;
import com.valvotra.app.tools.utils.LocationUtils;
import com.valvotra.app.tools.utils.PermissionsUtil;
import com.valvotra.app.tools.zxing.entrance.ScannerActivity;
import com.valvotra.app.uikit.ui.fragment.CommentEditDialog;
import com.valvotra.app.uikit.utils.DialogUtils;
import com.valvotra.app.uikit.utils.ProgressUtil;
import es.dmoral.toasty.Toasty;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import utils.AppInfoUtils;
import utils.DeviceUtils;
import utils.NetworkUtils;
import utils.ReflectionUtils;
import app.ble.ScreenUtils;
import app.ble.WifiUtil;
import app.dao.group.GroupDaoManager;
import app.presenter3.FileOperationPresenter;
import app.view2.FileContract;
import common.util.StringUtils;
import user.UserSession;
import prefs.PrefsUtils;
import session.SessionInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SDKWebViewFragment extends BaseFragment implements BeaconManager.BeaconListener, JsBridgeHandler, FileContract.FileView {
    protected SDKWebViewRequestData requestData;
    private String scanDataKey;
    private LocationHelper locationHelper;
    private DeiUiDialogFragment progressDialog;

    public interface ResultCallback {
        void onSuccess2(String result);

        void onError3(int code, String msg);
    }

    private void showUploadDialog(FileUploadRequest uploadRequest, boolean multiUpload) {
        String uploadTitle = multiUpload ? (uploadRequest.getContent() + "（0/" + uploadRequest.getFiles().size() + "）") : uploadRequest.getContent();
        int maxProgress = multiUpload ? uploadRequest.getFiles().size() : 100;
        progressDialog = DialogHelper.INSTANCE.showProgressDialog(mContentActivity, uploadRequest.getTitle(), uploadTitle, "取消", maxProgress, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHandler("media.file.upload", new BaseSDKResult(JsSDKResultCode.USER_CANCEL));
                CallManager.getInstance().cancelAll();
                if (progressDialog != null && progressDialog.isVisible()) {
                    progressDialog.dismiss();
                }
            }
        });
        progressDialog.show(getChildFragmentManager(), uploadRequest.getFiles().get(0));
    }

    @Override
    public BaseSDKResult openLocation(LocationOpenRequest request, BridgeCallback bridgeCallback) {
        return request != null ? new BaseSDKResult() : new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
    }

    @Override
    public BaseSDKResult getLocation(LocationGetRequest request, BridgeCallback bridgeCallback) {
        if (LocationUtils.isLocationEnabled(mContentActivity)) {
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
                if (request.isCache() && addressModel != null && (System.currentTimeMillis() - addressModel.getCache_time()) <= 10000L) {
                    LocationGetResult locationGetResult = new LocationGetResult();
                    locationGetResult.setData(new LocationGetResult.LocationGetData(addressModel.getLatitude(), addressModel.getLongitude(), addressModel.getName(), addressModel.getAddress()));
                    Log.e("cache", JsonUtils.toJson(locationGetResult));
                    PrefsUtils.putObject(mContentActivity, "key_address_cache", null);
                    return locationGetResult;
                }
                final boolean locationRequesting[] = {true};

                // Never emits; the timeout reports a failure if no location has arrived within 60 seconds
                Observable.create(new ObservableOnSubscribe<Long>() {
                    @Override
                    public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                        if (locationHelper == null) {
                            return;
                        }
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
                        .subscribeOn(Schedulers.abV())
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
            Toasty.aC(mContentActivity, "当前系统定位开关未开启，无法定位").show();
            return new BaseSDKResult(JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION);
        }
    }

    @Override
    public BaseSDKResult shareMessage(MessageShareRequest messageRequest, BridgeCallback bridgeCallback) {
        if (messageRequest == null) {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        } else {
            shareToMessage(messageRequest);
            return null;
        }
    }

    @Override
    public BaseSDKResult shareWeChat(WeChatShareRequest weChatRequest, BridgeCallback bridgeCallback) {
        if (weChatRequest == null) {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        } else {
            shareToWeChat(weChatRequest);
        }
        return null;
    }

    @Override
    public BaseSDKResult shareQQ(QQShareRequest qqShareRequest, BridgeCallback bridgeCallback) {
        if (qqShareRequest == null) {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        } else {
            shareToQQ(qqShareRequest);
        }
        return null;
    }

    @Override
    public BaseSDKResult httpRequest(HttpRequest httpRequest, BridgeCallback bridgeCallback) {
        if (httpRequest != null) {
            ((FileOperationPresenter) getPresenter()).sendMethodRequest(httpRequest.getUrl(), httpRequest.getMethod(), httpRequest.getHeader(), httpRequest.getData(), httpRequest.getTimeout(), httpRequest.getTask_id());
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
        return null;
    }

    @Override
    public BaseSDKResult vibrate2(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        AudioManager audio = (AudioManager) mContentActivity.getSystemService(Context.AUDIO_SERVICE);
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
            case AudioManager.RINGER_MODE_VIBRATE:

                Vibrator vibrator = (Vibrator) mContentActivity.getSystemService(Context.VIBRATOR_SERVICE);
                long[] pattern = {0, 500};
                vibrator.vibrate(pattern, -1);
                return BaseSDKResult.getInstance();
            default:
                return new BaseSDKResult(JsSDKResultCode.CLOSE_VIBRATE);
        }

    }

    @Override
    public BaseSDKResult getNetworkType(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType != null) {
            BaseSDKResult<NetworkTypeResult.NetworkTypeData> baseSDKResult = new NetworkTypeResult();
            baseSDKResult.setData(new NetworkTypeResult.NetworkTypeData(networkType));
            return baseSDKResult;
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
    }

    @Override
    public BaseSDKResult getAppUuid(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        String uuid = AppInfoUtils.getUuid(mContentActivity);
        BaseSDKResult baseSDKResult = StringUtils.isValid(uuid) ? new APPUUIDResult() : new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        baseSDKResult.setData(new APPUUIDResult.UUIDData(uuid));
        return baseSDKResult;
    }

    @Override
    public BaseSDKResult getPhoneInfo(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        String deviceBrand = DeviceUtils.getDeviceBrand();
        String deviceModel = DeviceUtils.getDeviceModel();
        String systemVersion = DeviceUtils.getSystemVersion();
        String screenWidth = String.valueOf(ScreenUtils.getScreenWidth());
        String screenHeight = String.valueOf(ScreenUtils.getScreenHeight());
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

    @Override
    public BaseSDKResult getInterfaceInfo(BaseSDKRequest interfaceRequest, BridgeCallback bridgeCallback) {
        if (LocationUtils.isLocationEnabled(mContentActivity)) {
            BaseSDKResult<GetInterFaceResult.InterFaceData> baseSDKResult;
            boolean wifiEnabled = new WifiSearchUtils().isWifiEnabled(mContentActivity);
            if (wifiEnabled) {
                boolean authed = PermissionsUtil.checkLocationPermission(this, 16);
                if (!authed) {
                    return new BaseSDKResult(JsSDKResultCode.IBEACON_NEED_LOCATION_PERMISSION);
                } else {
                    String mSsid = WifiUtil.getSsid(mContentActivity);
                    String mac = WifiUtil.getMacAddress(mContentActivity.getApplicationContext()).toUpperCase();
                    String ip = WifiUtil.getIpAddress(mContentActivity.getApplicationContext());
                    String bssid = WifiUtil.getBssid(mContentActivity.getApplicationContext()).toUpperCase();
                    String gateway = WifiUtil.getGatewayAddress(mContentActivity.getApplicationContext());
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
    public BaseSDKResult getWifiList(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        WifiSearchUtils wifiSearchUtils = new WifiSearchUtils();
        if (!wifiSearchUtils.isWifiEnabled(mContentActivity)) {
            return new BaseSDKResult<>(JsSDKResultCode.WIFI_NOT_OPEN);
        }
        List<WifiBean> wifiBeans = wifiSearchUtils.scanWifiList(mContentActivity);

        List<WifiListResult.WifiListResultData> wifiListResultDataList = new ArrayList<>();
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
    public BaseSDKResult keepScreenOn(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        mContentActivity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult cancelKeepScreenOn(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        mContentActivity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult callTelephone(UserTelephoneCallRequest userTelephoneCallRequest, BridgeCallback bridgeCallback) {
        dialPhone(userTelephoneCallRequest.getMobile());
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult getGlobalAppData(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        GlobalAppDataResult globalAppDataResult = new GlobalAppDataResult();
        GlobalAppDataResult.GlobalAppData globalAppData = new GlobalAppDataResult.GlobalAppData();
        globalAppData.setUser_id(UserSession.getUserId(mContentActivity));
        globalAppData.setOrg_id(UserSession.getOrgId(mContentActivity));
        globalAppData.setIs_admin(GroupDaoManager.getInstance().getGroupUserDetailDao().isAdmin(UserSession.getUserId(mContentActivity), UserSession.getOrgId(mContentActivity)));
        globalAppData.setToken(UserSession.getToken(mContentActivity));
        if (requestData != null) {
            globalAppData.setDevice_name(requestData.getDeviceName());
            globalAppData.setDevice_sn(requestData.getDeviceSn());
        }
        globalAppData.setMobile(UserSession.getMobile(mContentActivity));
        globalAppData.setName(UserSession.getName(mContentActivity));
        globalAppData.setRegion(UserSession.getRegion(mContentActivity));
        globalAppData.setGender(Integer.parseInt(UserSession.getGender(mContentActivity)));
        globalAppData.setBirthday(UserSession.getBirthday(mContentActivity));
        globalAppData.setAvatar(UserSession.getAvatar(mContentActivity));
        if (SessionInfo.getInstance().getAttributes() != null && !TextUtils.isEmpty(SessionInfo.getInstance().getAttributes().get(scanDataKey))) {
            globalAppData.setScan_data(SessionInfo.getInstance().getAttributes().get(scanDataKey));
        } else {
            globalAppData.setScan_data(SessionInfo.getInstance().getUserId());
        }
        globalAppData.setClient_id(AppConstants.getClientId());
        globalAppDataResult.setData(globalAppData);
        SessionInfo.getInstance().setUserId(null);
        if (SessionInfo.getInstance().getAttributes() != null)
            SessionInfo.getInstance().getAttributes().put(scanDataKey, "");
        return globalAppDataResult;
    }

    @Override
    public BaseSDKResult trackEvent(AppDataTrackingRequest appDataTrackingRequest, BridgeCallback bridgeCallback) {
        try {//上报数据
            Class sensorsDataUtils = Class.forName("com.valvotra.app.tools.utils.SensorsDataUtils");
            ReflectionUtils.invokeStatic(sensorsDataUtils, "track", new Class[]{String.class, JSONObject.class}, new Object[]{appDataTrackingRequest.getEvent_name(), new JSONObject(appDataTrackingRequest.getData())});
        } catch (ClassNotFoundException ignore) {
            ignore.printStackTrace();
        }
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult inputPlain(final UiInputPlainRequest uiInputPlainRequest, BridgeCallback bridgeCallback) {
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
    public BaseSDKResult getUser(UserGetRequest userGetRequest, BridgeCallback bridgeCallback) {
        ((FileOperationPresenter) getPresenter()).fetchGroupUser(userGetRequest.getUser_id());
        return null;
    }

    @Override
    public BaseSDKResult getOrganization(OrganizationGetRequest groupGetRequest, BridgeCallback bridgeCallback) {
        String groupId = TextUtils.isEmpty(groupGetRequest.getOrg_id()) ? UserSession.getOrgId(mContentActivity) : groupGetRequest.getOrg_id();
        ((FileOperationPresenter) getPresenter()).fetchGroupDetail(groupId);
        return null;
    }

    @Override
    public BaseSDKResult showProgress(KProgressHUDRequest kProgressHUDRequest, BridgeCallback bridgeCallback) {
        ProgressUtil.displaySpecialProgress(mContentActivity, kProgressHUDRequest.getText(), true, null);
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult hideProgress(BaseSDKRequest kProgressHUDRequest, BridgeCallback bridgeCallback) {
        ProgressUtil.displaySpecialProgress(mContentActivity, "", false, null);
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult showToast(NotificationToastRequest notificationToastRequest, BridgeCallback bridgeCallback) {
        Toasty.h(mContentActivity, notificationToastRequest.getText(), (int) (notificationToastRequest.getDuration() * 1000.0)).show();
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult openScanner(OpenScanRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        ScannerCodeRequestData requestData = new ScannerCodeRequestData();
        requestData.setFromWhere("js");
        Intent intent = new Intent();
        intent.putExtra("key_scan_code_request_data", requestData);
        ScannerActivity.launchForResultFromFragment(this, intent, 3);
        return null;
    }

    @Override
    public BaseSDKResult pickFiles2(PickFilesRequest filePickRequest, BridgeCallback bridgeCallback) {
        Intent intent = new Intent(mContentActivity, FileBrowserActivity.class);
        startActivityForResult(intent, 4);
        return null;
    }

}
