/*
 * Pairs two interfaces for file features. UploadView lists the requests a caller can make:
 * uploads, listings, folder actions, sharing, delete and info. FileView lists the callbacks that
 * deliver their results and errors. FileView extends BaseMvpView, while UploadView stands alone.
 * Results and errors are reported per operation, and the upload callbacks echo back the request,
 * path and action they belong to.
 */
package app.view2;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.comm.entity.file.PreviewFileProperty;
import com.valvotra.app.comm.entity.netdisk.WpsNetDiskModel;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.jsbridge.entity.request.FileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.PublicFileUploadRequest;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.PartMap;

public interface FileContract {
    interface FileView extends BaseMvpView {
        void onError2(ExceptionHandler.GivenMessageException e);

        /**
         * Carries a numeric code and a message instead of a wrapped exception, unlike onError2.
         */
        void onCodeError(int code, String errorMessage);

        void showPreview(PreviewFileProperty preview, boolean scanQr);

        void showWpsNetDisk(WpsNetDiskModel content);

        void onPublicUploadSuccess(PublicFileUploadRequest publicFileUploadRequest, FileInfo fileInfo);

        /**
         * filePath, the request and the action are echoed back so the view can match each result
         * to the upload that produced it.
         */
        void onUploadResult(String filePath, FileUploadRequest fileUploadRequest, int action);

        void onUploadDone(final String filePath, FileUploadRequest fileUploadRequest, int action, final Map<String, Object> resultBean, JsonObject args);

        void onRequestSuccess(final Map<String, Object> resultBean, int action, JsonObject args, String url);

        void showGroupUserDetail(GroupUserDetailModel content);

        void onFormSubmitted(Map<String, Object> resultBean);

        void showGroupDetail(GroupDetailModel content);

        void showGroupUsers(List<GroupUserModel> contentCount);

        void onPreviewError(ExceptionHandler.GivenMessageException e);

        void onRenameError(ExceptionHandler.GivenMessageException e);

        void onMoveError(ExceptionHandler.GivenMessageException e);

        void onCreateError(ExceptionHandler.GivenMessageException e);

        void onLoadError(ExceptionHandler.GivenMessageException e);

        /**
         * Takes the PublicFileUploadRequest just as onPublicUploadSuccess does, so both outcomes
         * can be tied to the request they concern.
         */
        void onPublicUploadError(PublicFileUploadRequest publicFileUploadRequest, ExceptionHandler.GivenMessageException e);

        /**
         * The organisation lookup (UploadView.deleteFile) failed. Views that answer it like the
         * other lookups leave it to onLoadError.
         */
        default void onDeleteError(ExceptionHandler.GivenMessageException e) {
            // Because of the default body, implementers override this only when delete failures
            // need handling apart from onLoadError.
            onLoadError(e);
        }
    }

    interface UploadView {
        void uploadFile(String itemPath,
                         String action,
                         Map<String, String> selectedFilePaths,
                         Map<String, Object> args,
                         int isUnCompress,
                         String pForm);

        void uploadFileWithParts(String itemPath, Map<String, String> selectedFilePaths, @PartMap Map<String, RequestBody> params, MultipartBody.Part file, String action, FileUploadRequest publicFileUploadRequest);

        void requestFileList(Map<String, Object> dataRequest);

        void requestFileDetail(Map<String, Object> fileRequest);

        void requestFolder(String fileName, String id, String action, Map<String, Object> queryMap);

        void setFileShared(String id, String action, boolean editFileNameChanged);

        void deleteFile(String id);

        void getFileInfo(String id);

        /**
         * Its request object is of the same type that onPublicUploadSuccess and
         * onPublicUploadError receive.
         */
        void uploadPublicFile(PublicFileUploadRequest publicFileUploadRequest, Map<String, RequestBody> params, MultipartBody.Part file);
    }
}
