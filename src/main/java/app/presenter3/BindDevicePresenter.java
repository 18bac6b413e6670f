/*
 * Issues two organisation-device requests and reports their results to a DeviceView. Each method
 * runs a Retrofit-backed observable through applySchedulers and subscribes with an
 * ExitAppSubscriber. The subscriber forwards results and errors to the view only while one is
 * attached. Each method keeps the resulting Disposable in the presenter's shared disposables.
 */
package app.presenter3;

import android.content.Context;

import app.api.IntegrationApi;
import app.api.OrganizationApi;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.view2.DeviceView;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

public class BindDevicePresenter extends BasePresenter<OrganizationApi, DeviceView> {

    /**
     * An IntegrationApi service built by RetrofitManager with a false flag. Only bindDevice uses
     * it; submitForm goes through the base class's model instead.
     */
    private IntegrationApi deviceApi = RetrofitManager.getInstance().createService(IntegrationApi.class, false);

    public BindDevicePresenter(Context context) {
        super(context);
    }

    public void submitForm(Map<String, String> params) {
        // Sends params through model.deleteOrgDevice. Any successful emission, whatever its value,
        // makes the view show its empty-device state.
        addDisposable(model.deleteOrgDevice(params).compose(this.applySchedulers()).subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
            @Override
            public void onNext(Object value) {
                if (getView() != null) {
                    getView().onDeviceEmpty();
                }
            }

            @Override
            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                if (getView() != null) {
                    getView().showError(e);
                }
                return false;
            }
        }));
    }

    public void bindDevice(String orgId, String sn) {
        Disposable disposable = deviceApi.findDeviceDetailByOrgId(orgId, sn).compose(this.applySchedulers()).subscribeWith(new ExitAppSubscriber(getContext(), false) {
            @Override
            public void onNext(Object value) {
                // Each emission is cast to BoundDevice, so an emission of any other type throws
                // ClassCastException here.
                handleBoundDevice((BoundDevice) value);
            }

            public void handleBoundDevice(BoundDevice device) {
                if (getView() != null) {
                    getView().showBoundDevice(device);
                }
            }

            @Override
            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                if (getView() != null) {
                    getView().showError(e);
                }
                return false;
            }
        });
        // The composite is created lazily so the add below always has a target, even when none
        // existed yet.
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(disposable);
    }
}
