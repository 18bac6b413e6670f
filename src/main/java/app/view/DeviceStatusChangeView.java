/*
 * A single callback passing a new DeviceStatusModel together with a boolean force flag.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;

public interface DeviceStatusChangeView extends BaseMvpView {
    void onStatusChanged(DeviceStatusModel statusModel, boolean force);
}
