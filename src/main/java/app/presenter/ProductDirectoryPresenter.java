/*
 * Loads the product directory through the inherited DeviceApi, and advertisements through an
 * OperateApi built in the constructor, and reports to a ProductDirectoryView. The directory result
 * is split three ways: a non-empty list, a null or empty list, and a given-message error each
 * reach a different view callback.
 */
package app.presenter;

import android.content.Context;

import app.api.DeviceApi;
import app.api.OperateApi;
import app.view.ProductDirectoryView;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.ProductDirectory;
import com.valvotra.app.comm.entity.operate.OperateAdModel;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

public class ProductDirectoryPresenter extends BasePresenter<DeviceApi, ProductDirectoryView> {
    private OperateApi advertisementApi;

    public ProductDirectoryPresenter(Context context) {
        super(context);
        advertisementApi = RetrofitManager.getInstance().createService(OperateApi.class, false);
    }

    public void loadProductDirectory() {
        Disposable disposable = api.findAllProductDirectory()
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        showDirectories((List<ProductDirectory>) o);
                    }

                    private void showDirectories(List<ProductDirectory> directories) {
                        // With no view attached, the result is dropped before any list check.
                        if (getView() == null) return;
                        // E.g. an empty list reaches onNetworkError, not onDirectoriesLoaded,
                        // while a list of one item is shown.
                        if (directories != null && directories.size() > 0)
                            getView().onDirectoriesLoaded(directories);
                        else
                            getView().onNetworkError();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().onEmptyDirectories();
                        return false;
                    }

                });
        // Created on first use here, while loadAdvertisements uses the inherited addDisposable.
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    public void loadAdvertisements(Map<String, Object> map) {
        Disposable disposable = advertisementApi.queryDisposalAds(map)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        showAds((List<OperateAdModel>) o);
                    }

                    private void showAds(List<OperateAdModel> ads) {
                        if (getView() != null)
                            getView().onAdsLoaded(ads);
                    }
                });
        addDisposable(disposable);


    }
}
