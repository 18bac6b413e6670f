/*
 * Callbacks a presenter uses to hand a view a list of AppUpdateInfo entries, or the failure that
 * stopped loading them.
 */
package app.presenter.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.appmanager.AppUpdateInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface AppUpdateView extends BaseMvpView {

    void showUpdates(List<AppUpdateInfo> appUpdateModels);

    void onFailure(ExceptionHandler.GivenMessageException exception);
}
