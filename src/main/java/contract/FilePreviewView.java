package contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.comm.entity.file.PreviewFileProperty;
import com.valvotra.app.http.utils.ExceptionHandler;

/**
 * View of a file preview: the file was uploaded, its preview properties arrived, or a request failed.
 */
public interface FilePreviewView extends BaseMvpView {

    void onFileUploaded(FileInfo info);

    void onPreviewLoaded(PreviewFileProperty property);

    void onRequestFailed(ExceptionHandler.GivenMessageException exception);
}
