/*
 * Supports a device bind screen with three requests: a device lookup by organisation and serial
 * through IntegrationApi, a device-info save through the inherited OrganizationApi, and a property
 * load through DeviceApi. Each result is cast from Object and handed to the BoundDeviceView when
 * one is attached. Every Disposable joins the disposables set, which is created on first use.
 */
package app.presenter;

import android.content.Context;

import app.api.DeviceApi;
import app.api.IntegrationApi;
import app.api.OrganizationApi;
import app.view.BoundDeviceView;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

public class DeviceBindPresenter extends BasePresenter<OrganizationApi, BoundDeviceView> {
    private IntegrationApi bindApi;
    private DeviceApi propertyApi;

    public DeviceBindPresenter(Context context) {
        super(context);
        // Both extra services are built once per presenter with the same false flag.
        bindApi = RetrofitManager.getInstance().createService(IntegrationApi.class, false);
        propertyApi = RetrofitManager.getInstance().createService(DeviceApi.class, false);
    }

    public void bindDeviceBySerial(String sn, String orgId) {
        // The service takes orgId first and sn second, the reverse of this method's parameter
        // order.
        Disposable disposable = bindApi.findDeviceDetailByOrgId(orgId, sn)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        showDevice((BoundDevice) o);
                    }

                    private void showDevice(BoundDevice device) {
                        if (getView() != null)
                            getView().onDeviceUnbound(device);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().onError();
                        return false;
                    }

                });
        // Created on first use; later requests add to the same set.
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }


    public void updateDeviceInfo(Map<String, String> params) {
        Disposable disposable = api.updateDeviceInfo(params)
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

    public void loadProperties(Map<String, Object> map) {
        Disposable disposable = propertyApi.findAllProperties(map)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast; the list elements are not checked until the view reads
                        // them.
                        showProperties((List<ProductPropertyModel>) o);
                    }

                    private void showProperties(List<ProductPropertyModel> properties) {
                        if (getView() != null)
                            getView().onPropertiesLoaded(properties);
                    }

                });
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

}
