/*
 * Callbacks for a view that receives a BoundDevice on bind and on unbind, and a list of
 * ProductPropertyModel entries. Failures arrive either with an exception or as a bare onError.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface BoundDeviceView extends BaseMvpView {
    void onDeviceBound(BoundDevice boundDevice);
    void onDeviceUnbound(BoundDevice boundDevice);
    void onPropertiesLoaded(List<ProductPropertyModel> productPropertyModelList);
    void onRequestFailed(ExceptionHandler.GivenMessageException exception);
    void onError();
}
