/*
 * Delivers a list of ProductInfoModel entries, or one of two data-free signals: one for failure
 * and one for an empty result.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.ProductInfoModel;

import java.util.List;

public interface ProductInfoView extends BaseMvpView {
    void onProductsLoaded(List<ProductInfoModel> productInfoModels);
    void onProductsFailed();
    void onProductsEmpty();
}
