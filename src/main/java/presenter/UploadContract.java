/*
 * Pairs the upload requests, a multipart file upload and a form submission, with callbacks for
 * their outcomes: the uploaded file's info, a completion signal for the form, and one shared error
 * callback.
 */
package presenter;

import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadContract {

    public interface UploadAction {
        void uploadFile(Map<String, RequestBody> paramMap, MultipartBody.Part body);

        void submitForm(Map<String, Object> forms);
    }

    public interface UploadListener {
        void onFileUploaded(FileInfo fileInfo);
        void onUploadDone();
        void onUploadError(ExceptionHandler.GivenMessageException error);
    }
}
