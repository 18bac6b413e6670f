package contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.print.PrintFileTransformModel;
import com.valvotra.app.http.utils.ExceptionHandler;

/**
 * View of printing a file: the file was turned into a printable one, or the request failed.
 */
public interface PrintFileView extends BaseMvpView {

    void onPrintFileTransformed(PrintFileTransformModel fileModel);

    void onRequestFailed(ExceptionHandler.GivenMessageException exception);
}
