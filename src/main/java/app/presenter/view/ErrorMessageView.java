/*
 * View callbacks to toggle a refreshing state, show a text message, and report a failure
 * exception.
 */
package app.presenter.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface ErrorMessageView extends BaseMvpView {


    void setRefreshing(boolean refreshing);

    void showMessage(String msg);

    void onFailure(ExceptionHandler.GivenMessageException exception);
}
