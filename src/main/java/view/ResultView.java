/*
 * Callbacks for one ConfigInfo request: the result on success, or the error on failure.
 */
package view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

import entity.ConfigInfo;

public interface ResultView extends BaseMvpView {
    void onResult(ConfigInfo resultInfo);
    void onRequestError(ExceptionHandler.GivenMessageException error);
}
