/*
 * View contract for reporting a request failure or showing an empty state.
 */
package org.prirarel;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface EmptyAwareView extends BaseMvpView {

    void showFailure(ExceptionHandler.GivenMessageException ex);

    void showEmptyState();
}
