package com.valvotra.app.jsbridge.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import androidx.core.content.FileProvider;
import com.clj.fastble.BleManager;
import com.valvotra.app.access.ibeacon.Beacon;
import com.valvotra.app.access.ibeacon.BeaconManager;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.enums.FileTypeEnum;
import com.valvotra.app.comm.entity.enums.OrgPropEnum;
import com.valvotra.app.comm.router.IRouterCompanyProvider;
import com.valvotra.app.comm.router.IRouterExternalProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.commom.utils.tool.media.FileInfoUtil;
import com.valvotra.app.commom.utils.tool.media.FileUtil;
import com.valvotra.app.jsbridge.JsBridgeHandler;
import com.valvotra.app.jsbridge.entity.SDKWebViewRequestData;
import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import com.valvotra.app.jsbridge.entity.request.BaseSDKRequest;
import com.valvotra.app.jsbridge.entity.request.FileOpenRequest;
import com.valvotra.app.jsbridge.entity.request.FilePreviewRequest;
import com.valvotra.app.jsbridge.entity.request.FileRemoveRequest;
import com.valvotra.app.jsbridge.entity.request.IBeaconStartSearchRequest;
import com.valvotra.app.jsbridge.entity.request.OpenUrlRequest;
import com.valvotra.app.jsbridge.entity.request.OpenWithOtherAppRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationOpenRequest;
import com.valvotra.app.jsbridge.entity.request.StorageSetRequest;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;
import com.valvotra.app.jsbridge.entity.result.GetPageInfoResult;
import com.valvotra.app.jsbridge.entity.result.IBeaconGetListResult;
import com.valvotra.app.jsbridge.entity.result.StorageGetInfoResult;
import com.valvotra.app.jsbridge.main.BridgeCallback;
import com.valvotra.app.tools.utils.PermissionsUtil;
import com.valvotra.app.tools.utils.UriRouter;
import com.valvotra.app.uikit.utils.ProgressUtil;
import com.orhanobut.logger.Logger;

import app.view2.FileContract;
import app.dao.group.GroupDaoManager;
import app.download.DownloadApi;
import observers.Disposable;
import app.presenter3.FileOperationPresenter;
import schedulers.IoScheduler;
import session.UserSession;
import stream.ByteSource;
import common.util.PrefsUtils;
import common.util.XmlMapReader;
import xml.DocumentReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import functions.FlatMapFunction;
import okhttp3.ResponseBody;

import org.dom4j.DocumentException;

public class SDKWebViewFragment extends BaseFragment implements BeaconManager.BeaconListener, JsBridgeHandler, FileContract.FileView {

    protected SDKWebViewRequestData requestData;

    private boolean fragmentVisible;
    private long connectStartTime;
    private int beaconInterval;
    private List<IBeaconGetListResult.IBeaconData> beaconList;

    private String scanDataKey;

