/*
 * Loads a product's property list through the inherited DeviceApi, and one bound device's details
 * through an OrganizationApi built in the constructor. Each result goes to a BoundDeviceListView.
 * The two requests are independent: each has its own ExitAppSubscriber that casts the payload and
 * forwards it while a view is attached. Both add their observers to the same disposables
 * composite, which is created on first use. Neither overrides shouldShowMessage, so failures
 * follow the base subscriber's default handling.
 */
package app.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;

import app.api.DeviceApi;
import app.api.OrganizationApi;
import app.view.BoundDeviceListView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Map;

public class ProductPropertyPresenter extends BasePresenter<DeviceApi, BoundDeviceListView> {
    /**
     * Organization service, used only for the device lookup by serial.
     */
    private OrganizationApi deviceApi;


    public ProductPropertyPresenter(Context context) {
        super(context);
        this.deviceApi = RetrofitManager.getInstance().createService(OrganizationApi.class, false);
    }

    /**
     * 通过产品获取属性列表
     */
    public void loadProductProperties(Map<String, Object> queryMap) {
        // The property list comes from the inherited api with false as the subscriber flag,
        // whereas the device lookup below passes true.
        DisposableObserver disposable = api.findAllProperties(queryMap)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), false) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: a payload that is not a List throws ClassCastException,
                        // and the element types are not checked here.
                        List<ProductPropertyModel> dataNodeList = (List<ProductPropertyModel>) o;
                        dispatchProperties(dataNodeList);
                    }

                    public void dispatchProperties(List<ProductPropertyModel> dataNodeList) {
                        if (getView() != null) {
                            getView().onPropertiesLoaded(dataNodeList);
                        }
                    }

                });
        // Both methods create the composite when it is missing, so either one can be called first.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 通过deviceSn 获取设备信息
     */
    public void loadBoundDevice(String deviceSn) {
        DisposableObserver disposable = deviceApi.findDeviceInfoByDeviceSn(deviceSn)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    @Override
                    public void onNext(Object o) {
                        // A payload that is not a BoundDevice throws ClassCastException before
                        // reaching the view.
                        BoundDevice dataNode = (BoundDevice) o;
                        dispatchBoundDevice(dataNode);
                    }

                    public void dispatchBoundDevice(BoundDevice dataNode) {
                        if (getView() != null) {
                            getView().onDeviceLoaded(dataNode);
                        }
                    }

                });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
