package com.valvotra.app.jsbridge.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import app.ble.BluetoothUtil;
import app.bus.RxBus;
import app.view2.FileContract;

import com.valvotra.app.access.ibeacon.Beacon;
import com.valvotra.app.access.ibeacon.BeaconManager;
import com.valvotra.app.access.ibeacon.BeaconScanResult;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.enums.FileTypeEnum;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.comm.entity.file.PreviewFileProperty;
import com.valvotra.app.comm.entity.netdisk.WpsNetDiskModel;
import com.valvotra.app.comm.router.IRouterExternalProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.commom.utils.tool.media.FileInfoUtil;
import com.valvotra.app.commom.utils.tool.media.FileUtil;
import com.valvotra.app.deiui.feedback.dialog.DeiUiDialogFragment;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.jsbridge.JsBridgeHandler;
import com.valvotra.app.jsbridge.R;
import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import com.valvotra.app.jsbridge.entity.request.BaseSDKRequest;
import com.valvotra.app.jsbridge.entity.request.DeviceSetNetworkRequest;
import com.valvotra.app.jsbridge.entity.request.FileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.GoBackRequest;
import com.valvotra.app.jsbridge.entity.request.MethodCheckJsApisRequest;
import com.valvotra.app.jsbridge.entity.request.NavigationSetColorsRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationAddUserRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationSelectDeptRequest;
import com.valvotra.app.jsbridge.entity.request.PickFilesRequest;
import com.valvotra.app.jsbridge.entity.request.PublicFileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.SelectUserRequest;
import com.valvotra.app.jsbridge.entity.request.SetRightRequest;
import com.valvotra.app.jsbridge.entity.request.SetTitleRequest;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;
import com.valvotra.app.jsbridge.entity.result.FileUploadProgressResult;
import com.valvotra.app.jsbridge.entity.result.FileUploadResult;
import com.valvotra.app.jsbridge.entity.result.GetUserInfoListResult;
import com.valvotra.app.jsbridge.entity.result.HttpRequestResult;
import com.valvotra.app.jsbridge.entity.result.IBeaconGetListResult;
import com.valvotra.app.jsbridge.entity.result.NetDiskSaveFileResult;
import com.valvotra.app.jsbridge.entity.result.PublicUploadFileResult;
import com.valvotra.app.jsbridge.main.BridgeCallback;
import com.valvotra.app.jsbridge.ui.activity.DeliWebViewNetDiskActivity;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Turns presenter and beacon callbacks into BaseSDKResult objects and sends them to the page under
 * the bridge method names.
 */
public class SDKWebViewFragment extends BaseFragment implements BeaconManager.BeaconListener, JsBridgeHandler, FileContract.View {
    private Integer aspectRatioX;
    private Integer aspectRatioY;
    private boolean cropEnabled;
    //文件上传附件列表
    private Map<String, List<FileUploadResult.UploadFileData>> uploadTasks;
    private DeiUiDialogFragment progressDialog;
    private List<IBeaconGetListResult.IBeaconData> beaconList;
    /**
     * Time of the last beacon list post, used with beaconInterval to limit how often the list is
     * sent.
     */
    private long connectStartTime;
    private int beaconInterval;

