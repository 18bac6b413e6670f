package contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

/**
 * View of a web-page login confirmation: the scan event was posted, the login was confirmed, or a request failed.
 */
public interface ConfirmLoginView extends BaseMvpView {

    void onFormSubmitted();

    void onLoginConfirmed();

    void onRequestFailed(ExceptionHandler.GivenMessageException exception);
}
