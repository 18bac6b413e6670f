/*
 * Delivers a DevicePageInfo to the view, or a bare onError with no exception details.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.DevicePageInfo;

public interface DevicePageErrorView extends BaseMvpView {
    void onPageLoaded(DevicePageInfo pageInfo);
    void onError();
}
