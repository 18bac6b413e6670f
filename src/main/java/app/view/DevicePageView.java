/*
 * Delivers a DevicePageInfo to the view, or a failure that carries the exception itself.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.DevicePageInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface DevicePageView extends BaseMvpView {
void onRequestFailed(ExceptionHandler.GivenMessageException exception);
    void onPageLoaded(DevicePageInfo pageInfo);
}
