/*
 * Sends device availability checks and device updates through an AvailabilityApi service built in
 * the constructor rather than through the inherited api. Each request is composed with
 * getTransformer and subscribed with an ExitAppSubscriber whose callbacks reach the view only when
 * getView() is non-null. Each Disposable is added to the shared disposables set, which is created
 * on first use.
 */
package app.presenter;

import android.content.Context;

import app.api.AvailabilityApi;
import app.api.DeviceApi;
import app.view.DeviceCheckView;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.CheckDeviceAvailableResult;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

public class DeviceAvailabilityPresenter extends BasePresenter<DeviceApi, DeviceCheckView> {

    private AvailabilityApi availabilityApi;

    public DeviceAvailabilityPresenter(Context context) {
        super(context);
        availabilityApi = RetrofitManager.getInstance().createService(AvailabilityApi.class, false);
    }

    public void checkAvailability(String sn, String deviceModel, String userId, String orgId) {
        Disposable disposable = availabilityApi.checkDeviceAvailable(sn, deviceModel, userId, orgId)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so the response arrives as Object; a body of any
                        // other type fails this cast.
                        showResult((CheckDeviceAvailableResult) o);
                    }

                    private void showResult(CheckDeviceAvailableResult result) {
                        if (getView() != null)
                            getView().onAvailabilityChecked(result);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().onNoDeviceFound();
                        return false;
                    }

                });
        // Created lazily, so the first request still works when the set is null.
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }


    public void updateDevice(String sn, Map<String, String> params) {
        Disposable disposable = availabilityApi.updateDevice(sn, params)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        getView();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().onNoDeviceFound();
                        return false;
                    }

                });
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

}
