/*
 * Callbacks for a view showing a device: its status, its list of product properties, and a failure
 * signal that carries no details.
 */
package view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;

import java.util.List;

public interface DeviceStatusView extends BaseMvpView {
    void onDeviceStatus(DeviceStatusModel status);
    void onPropertiesLoaded(List<ProductPropertyModel> productPropertyModelList);
    void onError();
}
