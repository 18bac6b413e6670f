/*
 * View callbacks for a finished operation and a request failure.
 */
package org.prirarel;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface SimpleView extends BaseMvpView {

    void onFinished();

    void showFailure(ExceptionHandler.GivenMessageException ex);
}
