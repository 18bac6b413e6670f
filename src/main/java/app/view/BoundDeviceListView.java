/*
 * Callbacks through which a view receives one BoundDevice and a list of ProductPropertyModel
 * entries. No failure callback is declared here.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;

import java.util.List;

public interface BoundDeviceListView extends BaseMvpView {
    void onDeviceLoaded(BoundDevice boundDevice);
    void onPropertiesLoaded(List<ProductPropertyModel> propertyModels);
}
