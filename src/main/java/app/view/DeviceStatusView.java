/*
 * Callbacks for a view that receives a DeviceStatusModel or a list of ProductPropertyModel entries
 * through separate calls, or a failure carrying its exception.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface DeviceStatusView extends BaseMvpView {
void onStatusLoaded(DeviceStatusModel statusModel);
    void onPropertiesLoaded(List<ProductPropertyModel> productPropertyModelList);
    void onRequestFailed(ExceptionHandler.GivenMessageException exception);
}
