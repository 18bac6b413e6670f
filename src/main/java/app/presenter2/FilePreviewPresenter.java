/*
 * Presenter that uploads a multipart file and loads preview properties, passing each typed result
 * or any failure to a FilePreviewView. The upload goes through its own FileApi instance from
 * RetrofitManager, while the preview uses the inherited api. Both subscriptions are handed to the
 * base class's addDisposable.
 */
package app.presenter2;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.comm.entity.file.PreviewFileProperty;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.FileApi;
import contract.FilePreviewView;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FilePreviewPresenter extends BasePresenter<FileApi, FilePreviewView> {

    /**
     * A second FileApi built with the flag true when the field is initialised. Only uploadFile
     * uses it; loadPreview calls the inherited api instead.
     */
    private FileApi fileApi = RetrofitManager.getInstance().createService(FileApi.class, true);

    public FilePreviewPresenter(Context context) {
        super(context);
    }

    /**
     * 文件上传
     */
    public void uploadFile(Map<String, RequestBody> params, MultipartBody.Part multipartFiles) {
        addDisposable(fileApi.uploadFile(params, multipartFiles)
                .compose(lifecycleTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(), false) {
                    @Override
                    public void onNext(Object object) {
                        // The raw ExitAppSubscriber hands onNext a plain Object, so it is cast to
                        // FileInfo. A response of another type would throw ClassCastException
                        // here.
                        handleFileInfo((FileInfo) object);
                    }

                    public void handleFileInfo(FileInfo info) {
                        if (getView() != null) {
                            getView().onFileUploaded(info);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        // Every error goes to onRequestFailed when a view is attached, and the
                        // method returns false either way.
                        if (getView() != null) {
                            getView().onRequestFailed(exception);
                        }
                        return false;
                    }
                }));
    }

    /**
     * 文件预览
     */
    public void loadPreview(String fileId, String meetingKey) {
        // Requests preview data for a file id and a meeting key. The emitted Object is cast to
        // PreviewFileProperty before onPreviewLoaded is called.
        addDisposable(api.previewExternalFile(fileId, meetingKey)
                .compose(lifecycleTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(), false) {
                    @Override
                    public void onNext(Object object) {
                        handlePreviewProperty((PreviewFileProperty) object);
                    }

                    public void handlePreviewProperty(PreviewFileProperty property) {
                        if (getView() != null) {
                            getView().onPreviewLoaded(property);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            getView().onRequestFailed(exception);
                        }
                        return false;
                    }
                }));
    }
}
