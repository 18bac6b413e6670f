/*
 * Callbacks a device screen implements: it receives the bound device, an empty result, or an error
 * wrapped by ExceptionHandler.
 */
package app.view2;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface DeviceView extends BaseMvpView {

    void showError(ExceptionHandler.GivenMessageException e);

    void showBoundDevice(BoundDevice content);

    void onDeviceEmpty();

}
