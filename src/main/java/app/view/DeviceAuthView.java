/*
 * Callbacks for a view that receives an authorization check result, a sent DeviceRequestModel,
 * device status, a property list, product details and a fetched BoundDevice. Failures arrive three
 * ways: onFetchFailed carries the exception, while onError and onAuthRequired carry no data.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.CheckUserDeviceAuthModel;
import com.valvotra.app.comm.entity.company.group.DeviceRequestModel;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.comm.entity.device.ProductAndDeviceModel;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface DeviceAuthView extends BaseMvpView {
    void onAuthChecked(CheckUserDeviceAuthModel authModel);
    void onRequestSent(DeviceRequestModel requestModel);
    void onStatusLoaded(DeviceStatusModel statusModel);
    void onPropertiesLoaded(List<ProductPropertyModel> propertyModels);
    void onProductLoaded(ProductAndDeviceModel productAndDeviceModel);
    void onDeviceFetched(BoundDevice device);
    void onFetchFailed(ExceptionHandler.GivenMessageException exception);
    void onError();
    void onAuthRequired();
}
