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

/**
 * FileView holds the results shown to a file screen. UploadView holds the operations that screen
 * can start.
 */
public interface FileContract {
    /**
     * Besides the general showError and showError2, each operation has its own error callback:
     * part, rename, move, create, load and public upload.
     */
    interface FileView extends BaseMvpView {
        void showError(ExceptionHandler.GivenMessageException e);

        void showError2(int code, String errorMessage);

        void showPreview(PreviewFileProperty preview, boolean scanQr);

        void showWpsNetDisk(WpsNetDiskModel content);

        void showPublicSuccess(PublicFileUploadRequest publicFileUploadRequest, FileInfo fileInfo);

        /**
         * The path, request and action are passed back so the view can tell which upload the
         * progress belongs to.
         */
        void showProgress(String filePath, FileUploadRequest fileUploadRequest, int action);

        void showSuccess(final String filePath, FileUploadRequest fileUploadRequest, int action, final Map<String, Object> resultBean, JsonObject args);

        /**
         * Unlike showSuccess, this gets no file path or upload request, only the result, action,
         * args and a url.
         */
        void showForceSuccess(final Map<String, Object> resultBean, int action, JsonObject args, String url);

        void showGroupUserDetail(GroupUserDetailModel content);

        void showFormSubmitSuccess(Map<String, Object> resultBean);

        void showGroupDetail(GroupDetailModel content);

        void showGroupUserList(List<GroupUserModel> contentCount);

        void showPartError(ExceptionHandler.GivenMessageException e);

        void showRenameError(ExceptionHandler.GivenMessageException e);

        void showMoveError(ExceptionHandler.GivenMessageException e);

        void showCreateError(ExceptionHandler.GivenMessageException e);

        void showLoadError(ExceptionHandler.GivenMessageException e);

        void showPublicUploadError(PublicFileUploadRequest publicFileUploadRequest, ExceptionHandler.GivenMessageException e);
    }

    /**
     * UploadView does not extend BaseMvpView, unlike FileView.
     */
    interface UploadView {
        void startUpload(String itemPath,
                         String action,
                         Map<String, String> selectedFilePaths,
                         Map<String, Object> args,
                         int isUnCompress,
                         String pForm);

        /**
         * Takes the selected paths along with the prepared multipart params and file part, so
         * callers build the parts themselves.
         */
        void startUploadFile(String itemPath, Map<String, String> selectedFilePaths, @PartMap Map<String, RequestBody> params, MultipartBody.Part file, String action, FileUploadRequest publicFileUploadRequest);

        void startRequestFileList(Map<String, Object> dataRequest);

        void startRequestFileInfo(Map<String, Object> fileRequest);

        void startCreateFolder(String fileName, String id, String action, Map<String, Object> queryMap);

        void startRename(String id, String action, boolean editFileNameChanged);

        void startDeleteFile(String id);

        void startFileInfo(String id);

        /**
         * The public upload passes the same PublicFileUploadRequest that showPublicSuccess and
         * showPublicUploadError later receive.
         */
        void startPublicUploadFile(PublicFileUploadRequest publicFileUploadRequest, Map<String, RequestBody> params, MultipartBody.Part file);
    }
}
