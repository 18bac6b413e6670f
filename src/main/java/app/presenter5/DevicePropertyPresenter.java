/*
 * Loads product property lists and the online status of one device through DeviceApi, and hands
 * each result to a DeviceStatusView. Both loaders follow the same steps: build the request, apply
 * the shared schedulers, subscribe with an ExitAppSubscriber, then register the subscription in
 * the lazily created disposables group. Only the property request reports its failure to the view;
 * a status failure is left to ExitAppSubscriber.
 */
package app.presenter5;

import android.content.Context;

import app.api.DeviceApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import view.DeviceStatusView;

import java.util.List;
import java.util.Map;

public class DevicePropertyPresenter extends BasePresenter<DeviceApi, DeviceStatusView> {
    public DevicePropertyPresenter(Context context) {
        super(context);
    }

    /**
     * filters is passed to findAllProperties unchanged, so any selection rules come from the
     * caller.
     */
    public void loadProductProperties(Map<String, Object> filters) {
        DisposableObserver sub = api.findAllProperties(filters)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<List<ProductPropertyModel>>(getContext(), false) {
                    @Override
                    public void onNext(List<ProductPropertyModel> properties) {
                        deliverProperties(properties);
                    }

                    public void deliverProperties(List<ProductPropertyModel> properties) {
                        if (getView() != null) {
                            getView().onPropertiesLoaded(properties);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            // onError takes no argument, so the view learns that the property load
                            // failed but not why.
                            getView().onError();
                        }
                        return false;
                    }
                });
        // disposables can be null on the first request, so it is created here before the add.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    /**
     * The device serial is the only input. There is no shouldShowMessage override, so a failed
     * status request never reaches the view and is handled by ExitAppSubscriber's own logic.
     */
    public void loadDeviceStatus(String deviceSn) {
        DisposableObserver sub = api.findOnlineDataBySn(deviceSn)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<DeviceStatusModel>(getContext(), false) {
                    @Override
                    public void onNext(DeviceStatusModel status) {
                        deliverStatus(status);
                    }

                    public void deliverStatus(DeviceStatusModel payload) {
                        if (getView() != null) {
                            getView().onDeviceStatus(payload);
                        }
                    }
                });
        // Same lazy creation as above; either loader may be the first one called.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }
}
