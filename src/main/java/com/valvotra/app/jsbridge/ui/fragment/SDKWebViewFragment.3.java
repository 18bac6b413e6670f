package com.valvotra.app.jsbridge.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import com.valvotra.app.access.ibeacon.BeaconManager;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.deiui.feedback.dialog.DeiUiDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DeiUiEditDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.deiui.feedback.dialog.EditDialogHelper;
import com.valvotra.app.http.model.UpLoadProgressListener;
import com.valvotra.app.http.model.UploadFileRequestBody;
import com.valvotra.app.jsbridge.JsBridgeHandler;
import com.valvotra.app.jsbridge.R;
import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import com.valvotra.app.jsbridge.entity.request.BaseSDKRequest;
import com.valvotra.app.jsbridge.entity.request.DialogChooseRequest;
import com.valvotra.app.jsbridge.entity.request.FileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.ImageBase64Request;
import com.valvotra.app.jsbridge.entity.request.ImagePreviewRequest;
import com.valvotra.app.jsbridge.entity.request.ImageSaveRequest;
import com.valvotra.app.jsbridge.entity.request.NotificationStatusRequest;
import com.valvotra.app.jsbridge.entity.request.PhoneBrowserExtra;
import com.valvotra.app.jsbridge.entity.result.AppSettingResult;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;
import com.valvotra.app.jsbridge.entity.result.DialogChooseResult;
import com.valvotra.app.jsbridge.entity.result.FileUploadProgressResult;
import com.valvotra.app.jsbridge.entity.result.ImageBase64Result;
import com.valvotra.app.jsbridge.main.BridgeWebView;
import com.valvotra.app.jsbridge.main.BridgeCallback;
import com.valvotra.app.jsbridge.ui.activity.PhotoBrowserActivity;
import com.valvotra.app.tools.utils.SystemUtil;
import com.valvotra.app.tools.utils.ImageUtil;
import com.valvotra.app.tools.utils.PermissionsUtil;
import com.valvotra.app.commom.utils.tool.media.FileUtil;
import com.valvotra.app.http.utils.FormDataUtil;
import com.valvotra.app.http.utils.HttpDownloader;
import com.valvotra.app.http.utils.JsonUtils;
import com.valvotra.app.uikit.view.kprogresshud.SpinView;
import com.orhanobut.logger.Logger;
import utils.Base64Util;
import utils.PermissionChecker;
import utils.UriUtil;
import app.presenter3.FileOperationPresenter;
import app.view2.FileContract;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jd.ab_2;
import jd.ad_2;
import jd.ae_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SDKWebViewFragment extends BaseFragment implements BeaconManager.BeaconListener, JsBridgeHandler, FileContract.FileView {

    protected BridgeWebView webView;
    private HashMap<String, BridgeCallback> callbacks;
    private DeiUiDialogFragment progressDialog;
    private String saveDir;
    private ResultCallback resultCallback;


    public interface ResultCallback {
        void onSuccess(String s);

        void onError(int resultCode, String failMessage);
    }

    public void sendCallback(String key, BaseSDKResult baseSDKResult) {
        if (webView == null) {
            return;
        }
        Log.i("SDKWebViewFragment", "call back registerMethod=" + key + ",result=" + JsonUtils.toJson(baseSDKResult));
        if (callbacks.containsKey(key))
            callbacks.get(key).onData(JsonUtils.toJson(baseSDKResult));
    }

    public void callHandler(final String registerKey, BaseSDKResult baseSDKResult) {
        if (webView == null) {
            return;
        }
        Logger.i("call handler registerKey=" + registerKey + ",result=" + JsonUtils.toJson(baseSDKResult));
        webView.a(registerKey, JsonUtils.toJson(baseSDKResult), new com.valvotra.app.jsbridge.main.BridgeCallback() {
            @Override
            public void onData(String data) {
                Logger.i("data:" + data);
            }
        });
    }

    public void sendCallback(String key, BaseSDKResult baseSDKResult, ResultCallback resultCallback) {
        if (webView == null) {
            return;
        }
        Logger.i("call handler registerKey=" + key + ",result=" + JsonUtils.toJson(baseSDKResult));
        webView.a(key, JsonUtils.toJson(baseSDKResult), new com.valvotra.app.jsbridge.main.BridgeCallback() {
            @Override
            public void onData(String data) {
                Logger.i("data:" + data);
            }
        });
        this.resultCallback = resultCallback;
    }




    @Override
    public BaseSDKResult getAppSetting(BaseSDKRequest baseSDKRequest, com.valvotra.app.jsbridge.main.BridgeCallback callback) {
        boolean opened = PermissionChecker.isEnabled();
        boolean isBlueToothOpened = com.clj.fastble.a_2.nA().nP();
        boolean isGPSOpened = SystemUtil.isGpsOpened(mContentActivity);
        String bluetoothState = "denied";
        if (PermissionsUtil.hasPermissions(mContentActivity, PermissionsUtil.BLUETOOTH_PERMISSIONS)) {
            bluetoothState = "authorized";
        }
        BaseSDKResult<AppSettingResult.AppSetting> result = new AppSettingResult();
        result.setData(new AppSettingResult.AppSetting(opened, isBlueToothOpened, isGPSOpened, bluetoothState));
        return result;
    }

    @Override
    public BaseSDKResult showNotificationStatus(NotificationStatusRequest notificationStatusRequest, BridgeCallback callback) {
        if (notificationStatusRequest != null) {
            Double duration = notificationStatusRequest.getDuration();
            String msg = notificationStatusRequest.getText();
            String status = notificationStatusRequest.getType();
            switch (status) {
                case "loading":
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

    @Override
    public BaseSDKResult showDialogChoose(final DialogChooseRequest dialogChooseRequest, BridgeCallback callback) {
        if (dialogChooseRequest != null) {
            final String type = dialogChooseRequest.getType();
            String title = dialogChooseRequest.getTitle();
            String content = dialogChooseRequest.getContent();
            final BaseSDKResult<DialogChooseResult.DialogChooseResultData> dialogResult = new DialogChooseResult();
            switch (type) {
                case "alert":
                    DialogHelper.INSTANCE.createAlertDialog(mContentActivity, title, content, dialogChooseRequest.getConfirm_text(), false, new View.OnClickListener() {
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
                    DeiUiEditDialogFragment editDialogFragment = EditDialogHelper.INSTANCE.createEditDialog(mContentActivity, title, dialogChooseRequest.getInput_placeholder(), dialogChooseRequest.getConfirm_text(),
                            dialogChooseRequest.getCancel_text(), false, new EditDialogHelper.EditDialogListener() {
                                @Override
                                public void onCancel() {
                                    dialogResult.setData(new DialogChooseResult.DialogChooseResultData(false, true));
                                    sendCallback("ui.notification.modal", dialogResult);
                                }

                                @Override
                                public void onInputConfirm(@mw.e_2 String inputText) {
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
        return null;
    }

    @Override
    public BaseSDKResult previewImages(ImagePreviewRequest imagePreview, BridgeCallback callback) {
        BaseSDKResult result = null;
        if (imagePreview != null) {
            PhoneBrowserExtra phoneBrowserExtra = new PhoneBrowserExtra();
            final List<String> urls = imagePreview.getUrls();
            if (urls == null || urls.isEmpty()) {
                result = new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
            } else {

                List<String> requestImageUrls = new ArrayList<>();

                for (String url : urls) {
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

    @Override
    public BaseSDKResult getImageBase64(ImageBase64Request imageBase64, BridgeCallback callback) {
        if (!TextUtils.isEmpty(imageBase64.getFile_path())) {
            String path = UriUtil.getPath(mContentActivity, Uri.parse(imageBase64.getFile_path()));
            ImageUtil.loadImage(mContentActivity, TextUtils.isEmpty(path) ? imageBase64.getFile_path() : path, new ImageUtil.LoadCallback() {
                @Override
                public void onFileReady(Uri uri) {
                    InputStream is = ImageUtil.openStream(uri.getPath());
                    byte[] pic = new byte[(int) new File(uri.getPath()).length()];
                    try {
                        is.read(pic, 0, pic.length);
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        callHandler("media.image.base64", new BaseSDKResult(JsSDKResultCode.OVAL_ERROR));
                    }
                    String picBase64Str = new String(Base64.encode(pic, Base64.DEFAULT));
                    BaseSDKResult<ImageBase64Result.ImageBase64> result = new ImageBase64Result();
                    result.setData(new ImageBase64Result.ImageBase64(picBase64Str));
                    callHandler("media.image.base64", result);
                }

                @Override
                public void onFailed() {

                }
            });
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
        return null;
    }


    @SuppressLint("CheckResult")
    @Override
    public BaseSDKResult saveImage(ImageSaveRequest imageSaveRequest, BridgeCallback callback) {
        if (!TextUtils.isEmpty(imageSaveRequest.getUrl())) {
            FileUtil.createDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/photos/");

            final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/photos/";
            new HttpDownloader().downloadBytes(imageSaveRequest.getUrl())
                    .subscribeOn(kf.b_2.abV())
                    .observeOn(jf.a_2.Xp())
                    .subscribeWith(new kb.e_2<byte[]>() {
                        @Override
                        public void onComplete() {
                            callHandler("media.image.save", BaseSDKResult.getInstance());
                        }

                        @Override
                        public void onError(Throwable e) {
                            callHandler("media.image.save", new BaseSDKResult(JsSDKResultCode.OVAL_ERROR));
                        }

                        @Override
                        public void onNext(byte[] bytes) {
                            saveBytes(bytes);
                        }

                        public void saveBytes(byte[] bis) {
                            StringBuilder photoName = new StringBuilder();
                            photoName.append("photos_").append(System.currentTimeMillis()).append(".jpg");
                            ImageUtil.saveImage(mContentActivity, bis, dirPath, photoName.toString());
                        }
                    });

            return null;
        }
        return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
    }


    @Override
    public BaseSDKResult uploadFile(final FileUploadRequest request, BridgeCallback callback) {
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

        ab_2.create(new ae_2<Object>() {
            @Override
            public void a(ad_2<Object> emitter) throws Exception {
                for (final String filePath : request.getFiles()) {
                    if (FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_1) || FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_2)
                            || FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_3) || FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_4)
                            || FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_5) || FileUtil.isFileType(filePath, FileUtil.FILE_TYPE_6)) {


                        String fileName = FileUtil.getFileName(filePath);

                        if (!filePath.equals(saveDir + fileName)) {
                            FileUtil.copyFile(filePath, saveDir + fileName);
                        }
                    }
                }
            }
        }).subscribeOn(kf.b_2.abV())
                .observeOn(jf.a_2.Xp())
                .subscribe(new kb.e_2<Object>() {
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

        if (request.getFiles().size() == 1) {
            final int[] i = {0};
            if (request.isShow_progress()) {
                showUploadDialog(request, false);
            }

            UpLoadProgressListener listener = new UpLoadProgressListener() {

                @Override
                public void onProgress(int progress, String path) {
                }

                @Override
                public void onDetailProgress(long percent, long completeSize, long allSize, String path) {

                    int progress = (int) (((double) completeSize / allSize) * 100);

                    if (!request.isShow_progress()) {
                        Log.e("cxp", progress + "");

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
                        progressDialog.setProgress(progress);

                        if (progress == 100 && progressDialog != null && progressDialog.isVisible()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            };

            RequestBody requestFile = new UploadFileRequestBody(new File(request.getFiles().get(0)), listener, request.getFiles().get(0));
            //这里表示服务器会被接受的参数字段名
            MultipartBody.Part body = MultipartBody.Part.createFormData(request.getName(), request.getFiles().get(0), requestFile);
            Map<String, RequestBody> map = FormDataUtil.toRequestBodyMap(request.getForm_data());
            ((FileOperationPresenter) presenter).uploadFile(request.getUrl(), request.getHeader(), map, body, request.getFiles().get(0), request);
        } else {
            if (request.isShow_progress()) {
                showUploadDialog(request, true);
            }

            for (String url : request.getFiles()) {
                MultipartBody.Part body = FormDataUtil.createPart(request.getName(), url);

                Map<String, RequestBody> map = FormDataUtil.toRequestBodyMap(request.getForm_data());
                ((FileOperationPresenter) presenter).uploadFile(request.getUrl(), request.getHeader(), map, body, url, request);

            }
        }

        return null;
    }

};