    @Override
    public BaseSDKResult openWithOtherApp(OpenWithOtherAppRequest request, BridgeCallback callback) {
        if (request == null || TextUtils.isEmpty(request.getUrl()))
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        String saveFileStr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/files/" + request.getName();
        DownloadApi.getInstance().download(request.getUrl()).map(new FlatMapFunction<ResponseBody, ByteSource>() {
            @Override
            public ByteSource apply(ResponseBody responseBody) throws Exception {
                return responseBody.source();
            }
        }).subscribeOn(IoScheduler.io()).observeOn(IoScheduler.io()).subscribe(new Disposable<ByteSource>() {
            @Override
            public void onNext(ByteSource buffer) {
                saveResponse(buffer);
            }

            @Override
            protected void onStart() {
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
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContentActivity, mContentActivity.getPackageName() + ".FileProvider", new File(saveFileStr)));
                        mContentActivity.startActivity(Intent.createChooser(shareIntent, "分享文件"));
                    }
                });
            }

            /**
             * 写入到文件
             * @param source
             */
            public void saveResponse(ByteSource source) {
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

    @Override
    public BaseSDKResult openOrganization(OrganizationOpenRequest request, BridgeCallback callback) {
        if (request.getType().equals("user")) {
            RouterHelper.getProvider(IRouterCompanyProvider.class).openUserPage();
            return BaseSDKResult.getInstance();
        } else if (request.getType().equals("structure")) {
            GroupDetailModel groupDetailModel = GroupDaoManager.getInstance().getGroupDetailDao().getGroupDetail(UserSession.getUserId(mContentActivity));
            boolean enableStructure = groupDetailModel.getOrg_ext_prop() != null && groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.STRUCTURE_ENABLED.getKey()) != null && groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.STRUCTURE_ENABLED.getKey()).toString().equalsIgnoreCase("true");
            if (enableStructure)  //启用部门架构
                RouterHelper.getProvider(IRouterCompanyProvider.class).openStructurePage(false);
            else
                RouterHelper.getProvider(IRouterCompanyProvider.class).openOrgPage();
        }
        return null;
    }

    @Override
    public BaseSDKResult setStorage(StorageSetRequest request, BridgeCallback callback) {
        if (TextUtils.isEmpty(scanDataKey) || TextUtils.isEmpty(request.getKey()) || TextUtils.isEmpty(request.getData())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        } else {
            String key = UserSession.getCompanyId(mContentActivity) + "_" + UserSession.getUserId(mContentActivity) + "_" + scanDataKey;
            double fileSize = FileInfoUtil.getFileSize(mContentActivity.getFilesDir() + "/app/" + key + "/" + key + ".xml", 2);
            if (fileSize < 1024 * 10) {
                boolean result = PrefsUtils.putString2(mContentActivity, key, request.getKey(), request.getData());
                return result ? BaseSDKResult.getInstance() : new BaseSDKResult<>(JsSDKResultCode.UNKNOWN_ERROR);
            } else {
                return new BaseSDKResult<>(JsSDKResultCode.FILE_MANAGERNO_STORAGE_SPACE_MAX);
            }

        }
    }

    @Override
    public BaseSDKResult getStorage(StorageSetRequest request, BridgeCallback callback) {
        if (TextUtils.isEmpty(scanDataKey) || TextUtils.isEmpty(request.getKey())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        } else {
            String key = UserSession.getCompanyId(mContentActivity) + "_" + UserSession.getUserId(mContentActivity) + "_" + scanDataKey;
            String value = PrefsUtils.getString2(mContentActivity, key, request.getKey(), "");
            return new BaseSDKResult<>(value);
        }
    }

    @Override
    public BaseSDKResult getStorageInfo(StorageSetRequest request, BridgeCallback callback) {
        if (TextUtils.isEmpty(scanDataKey)) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        } else {
            String key = UserSession.getCompanyId(mContentActivity) + "_" + UserSession.getUserId(mContentActivity) + "_" + scanDataKey;
            String filePath = mContentActivity.getFilesDir() + "/" + key + "/" + key + ".xml";

            try {
                Set<String> keySet = XmlMapReader.read(new DocumentReader().read(new File(filePath))).keySet();
                StorageGetInfoResult result = new StorageGetInfoResult();
                result.setData(new StorageGetInfoResult.StorageGetInfoResultData(FileInfoUtil.getFileSize(filePath, 2) + "", "1024 * 10", keySet));
                return result;
            } catch (DocumentException e) {
                e.printStackTrace();
                return new BaseSDKResult<>(JsSDKResultCode.UNKNOWN_ERROR);
            }
        }
    }

    @Override
    public BaseSDKResult removeStorage(StorageSetRequest request, BridgeCallback callback) {
        if (TextUtils.isEmpty(scanDataKey) || TextUtils.isEmpty(request.getKey())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        } else {
            String key = UserSession.getCompanyId(mContentActivity) + "_" + UserSession.getUserId(mContentActivity) + "_" + scanDataKey;
            boolean result = PrefsUtils.remove2(mContentActivity, key, request.getKey());
            return result ? BaseSDKResult.getInstance() : new BaseSDKResult<>(JsSDKResultCode.UNKNOWN_ERROR);
        }
    }

    @Override
    public BaseSDKResult clearStorage(StorageSetRequest request, BridgeCallback callback) {
        if (TextUtils.isEmpty(scanDataKey)) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        } else {
            String key = UserSession.getCompanyId(mContentActivity) + "_" + UserSession.getUserId(mContentActivity) + "_" + scanDataKey;
            String filePath = mContentActivity.getFilesDir() + "/" + key;
            FileUtil.deleteDirectory(new File(filePath));
            return BaseSDKResult.getInstance();
        }
    }

    @Override
    public BaseSDKResult openUrl(OpenUrlRequest request, BridgeCallback callback) {

        if (request.isOpen_browser()) {
            Uri uri = Uri.parse(request.getUrl());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        } else {
            if (request.getUrl().startsWith("delieplus://app")) {
                UriRouter.dispatchAppLink(mContentActivity, request.getUrl(),false);
            } else {
                String url = null;
                if (request.getUrl().startsWith("/")) {
                    url = "file:///" + requestData.getLocalHtmlRootPath() + request.getUrl();
                } else {
                    url = request.getUrl();
                }

                if(requestData != null){
                    RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openWebPage(url, false, scanDataKey, requestData.getDeviceSn(), requestData.getDeviceName(), requestData.getLocalHtmlRootPath(), request.isFullscreen());
                }else{
                    RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openWebPage(url, false, "", "","","",request.isFullscreen());
                }
            }
        }
        return BaseSDKResult.getInstance();

    }

    @Override
    public BaseSDKResult startBeaconSearch(IBeaconStartSearchRequest request, BridgeCallback callback) {
        if (!BleManager.getInstance().isSupportBle())
            return new BaseSDKResult<>(JsSDKResultCode.IBEACON_BLUETOOTH_NOT_SUPPORT);
        if (!BleManager.getInstance().isBlueEnable())
            return new BaseSDKResult<>(JsSDKResultCode.IBEACON_BLUETOOTH_NOT_INIT_FAIL);
        beaconInterval = request.getInterval();
        BeaconManager.init(BeaconManager.builder(mContentActivity).build());
        if (PermissionsUtil.requestCoarseLocationPermissionCode14(this)) {
            beaconList = new ArrayList<>();
            BeaconManager.getInstance().addListener(this);
            BeaconManager.getInstance().addBeacon(Beacon.newBuilder().setUuid(UUID.randomUUID()).setMajor(1).setMinor(1).build());
        }
        return null;
    }

    @Override
    public BaseSDKResult stopBeaconSearch(BaseSDKRequest request, BridgeCallback callback) {
        connectStartTime = 0;
        if (!BleManager.getInstance().isSupportBle())
            return new BaseSDKResult<>(JsSDKResultCode.IBEACON_BLUETOOTH_NOT_SUPPORT);
        if (!BleManager.getInstance().isBlueEnable())
            return new BaseSDKResult<>(JsSDKResultCode.IBEACON_BLUETOOTH_NOT_INIT_FAIL);
        BeaconManager.getInstance().stop();
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult getBeaconList(BaseSDKRequest request, BridgeCallback callback) {
        if (beaconList != null) {
            IBeaconGetListResult result = new IBeaconGetListResult();
            result.setData(beaconList);
            return result;
        } else {
            return new BaseSDKResult<>(JsSDKResultCode.IBEACON_NEED_START_SEARCH);
        }
    }

    @Override
    public BaseSDKResult getPageInfo(BaseSDKRequest request, BridgeCallback callback) {
        GetPageInfoResult result = new GetPageInfoResult();
        result.setData(new GetPageInfoResult.GetPageInfoData(fragmentVisible));
        Logger.i("isFragmentVisible:" + fragmentVisible);
        return result;
    }

    @Override
    public BaseSDKResult previewFile(FilePreviewRequest request, BridgeCallback callback) {
        ((FileOperationPresenter) getPresenter()).previewFile(request.getUrl(), request.getName(), request.getShow_share_btn());
        return null;
    }

    @Override
    public BaseSDKResult openFile(FileOpenRequest request, BridgeCallback callback) {
        if (request == null || request.getFile_paths() == null || request.getFile_paths().size() == 0)
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        if (request.getFile_paths().size() > 1) { //预览多图
            RouterHelper.getProvider(IRouterExternalProvider.class).openFiles("文件预览", 0, request.getFile_paths(), FileTypeEnum.IMAGE, request.getAction());
        } else {
            String filePath = request.getFile_paths().get(0);
            if (!filePath.toLowerCase().startsWith("http")) { //本地文件预览
                if (!FileUtil.fileIsExists(filePath))
                    return new BaseSDKResult<>(JsSDKResultCode.FILE_IS_NOT_EXIST);
                String extension = FileUtil.getFileExtension(filePath);
                FileTypeEnum fileTypeEnum;
                if (extension.toLowerCase().matches("((jpg)|(jpeg)|(png)|(bmp)|(gif)|(webp))")) {
                    fileTypeEnum = FileTypeEnum.IMAGE;
                } else {
                    fileTypeEnum = FileTypeEnum.LOCAL_OFFICE_FILE;
                }
                RouterHelper.getProvider(IRouterExternalProvider.class).openFiles(FileUtil.getFileName(filePath), FileInfoUtil.getFileSize(filePath, 3), request.getFile_paths(), fileTypeEnum, request.getAction());
            } else {
                RouterHelper.getProvider(IRouterExternalProvider.class).openFiles(FileUtil.getFileName(filePath), FileInfoUtil.getFileSize(filePath, 3), request.getFile_paths(), FileTypeEnum.REMOTE_OFFICE_FILE, request.getAction());
            }
        }
        return new BaseSDKResult<>();
    }

    @Override
    public BaseSDKResult removeFile(FileRemoveRequest request, BridgeCallback callback) {
        if (request == null || request.getFile_path() == null || request.getFile_path().isEmpty())
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        FileUtil.deleteFile(new File(request.getFile_path()));
        return new BaseSDKResult<>();
    }

    public interface ResultCallback {

        void onSuccess2(String filePath);

        void onError3(int code, String msg);
    }
}
