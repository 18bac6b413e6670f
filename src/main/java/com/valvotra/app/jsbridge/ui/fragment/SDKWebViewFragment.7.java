package com.valvotra.app.jsbridge.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.valvotra.app.access.common.model.entity.PrinterDeviceInfo;
import com.valvotra.app.access.ibeacon.BeaconManager;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.enums.JsShareTypeEnum;
import com.valvotra.app.commom.utils.tool.media.FileUtil;
import com.valvotra.app.facesdk.FaceDetectActivity;
import com.valvotra.app.http.utils.MultipartUtil;
import com.valvotra.app.jsbridge.JsBridgeHandler;
import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import com.valvotra.app.jsbridge.entity.request.BaseSDKRequest;
import com.valvotra.app.jsbridge.entity.request.DeleteDeviceRequest;
import com.valvotra.app.jsbridge.entity.request.FilePrintCallBackRequest;
import com.valvotra.app.jsbridge.entity.request.GetUserInfoListRequest;
import com.valvotra.app.jsbridge.entity.request.LocalPrintRequest;
import com.valvotra.app.jsbridge.entity.request.MessageShareRequest;
import com.valvotra.app.jsbridge.entity.request.MiniProgramLaunchRequest;
import com.valvotra.app.jsbridge.entity.request.NetDiskSaveRequest;
import com.valvotra.app.jsbridge.entity.request.PublicFileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.QQShareRequest;
import com.valvotra.app.jsbridge.entity.request.WeChatShareRequest;
import com.valvotra.app.jsbridge.entity.result.AppFromDataResult;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;
import com.valvotra.app.jsbridge.entity.result.BluetoothOberverCharacteristicResult;
import com.valvotra.app.jsbridge.main.BridgeCallback;
import com.valvotra.app.jsbridge.main.BridgeWebView;
import com.valvotra.app.jsbridge.ui.activity.JsDeleteDeviceActivity;
import com.valvotra.app.localprint.LocalPrintManager;
import com.valvotra.app.localprint.enums.print.DocumentDirectionEnum;
import com.valvotra.app.localprint.model.file.PrintFileModel;
import com.valvotra.app.localprint.model.setting.PrintAttributeModel;
import com.valvotra.app.tools.utils.PermissionsUtil;
import com.valvotra.app.tools.utils.ShareUtil;
import com.valvotra.app.uikit.utils.ProgressUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import account.UserSession;
import app.view2.FileContract;
import convert.ByteConverter;
import app.bitmap.DirUtils;
import network.RequestCallback;
import app.presenter3.FileOperationPresenter;
import app.wifi.state.PrinterServiceApi;
import reflection.ReflectUtils;
import session.SessionInfo;
import share.ShareMediaEnum;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SDKWebViewFragment extends BaseFragment implements BeaconManager.BeaconListener, JsBridgeHandler, FileContract.FileView {

    public interface ResultCallback {
        void onPrintSuccess(String url);
        void onPrintFailed(int code, String msg);
    }

    protected BridgeWebView webView;
    private ResultCallback resultCallback;

    private String scanDataKey;

    @Override
    public BaseSDKResult printLocalFile(LocalPrintRequest localPrintRequest, BridgeCallback bridgeCallback) {
        if (localPrintRequest == null || TextUtils.isEmpty(localPrintRequest.getIp_address()) || localPrintRequest.getFile_paths() == null || localPrintRequest.getFile_paths().size() <= 0) {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }

        if (!FileUtil.fileIsExists(localPrintRequest.getFile_paths().get(0))) {
            return new BaseSDKResult(JsSDKResultCode.FILE_IS_NOT_EXIST);
        }


        PrinterServiceApi.requestPrinterDeviceInfo(localPrintRequest.getIp_address(), new RequestCallback<PrinterDeviceInfo>() {
            @Override
            public void onSuccess(PrinterDeviceInfo printerDeviceInfo) {
                if ("idle".equals(printerDeviceInfo.getWork_status())) {


                    String filePath = localPrintRequest.getFile_paths().get(0);
                    PrintFileModel printFileModel;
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



                    if (!LocalPrintManager.getInstance().print(localPrintRequest.getIp_address(), printFileModel, printAttributeModel)) {
                        callHandler("media.file.localPrint", new BaseSDKResult<>(JsSDKResultCode.FILE_UNKNOWN_ERROR));
                    }
                } else {
                    callHandler("media.file.localPrint", new BaseSDKResult(JsSDKResultCode.NETWORK_ERROR));
                }
            }

            @Override
            public void onFailure(Response errorResponse, Exception e) {
                callHandler("media.file.localPrint", new BaseSDKResult(JsSDKResultCode.NETWORK_ERROR));
            }

            @Override
            public void onException(Exception e) {
                callHandler("media.file.localPrint", new BaseSDKResult(JsSDKResultCode.NETWORK_ERROR));
            }
        });

        return null;
    }

    @Override
    public BaseSDKResult saveToNetDisk(NetDiskSaveRequest netDiskSaveRequest, BridgeCallback bridgeCallback) {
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

    @Override
    public BaseSDKResult exitApp(BaseSDKRequest sdkRequest, BridgeCallback bridgeCallback) {
        try {
            Class<?> appManagerClass = Class.forName("com.valvotra.app.smartoffice.AppManager");
            ReflectUtils.invokeMethod(appManagerClass, "exitApp", new Class<?>[]{Context.class, Boolean.class}, new Object[]{mContentActivity, true});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return new BaseSDKResult<>();
    }

    @Override
    public BaseSDKResult deleteDevice(DeleteDeviceRequest deleteDeviceRequest, BridgeCallback bridgeCallback) {
        if (TextUtils.isEmpty(deleteDeviceRequest.getDevice_sn())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        }

        JsDeleteDeviceActivity.startForResult(mContentActivity, this, deleteDeviceRequest.getDevice_sn(), 10);

        return null;
    }

    @Override
    public BaseSDKResult handlePrintCallback(FilePrintCallBackRequest filePrintCallBackRequest, BridgeCallback bridgeCallback) {
        if (filePrintCallBackRequest == null) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        }

        if (resultCallback != null) {
            if (!TextUtils.isEmpty(filePrintCallBackRequest.getUrl())) {
                resultCallback.onPrintSuccess(filePrintCallBackRequest.getUrl());
            } else {
                resultCallback.onPrintFailed(filePrintCallBackRequest.getCode(), filePrintCallBackRequest.getMsg());
            }
        }

        return new BaseSDKResult<>();
    }

    @Override
    public BaseSDKResult getScanData(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        AppFromDataResult baseSDKResult = new AppFromDataResult();

        AppFromDataResult.AppFromData appFromData = new AppFromDataResult.AppFromData();
        if (SessionInfo.getInstance().getScanDataMap() != null && !TextUtils.isEmpty(SessionInfo.getInstance().getScanDataMap().get(scanDataKey))) {
            appFromData.setScan_data(SessionInfo.getInstance().getScanDataMap().get(scanDataKey));
        } else {
            appFromData.setScan_data(SessionInfo.getInstance().getScanData());
        }
        appFromData.setLocal_file_path(SessionInfo.getInstance().getLocalFilePath());
        appFromData.setLocal_file_data(SessionInfo.getInstance().getLocalFileData());
        appFromData.setOpen_type(SessionInfo.getInstance().getOpenType());

        baseSDKResult.setData(appFromData);

        SessionInfo.getInstance().setScanData(null);
        if (SessionInfo.getInstance().getScanDataMap() != null)
            SessionInfo.getInstance().getScanDataMap().put(scanDataKey, "");
        SessionInfo.getInstance().setLocalFilePath(null);
        SessionInfo.getInstance().setLocalFileData(null);
        SessionInfo.getInstance().setOpenType(null);

        return baseSDKResult;
    }

    @Override
    public BaseSDKResult openFaceDetect(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        if (Build.VERSION.SDK_INT > 22) {
            int permissionCode = 5;
            if(PermissionsUtil.requestCameraPermission(this, permissionCode)) {
                FaceDetectActivity.startForResult(mContentActivity, null, 5);
            }
        } else {
            return new BaseSDKResult<>(JsSDKResultCode.ANDROID_VERSION_TOO_LOW);
        }

        return null;
    }

    @Override
    public BaseSDKResult getUserInfoList(GetUserInfoListRequest userInfoListRequest, BridgeCallback bridgeCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("member_ids", userInfoListRequest.getUsers());
        params.put("org_id", UserSession.getOrgId(mContentActivity));
        ((FileOperationPresenter) getPresenter()).fetchGroupMembers(params);

        return null;
    }

    @Override
    public BaseSDKResult uploadPublicFile(PublicFileUploadRequest publicFileUploadRequest, BridgeCallback bridgeCallback) {
        if (publicFileUploadRequest == null || TextUtils.isEmpty(publicFileUploadRequest.getPath()) || TextUtils.isEmpty(publicFileUploadRequest.getTask_id())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        }

        Map<String, Object> xargs = new HashMap<>();

        File uploadFile = new File(publicFileUploadRequest.getPath());
        if (uploadFile.exists() && uploadFile.isFile()) {
            MultipartBody.Part body = MultipartUtil.createFilePart("file", publicFileUploadRequest.getPath());

            xargs.put("name", uploadFile.getName());
            xargs.put("size", uploadFile.length());
            xargs.put("compressed", false);
            Map<String, RequestBody> params = MultipartUtil.createPartMap(xargs);

            FileOperationPresenter presenter = (FileOperationPresenter) getPresenter();
            presenter.uploadPublicFile(publicFileUploadRequest, params, body);
        } else {
            return new BaseSDKResult<>(JsSDKResultCode.FILE_IS_NOT_EXIST);
        }

        return null;
    }

    @Override
    public BaseSDKResult launchMiniProgram(MiniProgramLaunchRequest miniProgramLaunchRequest, BridgeCallback bridgeCallback) {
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
        switch (miniProgramLaunchRequest.getMiniprogram_type()) {
            case 1: req.miniprogramType = 1; break;
            case 2: req.miniprogramType = 2; break;
            case 0:
            default: req.miniprogramType = 0; break;
        }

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


    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void showDelayedProgress(final Context context, String message, Double delay, View contentView) {
        ProgressUtil.displayCustomViewProgress(context, message, true, contentView, null);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressUtil.displayCustomViewProgress(context, "", false, null, null);
            }
        }, new Double(delay).intValue() * 1000);
    }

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

    private void shareToMessage(MessageShareRequest request) {
        ShareUtil.shareText(mContentActivity, request.getMobile(), request.getDesc(), ShareMediaEnum.SHARE_MEDIA_SMS.getCode(), new UMShareListener() {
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

    private void shareToQQ(QQShareRequest qqShareRequest) {
        if (qqShareRequest.getType().equals(JsShareTypeEnum.image.getCode())) {
            ShareUtil.shareImage(mContentActivity, qqShareRequest.getImg_url(), ShareMediaEnum.SHARE_MEDIA_QQ.getCode(), new UMShareListener() {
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
        } else if (qqShareRequest.getType().equals(JsShareTypeEnum.webpage.getCode())) {
            ShareUtil.shareWebPage(mContentActivity, qqShareRequest.getTitle(), qqShareRequest.getDesc(), qqShareRequest.getLink(), qqShareRequest.getImg_url(), ShareMediaEnum.SHARE_MEDIA_QQ.getCode(), new UMShareListener() {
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
        } else if (qqShareRequest.getType().equals(JsShareTypeEnum.text.getCode())) {
            ShareUtil.shareText(mContentActivity, qqShareRequest.getTitle(), qqShareRequest.getDesc(), ShareMediaEnum.SHARE_MEDIA_QQ.getCode(), new UMShareListener() {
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

}
