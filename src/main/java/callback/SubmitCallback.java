/*
 * View contract through which SubmitPresenter reports success or the request's error.
 */
package callback;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface SubmitCallback extends BaseMvpView {
    void onSuccess();

    void onError(ExceptionHandler.GivenMessageException error);
}
