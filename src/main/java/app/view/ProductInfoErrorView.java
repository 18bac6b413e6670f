/*
 * Delivers a single ProductInfoModel to the view, or a failure carrying its exception.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface ProductInfoErrorView extends BaseMvpView {
    void onProductLoaded(ProductInfoModel productInfoModel);
    void onRequestFailed(ExceptionHandler.GivenMessageException exception);
}
