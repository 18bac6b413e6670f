package com.valvotra.app.jsbridge.ui.fragment;
import com.valvotra.app.access.ibeacon.BeaconManager;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.jsbridge.JsBridgeHandler;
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
import com.valvotra.app.jsbridge.entity.request.OrganizationGetRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationOpenRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationSelectDeptRequest;
import com.valvotra.app.jsbridge.entity.request.PickFilesRequest;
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
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;
import com.valvotra.app.jsbridge.main.BridgeCallback;
import com.valvotra.app.jsbridge.main.BridgeWebView;
import app.view2.FileContract;
import handler.BridgeMethodHandler;
import java.util.HashMap;

/**
 * Fragment that hosts a BridgeWebView and wires script method names to native handlers through
 * dispatchMethod. It also implements BeaconManager.BeaconListener, JsBridgeHandler and
 * FileContract.FileView, so this one instance receives beacon, bridge and file-view callbacks
 * alongside the registered handlers.
 */
public class SDKWebViewFragment extends BaseFragment implements
        BeaconManager.BeaconListener,
        JsBridgeHandler,
        FileContract.FileView {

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
    private HashMap<String, BridgeCallback> callbacks;

    /**
     * Reports an outcome either as a result string or as a numeric code with a message.
     */
    public interface ResultCallback {

        void onSuccess(String result);

        void onError(int code, String msg);

    }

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
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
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
                    public BaseSDKResult invoke(SetTitleRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    // Wrapper pattern: invoke forwards to handle, and handle stores the callback
                    // and then calls the target. Cases without a handle method do the same two
                    // steps inline in invoke.
                    public BaseSDKResult handle(SetTitleRequest request, BridgeCallback bridgeCallback) {
                        // Storing before the call means the entry for this name already holds this
                        // call's callback while setTitle runs, not one left by an earlier call.
                        // Nothing in this method removes it afterwards; it stays until the same
                        // name is invoked again.
                        callbacks.put(method, bridgeCallback);
                        return setTitle(request, bridgeCallback);
                    }

                });
                break;
            case "ui.navigation.setRight":
                webView.registerHandler(method, new BridgeMethodHandler<SetRightRequest>() {
                    @Override
                    public BaseSDKResult invoke(SetRightRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(SetRightRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return setRight(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.hide":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        // Inline form of the store-then-call order used by the wrapper cases; keep
                        // the put first for the same reason.
                        callbacks.put(method, bridgeCallback);
                        return hideNavigation(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.show":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return showNavigation(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.close":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return closeNavigation(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.goBack":
                webView.registerHandler(method, new BridgeMethodHandler<GoBackRequest>() {
                    @Override
                    public BaseSDKResult invoke(GoBackRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(GoBackRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return goBack(request, bridgeCallback);
                    }
                });
                break;
            // onBack and offBack are stored under different keys. Invoking offBack adds its own
            // entry and leaves the onBack entry in callbacks as it was, as far as this method is
            // concerned.
            case "ui.navigation.onBack":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return onBackListener(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.offBack":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return removeBackListener(request, bridgeCallback);
                    }
                });
                break;
            // showPreloader takes KProgressHUDRequest. It and hidePreloader use separate keys, so
            // hiding does not replace the callback stored by showing.
            case "ui.notification.showPreloader":
                webView.registerHandler(method, new BridgeMethodHandler<KProgressHUDRequest>() {
                    @Override
                    public BaseSDKResult invoke(KProgressHUDRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(KProgressHUDRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return showProgress(request, bridgeCallback);
                    }
                });
                break;
            case "ui.notification.hidePreloader":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return hideProgress(request, bridgeCallback);
                    }
                });
                break;
            case "ui.notification.toast":
                webView.registerHandler(method, new BridgeMethodHandler<NotificationToastRequest>() {
                    @Override
                    public BaseSDKResult invoke(NotificationToastRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(NotificationToastRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return showToast(request, bridgeCallback);
                    }
                });
                break;
            case "media.image.preview":
                webView.registerHandler(method, new BridgeMethodHandler<ImagePreviewRequest>() {
                    @Override
                    public BaseSDKResult invoke(ImagePreviewRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(ImagePreviewRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return previewImage(request, bridgeCallback);
                    }
                });
                break;
            // Upload goes to uploadFile with FileUploadRequest. Its callback entry is independent
            // of the file choose, open, remove and preview entries, because each name is its own
            // key.
            case "media.file.upload":
                webView.registerHandler(method, new BridgeMethodHandler<FileUploadRequest>() {
                    @Override
                    public BaseSDKResult invoke(FileUploadRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(FileUploadRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return uploadFile(request, bridgeCallback);
                    }
                });
                break;
            case "phone.location.open":
                webView.registerHandler(method, new BridgeMethodHandler<LocationOpenRequest>() {
                    @Override
                    public BaseSDKResult invoke(LocationOpenRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(LocationOpenRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return openLocation(request, bridgeCallback);
                    }
                });
                break;
            // Two overlapping calls of this name keep only the second callback in callbacks; the
            // first is replaced by the put.
            case "phone.location.get":
                webView.registerHandler(method, new BridgeMethodHandler<LocationGetRequest>() {
                    @Override
                    public BaseSDKResult invoke(LocationGetRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(LocationGetRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getLocation(request, bridgeCallback);
                    }
                });
                break;
            case "tool.share.sms":
                webView.registerHandler(method, new BridgeMethodHandler<MessageShareRequest>() {
                    @Override
                    public BaseSDKResult invoke(MessageShareRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(MessageShareRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return shareMessage(request, bridgeCallback);
                    }
                });
                break;
            case "tool.share.wechat":
                webView.registerHandler(method, new BridgeMethodHandler<WeChatShareRequest>() {
                    @Override
                    public BaseSDKResult invoke(WeChatShareRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(WeChatShareRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return shareWeChat(request, bridgeCallback);
                    }

                });
                break;
            case "tool.share.qq":
                webView.registerHandler(method, new BridgeMethodHandler<QQShareRequest>() {
                    @Override
                    public BaseSDKResult invoke(QQShareRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(QQShareRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return shareQQ(request, bridgeCallback);
                    }
                });
                break;
            // vibrate and the following phone.info and phone.screen cases carry no request fields
            // and use BaseSDKRequest.
            case "phone.operate.vibrate":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return vibrate(request, bridgeCallback);
                    }
                });
                break;
            case "phone.info.getNetworkType":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getNetworkType(request, bridgeCallback);
                    }
                });
                break;
            // The script name ends in getUUID, but the Java target is getAppUuid; search by the
            // string when tracing calls.
            case "phone.info.getUUID":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getAppUuid(request, bridgeCallback);
                    }
                });
                break;
            case "phone.info.getInterface":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getInterfaceInfo(request, bridgeCallback);
                    }
                });
                break;
            // keepAwake and breakAwake are stored under separate keys, so turning the screen lock
            // back on does not overwrite the keepAwake callback.
            case "phone.screen.keepAwake":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return keepScreenOn(request, bridgeCallback);
                    }
                });
                break;
            case "phone.screen.breakAwake":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return cancelKeepScreenOn(request, bridgeCallback);
                    }
                });
                break;
            case "phone.operate.call":
                webView.registerHandler(method, new BridgeMethodHandler<UserTelephoneCallRequest>() {
                    @Override
                    public BaseSDKResult invoke(UserTelephoneCallRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(UserTelephoneCallRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return callTelephone(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.selectUser":
                webView.registerHandler(method, new BridgeMethodHandler<SelectUserRequest>() {
                    @Override
                    public BaseSDKResult invoke(SelectUserRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(SelectUserRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return selectUser(request, bridgeCallback);
                    }
                });
                break;
            // The request class for this name is MethodCheckJsApisRequest, and the target is
            // checkAuth.
            case "eplus.check.auth":
                webView.registerHandler(method, new BridgeMethodHandler<MethodCheckJsApisRequest>() {
                    @Override
                    public BaseSDKResult invoke(MethodCheckJsApisRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(MethodCheckJsApisRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return checkAuth(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.selectDept":
                webView.registerHandler(method, new BridgeMethodHandler<OrganizationSelectDeptRequest>() {
                    @Override
                    public BaseSDKResult invoke(OrganizationSelectDeptRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OrganizationSelectDeptRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return selectDept(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.user.get":
                webView.registerHandler(method, new BridgeMethodHandler<UserGetRequest>() {
                    @Override
                    public BaseSDKResult invoke(UserGetRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(UserGetRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getUser(request, bridgeCallback);
                    }
                });
                break;
            // The script name is faceVerify, but the target is openFaceDetect.
            case "eplus.user.faceVerify":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return openFaceDetect(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.get":
                webView.registerHandler(method, new BridgeMethodHandler<OrganizationGetRequest>() {
                    @Override
                    public BaseSDKResult invoke(OrganizationGetRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OrganizationGetRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getOrganization(request, bridgeCallback);
                    }
                });
                break;
            case "tool.code.scan":
                webView.registerHandler(method, new BridgeMethodHandler<OpenScanRequest>() {
                    @Override
                    public BaseSDKResult invoke(OpenScanRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OpenScanRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return openScanner(request, bridgeCallback);
                    }
                });
                break;
            // The request class for getToken is SessionGetRequest, not a user request class, and
            // the target is getUserToken.
            case "eplus.user.getToken":
                webView.registerHandler(method, new BridgeMethodHandler<SessionGetRequest>() {
                    @Override
                    public BaseSDKResult invoke(SessionGetRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(SessionGetRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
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
                    public BaseSDKResult invoke(StorageSetRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(StorageSetRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return setStorage(request, bridgeCallback);
                    }
                });
                break;
            // get reuses StorageSetRequest. Only the target method differs from set, and each
            // keeps its own callbacks entry.
            case "tool.storage.get":
                webView.registerHandler(method, new BridgeMethodHandler<StorageSetRequest>() {
                    @Override
                    public BaseSDKResult invoke(StorageSetRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(StorageSetRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getStorage(request, bridgeCallback);
                    }
                });
                break;
            case "tool.storage.getInfo":
                webView.registerHandler(method, new BridgeMethodHandler<StorageSetRequest>() {
                    @Override
                    public BaseSDKResult invoke(StorageSetRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(StorageSetRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getStorageInfo(request, bridgeCallback);
                    }
                });
                break;
            case "tool.storage.remove":
                webView.registerHandler(method, new BridgeMethodHandler<StorageSetRequest>() {
                    @Override
                    public BaseSDKResult invoke(StorageSetRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(StorageSetRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return removeStorage(request, bridgeCallback);
                    }
                });
                break;
            case "tool.storage.clear":
                webView.registerHandler(method, new BridgeMethodHandler<StorageSetRequest>() {
                    @Override
                    public BaseSDKResult invoke(StorageSetRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(StorageSetRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return clearStorage(request, bridgeCallback);
                    }
                });
                break;
            case "ui.navigation.setColors":
                webView.registerHandler(method, new BridgeMethodHandler<NavigationSetColorsRequest>() {
                    @Override
                    public BaseSDKResult invoke(NavigationSetColorsRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(NavigationSetColorsRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return setNavigationColors(request, bridgeCallback);
                    }
                });
                break;
            // prompt takes NotificationStatusRequest, and modal takes DialogChooseRequest. Request
            // class names do not follow the script names here.
            case "ui.notification.prompt":
                webView.registerHandler(method, new BridgeMethodHandler<NotificationStatusRequest>() {
                    @Override
                    public BaseSDKResult invoke(NotificationStatusRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(NotificationStatusRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return showPrompt(request, bridgeCallback);
                    }
                });
                break;
            case "ui.notification.modal":
                webView.registerHandler(method, new BridgeMethodHandler<DialogChooseRequest>() {
                    @Override
                    public BaseSDKResult invoke(DialogChooseRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(DialogChooseRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return showModal(request, bridgeCallback);
                    }
                });
                break;
            // media.file.choose, eplus.disk.choose, media.image.choose and media.image.takePhoto
            // all take PickFilesRequest. Each still gets its own callbacks entry, because the key
            // is the method name, not the request class.
            case "media.file.choose":
                webView.registerHandler(method, new BridgeMethodHandler<PickFilesRequest>() {
                    @Override
                    public BaseSDKResult invoke(PickFilesRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(PickFilesRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return chooseFiles(request, bridgeCallback);
                    }
                });
                break;
            // The disk picker goes to pickDiskFiles while sharing the request class with the local
            // pickers.
            case "eplus.disk.choose":
                webView.registerHandler(method, new BridgeMethodHandler<PickFilesRequest>() {
                    @Override
                    public BaseSDKResult invoke(PickFilesRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(PickFilesRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return pickDiskFiles(request, bridgeCallback);
                    }
                });
                break;
            case "media.image.choose":
                webView.registerHandler(method, new BridgeMethodHandler<PickFilesRequest>() {
                    @Override
                    public BaseSDKResult invoke(PickFilesRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(PickFilesRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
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
                    public BaseSDKResult invoke(ImageSaveRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(ImageSaveRequest request, BridgeCallback bridgeCallback) {
                        return saveImage(request, bridgeCallback);
                    }
                });
                break;
            // openUrl and getPageInfo are the page-level names. getPageInfo carries no request
            // fields.
            case "ui.page.openUrl":
                webView.registerHandler(method, new BridgeMethodHandler<OpenUrlRequest>() {
                    @Override
                    public BaseSDKResult invoke(OpenUrlRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OpenUrlRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return openUrl(request, bridgeCallback);
                    }
                });
                break;
            case "ui.page.getInfo":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getPageInfo(request, bridgeCallback);
                    }
                });
                break;
            case "media.image.base64":
                webView.registerHandler(method, new BridgeMethodHandler<ImageBase64Request>() {
                    @Override
                    public BaseSDKResult invoke(ImageBase64Request request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(ImageBase64Request request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getImageBase64(request, bridgeCallback);
                    }
                });
                break;
            // HttpRequest is a request class from this package, not a platform type. The target is
            // httpRequest.
            case "tool.http.request":
                webView.registerHandler(method, new BridgeMethodHandler<HttpRequest>() {
                    @Override
                    public BaseSDKResult invoke(HttpRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(HttpRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return httpRequest(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.check.env":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return checkEnv(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.data.global":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getGlobalAppData(request, bridgeCallback);
                    }
                });
                break;
            // Tracking takes AppDataTrackingRequest and goes to trackEvent.
            case "eplus.data.track":
                webView.registerHandler(method, new BridgeMethodHandler<AppDataTrackingRequest>() {
                    @Override
                    public BaseSDKResult invoke(AppDataTrackingRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(AppDataTrackingRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return trackEvent(request, bridgeCallback);
                    }
                });
                break;
            // get and control for devices both use BaseSDKRequest and separate keys, so a control
            // call does not replace a pending get callback.
            case "eplus.device.get":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getDevice(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.device.control":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return controlDevice(request, bridgeCallback);
                    }
                });
                break;

            // open maps to initBluetooth, and close maps to closeBluetooth. Both carry no request
            // fields and keep separate entries.
            case "phone.bluetooth.open":

                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return initBluetooth(baseSDKRequest, bridgeCallback);
                    }
                });

                break;
            case "phone.bluetooth.close":

                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return closeBluetooth(baseSDKRequest, bridgeCallback);
                    }
                });
                break;
            // The status request class is BluetoothGetStatusRequest, even though the handle
            // parameter uses a base-request name.
            case "phone.bluetooth.status":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothGetStatusRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothGetStatusRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothGetStatusRequest baseSDKRequest, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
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
                    public BaseSDKResult invoke(BluetoothStartSearchRequest baseSDKRequest, BridgeCallback bridgeCallback) {
                        return handle(baseSDKRequest, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothStartSearchRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return startBluetoothSearch(request, bridgeCallback);
                    }
                });
                break;
            case "phone.bluetooth.stopSearch":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return stopBluetoothSearch(baseSDKRequest, bridgeCallback);
                    }
                });
                break;
            // The device list request class is BluetoothGetSearchDevices, which has no Request
            // suffix; keep the name as it stands when editing imports.
            case "phone.bluetooth.getDevices":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothGetSearchDevices>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothGetSearchDevices request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothGetSearchDevices baseSDKRequest, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getBluetoothDevices(baseSDKRequest, bridgeCallback);
                    }
                });
                break;
            // connect and disconnect use their own request classes and separate keys. A disconnect
            // call does not replace a stored connect callback.
            case "phone.bluetooth.connect":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothConnectRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothConnectRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothConnectRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return connectBluetooth(request, bridgeCallback);
                    }
                });
                break;
            case "phone.bluetooth.disconnect":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothDisconnectRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothDisconnectRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothDisconnectRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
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
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return onConnectStatusChange(baseSDKRequest, bridgeCallback);
                    }
                });

                break;
            case "phone.bluetooth.getServices":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothGetServiceRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothGetServiceRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothGetServiceRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getBluetoothServices(request, bridgeCallback);
                    }
                });
                break;
            // Services and characteristics are looked up by separate names with separate request
            // classes. Each result returns through its own stored callback.
            case "phone.bluetooth.getCharacteristics":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothGetCharacteristicsRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothGetCharacteristicsRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothGetCharacteristicsRequest request, BridgeCallback bridgeCallback) {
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
                    public BaseSDKResult invoke(BluetoothWriteCharacteristicsRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothWriteCharacteristicsRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return writeBluetoothCharacteristic(request, bridgeCallback);
                    }
                });
                break;
            case "phone.bluetooth.readCharacteristic":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothReadCharacteristicsRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothReadCharacteristicsRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothReadCharacteristicsRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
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
                    public BaseSDKResult invoke(BluetoothNotifyCharacteristicsRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothNotifyCharacteristicsRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return notifyBluetoothCharacteristic(request, bridgeCallback);
                    }
                });
                break;
            // Like onConnectStatusChange, only the latest callback for this name is kept; a later
            // subscription replaces the earlier one in callbacks.
            case "phone.bluetooth.onCharacteristicChange":
                webView.registerHandler(method, new BridgeMethodHandler<BluetoothObserverCharacteristicsRequest>() {
                    @Override
                    public BaseSDKResult invoke(BluetoothObserverCharacteristicsRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(BluetoothObserverCharacteristicsRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return onCharacteristicChange(request, bridgeCallback);
                    }
                });
                break;
            // Beacon start and stop use different request classes (IBeaconStartSearchRequest and
            // DeviceSDKEventRequest) and different keys. Stopping does not replace the callback
            // stored by start.
            case "phone.ibeacon.startSearch":
                webView.registerHandler(method, new BridgeMethodHandler<IBeaconStartSearchRequest>() {
                    @Override
                    public BaseSDKResult invoke(IBeaconStartSearchRequest baseSDKRequest, BridgeCallback bridgeCallback) {
                        return handle(baseSDKRequest, bridgeCallback);
                    }

                    public BaseSDKResult handle(IBeaconStartSearchRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return startBeaconSearch(request, bridgeCallback);
                    }
                });
                break;
            case "phone.ibeacon.stopSearch":
                webView.registerHandler(method, new BridgeMethodHandler<DeviceSDKEventRequest>() {
                    @Override
                    public BaseSDKResult invoke(DeviceSDKEventRequest baseSDKRequest, BridgeCallback bridgeCallback) {
                        return handle(baseSDKRequest, bridgeCallback);
                    }

                    public BaseSDKResult handle(DeviceSDKEventRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return stopBeaconSearch(request, bridgeCallback);
                    }
                });
                break;
            // The beacon list carries no request fields and goes to getBeaconList.
            case "phone.ibeacon.getDevices":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getBeaconList(baseSDKRequest, bridgeCallback);
                    }
                });
                break;
            // Also skips callbacks.put. getWifiList gets the callback only as an argument.
            case "phone.info.getWifiLists":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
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
                    public BaseSDKResult invoke(PickFilesRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(PickFilesRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return pickFiles(request, bridgeCallback);
                    }
                });
                break;
            case "media.file.preview":
                webView.registerHandler(method, new BridgeMethodHandler<FilePreviewRequest>() {
                    @Override
                    public BaseSDKResult invoke(FilePreviewRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(FilePreviewRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return previewFile(request, bridgeCallback);
                    }
                });
                break;
            // Saving to disk takes NetDiskSaveRequest and goes to saveToNetDisk. It is separate
            // from "eplus.disk.choose" in both request class and key.
            case "eplus.disk.save":
                webView.registerHandler(method, new BridgeMethodHandler<NetDiskSaveRequest>() {
                    @Override
                    public BaseSDKResult invoke(NetDiskSaveRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(NetDiskSaveRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return saveToNetDisk(request, bridgeCallback);
                    }
                });
                break;
            // The script name is logout, but the target is exitApp.
            case "eplus.user.logout":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return exitApp(request, bridgeCallback);
                    }
                });
                break;
            // print takes FilePrintCallBackRequest and goes to handlePrintCallback. It is distinct
            // from "media.file.localPrint", which uses LocalPrintRequest and printLocalFile.
            case "media.file.print":
                webView.registerHandler(method, new BridgeMethodHandler<FilePrintCallBackRequest>() {
                    @Override
                    public BaseSDKResult invoke(FilePrintCallBackRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(FilePrintCallBackRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return handlePrintCallback(request, bridgeCallback);
                    }
                });
                break;
            // The script name is app.from, but the target is getScanData.
            case "eplus.app.from":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getScanData(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.getUserInfo":
                webView.registerHandler(method, new BridgeMethodHandler<GetUserInfoListRequest>() {
                    @Override
                    public BaseSDKResult invoke(GetUserInfoListRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(GetUserInfoListRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getUserInfoList(request, bridgeCallback);
                    }
                });
                break;
            case "tool.miniprogram.launch":
                webView.registerHandler(method, new BridgeMethodHandler<MiniProgramLaunchRequest>() {
                    @Override
                    public BaseSDKResult invoke(MiniProgramLaunchRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(MiniProgramLaunchRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return launchMiniProgram(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.device.remove":
                webView.registerHandler(method, new BridgeMethodHandler<DeleteDeviceRequest>() {
                    @Override
                    public BaseSDKResult invoke(DeleteDeviceRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(DeleteDeviceRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return deleteDevice(request, bridgeCallback);
                    }
                });
                break;
            // appstore.launch goes to openCloudApp, while getCloudApp goes to getCloudApps. Both
            // carry no request fields.
            case "tool.appstore.launch":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return openCloudApp(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.getCloudApp":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return getCloudApps(request, bridgeCallback);
                    }
                });
                break;
            case "media.file.openWithOtherApp":
                webView.registerHandler(method, new BridgeMethodHandler<OpenWithOtherAppRequest>() {
                    @Override
                    public BaseSDKResult invoke(OpenWithOtherAppRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OpenWithOtherAppRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return openWithOtherApp(request, bridgeCallback);
                    }
                });
                break;
            case "eplus.organization.open":
                webView.registerHandler(method, new BridgeMethodHandler<OrganizationOpenRequest>() {
                    @Override
                    public BaseSDKResult invoke(OrganizationOpenRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(OrganizationOpenRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return openOrganization(request, bridgeCallback);
                    }
                });
                break;
            // Plain text input takes UiInputPlainRequest and goes to inputPlain.
            case "ui.input.plain":
                webView.registerHandler(method, new BridgeMethodHandler<UiInputPlainRequest>() {
                    @Override
                    public BaseSDKResult invoke(UiInputPlainRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(UiInputPlainRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return inputPlain(request, bridgeCallback);
                    }
                });
                break;
            // The setting name carries no request fields and goes to setAppSetting.
            case "eplus.app.setting":
                webView.registerHandler(method, new BridgeMethodHandler<BaseSDKRequest>() {
                    @Override
                    public BaseSDKResult invoke(BaseSDKRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return setAppSetting(request, bridgeCallback);
                    }
                });
                break;
            case "media.file.open":
                webView.registerHandler(method, new BridgeMethodHandler<FileOpenRequest>() {
                    @Override
                    public BaseSDKResult invoke(FileOpenRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(FileOpenRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return openFile(request, bridgeCallback);
                    }
                });
                break;
            case "media.file.remove":
                webView.registerHandler(method, new BridgeMethodHandler<FileRemoveRequest>() {
                    @Override
                    public BaseSDKResult invoke(FileRemoveRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(FileRemoveRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
                        return removeFile(request, bridgeCallback);
                    }
                });
                break;
            case "media.file.localPrint":
                webView.registerHandler(method, new BridgeMethodHandler<LocalPrintRequest>() {
                    @Override
                    public BaseSDKResult invoke(LocalPrintRequest request, BridgeCallback bridgeCallback) {
                        return handle(request, bridgeCallback);
                    }

                    public BaseSDKResult handle(LocalPrintRequest request, BridgeCallback bridgeCallback) {
                        callbacks.put(method, bridgeCallback);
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

}
