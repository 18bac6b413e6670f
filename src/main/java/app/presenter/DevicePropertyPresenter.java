/*
 * Loads a product's property list and a device's online status through the inherited DeviceApi,
 * and passes each result to a DeviceStatusView when one is attached. Both requests go through
 * getTransformer, and their Disposables join the disposables set, which is created on first use.
 */
package app.presenter;

import android.content.Context;

import app.api.DeviceApi;
import app.view.DeviceStatusView;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

public class DevicePropertyPresenter extends BasePresenter<DeviceApi, DeviceStatusView> {

    public DevicePropertyPresenter(Context context) {
        super(context);
    }

    public void loadProductProperties(Map<String, Object> map) {
        Disposable disposable = api.findAllProperties(map)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast; element types are not checked until the view reads them.
                        showProperties((List<ProductPropertyModel>) o);
                    }

                    private void showProperties(List<ProductPropertyModel> properties) {
                        if (getView() != null)
                            getView().onPropertiesLoaded(properties);
                    }

                });
        // Because the set is created lazily, whichever request comes first creates it.
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }


    public void loadDeviceStatus(String sn) {
        // The serial is passed unchanged to findOnlineDataBySn; a body that is not a
        // DeviceStatusModel fails the cast in onNext.
        Disposable disposable = api.findOnlineDataBySn(sn)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        showStatus((DeviceStatusModel) o);
                    }

                    private void showStatus(DeviceStatusModel status) {
                        if (getView() != null)
                            getView().onStatusLoaded(status);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        // The exception is passed on, and false is returned to the base
                        // subscriber.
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
