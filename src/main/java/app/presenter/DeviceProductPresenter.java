/*
 * Loads a product and a bound device together for a DeviceBindView, and saves device info.
 * loadProductAndDevice zips the product lookup from the inherited DeviceApi with the device lookup
 * from a separate OrganizationApi, so the view gets one ProductAndDeviceModel only after both
 * answers are in. bindDevice sends its update through the same OrganizationApi and reports the
 * saved device. Disposables go into the set, which is created on first use.
 */
package app.presenter;

import android.content.Context;

import app.api.DeviceApi;
import app.api.OrganizationApi;
import app.view.DeviceBindView;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.ProductAndDeviceModel;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.BiFunction;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class DeviceProductPresenter extends BasePresenter<DeviceApi, DeviceBindView> {
    /**
     * A field initializer, so it runs after the super(context) call returns; it is null for the
     * whole of the base constructor.
     */
    private OrganizationApi deviceApi = RetrofitManager.getInstance().createService(OrganizationApi.class, false);

    public DeviceProductPresenter(Context context) {
        super(context);
    }

    /**
     * Each source is already composed with getTransformer before it is zipped.
     */
    private Observable<ProductInfoModel> loadProductInfo(String deviceModel) {
        return api.findProductByModel(deviceModel)
                .compose(getTransformer());
    }

    private Observable<BoundDevice> loadBoundDevice(String deviceModel) {
        return deviceApi.findDeviceInfoByDeviceSn(deviceModel)
                .compose(getTransformer());
    }

    public void loadProductAndDevice(String deviceModel, String deviceSerial) {
        // zip pairs the first value of each source; e.g. if the device lookup errors after the
        // product arrives, the zipped stream errors and onProductLoaded is never called.
        Disposable disposable = Observable.zip(loadProductInfo(deviceModel), loadBoundDevice(deviceSerial),
                new BiFunction<ProductInfoModel, BoundDevice, ProductAndDeviceModel>() {
                    @Override
                    public ProductAndDeviceModel apply(ProductInfoModel productInfo, BoundDevice boundDevice) throws Exception {
                        return new ProductAndDeviceModel(productInfo, boundDevice);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ExitAppSubscriber(getContext(),true) {
                    @Override
                    public void onNext(Object o) {
                        showProductAndDevice((ProductAndDeviceModel) o);
                    }

                    private void showProductAndDevice(ProductAndDeviceModel productAndDevice) {
                        if (getView() != null)
                            getView().onProductLoaded(productAndDevice);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().onRequestFailed(givenMessageException);
                        return false;
                    }

                });
        // Created on first use; both methods add to the same set.
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    public void bindDevice(Map<String, String> params) {
        // Saves the parameters through the OrganizationApi field, not the inherited DeviceApi, and
        // reports the returned BoundDevice through onDeviceBound.
        Disposable disposable = deviceApi.updateDeviceInfo(params)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(),true) {
                    @Override
                    public void onNext(Object o) {
                        showDevice((BoundDevice) o);
                    }

                    private void showDevice(BoundDevice device) {
                        if (getView() != null)
                            getView().onDeviceBound(device);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().onRequestFailed(givenMessageException);
                        return false;
                    }

                });
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }


}
