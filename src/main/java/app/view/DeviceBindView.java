/*
 * Callbacks for a view that receives a bound BoundDevice, a ProductAndDeviceModel result, or a
 * failure carrying its exception.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.ProductAndDeviceModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface DeviceBindView extends BaseMvpView {
void onDeviceBound(BoundDevice boundDevice);
    void onProductLoaded(ProductAndDeviceModel productAndDeviceModel);
    void onRequestFailed(ExceptionHandler.GivenMessageException exception);
}
