/*
 * Callbacks for a view that receives a CheckDeviceAvailableResult, plus a data-free
 * onNoDeviceFound signal.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.CheckDeviceAvailableResult;

public interface DeviceCheckView extends BaseMvpView {
    void onAvailabilityChecked(CheckDeviceAvailableResult result);
    void onNoDeviceFound();
}
