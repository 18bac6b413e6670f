/*
 * View callbacks for an empty result and for a failure carrying an exception.
 */
package app.presenter.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface EmptyView extends BaseMvpView {
    void onEmpty();
    void onFailure(ExceptionHandler.GivenMessageException exception);
}
