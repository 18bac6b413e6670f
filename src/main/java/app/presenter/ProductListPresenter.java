/*
 * Loads the active products of a given type and reports one of three outcomes to a
 * ProductInfoView: a non-empty list, an empty result, or a failure. onNext casts the payload and
 * dispatchProducts picks which outcome applies. The failure hook calls onProductsFailed without
 * passing the exception.
 */
package app.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.DeviceApi;
import app.view.ProductInfoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class ProductListPresenter extends BasePresenter<DeviceApi, ProductInfoView> {

    public ProductListPresenter(Context context) {
        super(context);
    }

    /**
     * 加载商品列表
     */
    public void loadProductList(String type) {
        DisposableObserver disposable = api.findAllActives(type)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), false) {
                    @Override
                    public void onNext(Object o) {
                        List<ProductInfoModel> dataNode = (List<ProductInfoModel>) o;
                        dispatchProducts(dataNode);
                    }

                    public void dispatchProducts(List<ProductInfoModel> data) {
                        // Returns early when no view is attached, so neither outcome is reported.
                        if (getView() == null) {
                            return;
                        }

                        // Null and zero-length lists both count as empty; for example, an empty
                        // response calls onProductsEmpty rather than onProductsLoaded.
                        if (data != null && data.size() > 0) {
                            getView().onProductsLoaded(data);
                        } else {
                            getView().onProductsEmpty();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            getView().onProductsFailed();
                        }
                        return false;
                    }
                });
        // Creates the inherited composite on first use before registering the observer in it.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

}
