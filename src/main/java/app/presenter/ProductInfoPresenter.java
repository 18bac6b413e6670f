/*
 * Looks up a product's details by model name through the inherited DeviceApi. It passes the
 * ProductInfoModel, or the exception on failure, to a ProductInfoErrorView. onNext casts the
 * untyped payload and drops it if no view is attached. The observer is registered through the base
 * class's addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.DeviceApi;
import app.view.ProductInfoErrorView;

import io.reactivex.observers.DisposableObserver;

public class ProductInfoPresenter extends BasePresenter<DeviceApi, ProductInfoErrorView> {

    public ProductInfoPresenter(Context context) {
        super(context);
    }

    /**
     * 查询设备型号信息
     */
    public void loadProductInfo(String productModel) {
        DisposableObserver disposable = api.findProductByModel(productModel)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    @Override
                    public void onNext(Object o) {
                        // A payload that is not a ProductInfoModel throws ClassCastException here.
                        ProductInfoModel dataNode = (ProductInfoModel) o;
                        dispatchProductInfo(dataNode);
                    }

                    public void dispatchProductInfo(ProductInfoModel dataNode) {
                        if (getView() != null) {
                            getView().onProductLoaded(dataNode);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            getView().onRequestFailed(exception);
                        }
                        return false;
                    }
                });
        addSubscription(disposable);
    }
}