    /**
     * Called once per finished file. Results are gathered per task_id until every file in the
     * request has reported. Progress goes either to the dialog as "content（n/total）" or to the
     * page as a percent event.
     */
    @Override
    public void onUploadDone(String filePath, FileUploadRequest request, int totalSize, Map<String, Object> uploadHeader, JsonObject resultFileInfo) {
        FileUploadResult.UploadFileData fileData = new FileUploadResult.UploadFileData(filePath, resultFileInfo, totalSize, uploadHeader, request.getTask_id());
        List<FileUploadResult.UploadFileData> uploadFileDatas = uploadTasks.get(request.getTask_id());
        if (uploadFileDatas == null) {
            uploadFileDatas = new ArrayList<>();
        }
        uploadFileDatas.add(fileData);
        // Put back because a new list is created when the task had none yet.
        uploadTasks.put(request.getTask_id(), uploadFileDatas);

        if (request != null && request.isShow_progress()) {
            if (progressDialog != null && progressDialog.isVisible()) {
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
        RouterHelper.getProvider(IRouterExternalProvider.class).openFilePreview(fileInfo, fileInfo.getFile_name(), FileInfoUtil.formatFileSize(Long.parseLong(fileInfo.getFile_size()), 3), fileInfo.getFile_url(), fileInfo.getPreview_url(), fileTypeEnum, editable);
        // Success is reported as soon as the preview is requested, not when it closes.
        callHandler("media.file.preview", new BaseSDKResult());

    }

    @Override
    public void onMoveError(ExceptionHandler.GivenMessageException errorDetail) {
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
            callHandler("eplus.disk.save", result);
        }
    }

    @Override
    public void onCreateError(ExceptionHandler.GivenMessageException errorDetail) {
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

    @Override
    public void onLoadError(ExceptionHandler.GivenMessageException errorDetail) {
        callHandler("eplus.organization.getUserInfo", new BaseSDKResult(Integer.parseInt(errorDetail.getCode()), errorDetail.getMessage()));
    }

    @Override
    public void onPublicUploadSuccess(PublicFileUploadRequest selectPhotoRequest, FileInfo fileInfo) {
        PublicUploadFileResult result = new PublicUploadFileResult();
        PublicUploadFileResult.PublicUploadFileInfo data = new PublicUploadFileResult.PublicUploadFileInfo();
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
    public void onBeaconUpdated(Beacon beacon, int rssi) {
        // While beaconList is null, beacon events are ignored and nothing is posted.
        if (beaconList != null) {
            double power = BluetoothUtil.signalStrengthToRatio(rssi);
            // Major, minor, rssi and power are stored as strings, for example major 5 becomes "5".
            IBeaconGetListResult.IBeaconData data = new IBeaconGetListResult.IBeaconData(beacon.getProximityUuid().toString(), beacon.getMajor()+"", beacon.getMinor()+"", rssi+"", power+"");
            // A beacon is identified by uuid, major and minor, all compared as strings. The old
            // entry is removed and the fresh one appended, so the list ends up ordered by last
            // update.
            for (int i = 0; i < beaconList.size(); i++) {
                if (beaconList.get(i).getUuid().equals(data.getUuid()) && beaconList.get(i).getMinor().equals(data.getMinor()) && beaconList.get(i).getMajor().equals(data.getMajor())) {
                    beaconList.remove(i);
                }
            }
            beaconList.add(data);
            postBeaconList();
        }
    }

    @Override
    public void onBeaconLost(Beacon beacon) {
        if (beaconList != null) {
            for (int i = 0; i < beaconList.size(); i++) {
                // These string forms must stay in step with those built in onBeaconUpdated, or
                // lost beacons will not match.
                if (beaconList.get(i).getUuid().equals(beacon.getProximityUuid().toString()) && beaconList.get(i).getMinor().equals(beacon.getMinor()+"") && beaconList.get(i).getMajor().equals(beacon.getMajor()+"")) {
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

    public interface ResultCallback {
        void onSuccess2(String s);

        void onError3(int code, String e);
    }

    private void startCrop(Uri uri) {
        // Each crop clears the flag, so it must be set again before the next crop request.
        cropEnabled = false;

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.cU(true);
        options.cV(false);
        options.lo(ActivityCompat.getColor(getContext(), R.color.deli_main_color));
        options.setStatusBarColor(ActivityCompat.getColor(getContext(), R.color.deli_main_color));
        options.lr(ActivityCompat.getColor(getContext(), R.color.deli_color_white));

        String destinationFileName = "/Deli/photos";
        destinationFileName += "/" + "js_" + new SimpleDateFormat("yyyyMMddhhmmss", Locale.CHINA).format(new Date()) + ".png";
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
     * All handle methods below return null and do nothing. This class acts only on presenter and
     * beacon callbacks.
     */
    @Override
    public BaseSDKResult handlePlainRequest(BaseSDKRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleBasicRequest(BaseSDKRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleGenericRequest(BaseSDKRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleSimpleRequest(BaseSDKRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleRawRequest(BaseSDKRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleDefaultRequest(BaseSDKRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleCommonRequest(BaseSDKRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleStandardRequest(BaseSDKRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleOrdinaryRequest(BaseSDKRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleBareRequest(BaseSDKRequest baseSDKRequest, BridgeCallback bridgeCallback) {
        return null;
    }

    @Override
    public void onFormSubmitted(Map<String, Object> params) {

    }

    @Override
    public listener.SingleClickListener getSingleClickListener() {
        return null;
    }

    @Override
    public void onActionError(ExceptionHandler.GivenMessageException errorDetail) {

    }

    @Override
    public void onScanResult(BeaconScanResult bleScanResponseCallback) {

    }

    @Override
    public BaseSDKResult handleGoBack(GoBackRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleAddOrganizationUser(OrganizationAddUserRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleSelectOrganizationDept(OrganizationSelectDeptRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handlePickFiles(PickFilesRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleSelectUser(SelectUserRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleSetRight(SetRightRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleSetTitle(SetTitleRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleCheckJsApis(MethodCheckJsApisRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleSetNavigationColors(NavigationSetColorsRequest request, BridgeCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult handleDeviceSetNetwork(DeviceSetNetworkRequest request, BridgeCallback callback) {
        return null;
    }
}
