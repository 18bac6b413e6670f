/*
 * View contract for UploadPresenter: onFileUploaded receives upload results, onSuccess reports
 * submissions, and onError reports failures.
 */
package callback;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface UploadCallback extends BaseMvpView {
    void onSuccess();

    void onError(ExceptionHandler.GivenMessageException error);

    void onFileUploaded(FileInfo data);
}
