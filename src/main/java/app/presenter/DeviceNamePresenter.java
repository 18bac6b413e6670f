/*
 * Requests an encrypted value for a device from its model and serial number, then hands that value
 * to the DeviceShareView together with the caller's SSID. The SSID is not sent with the request.
 * The observer captures it and passes it back unchanged next to the response string. Failures go
 * to onRequestFailed with the exception.
 */
package app.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.DeviceApi;
import app.view.DeviceShareView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
* 业务名称：设备名称填写
*/

public class DeviceNamePresenter extends BasePresenter<DeviceApi, DeviceShareView> {

    public DeviceNamePresenter(Context context) {
        super(context);
    }

    /**
     * 加密名称
     */
    public void saveDeviceName(String model, final String ssid, String sn) {
        // Only model and sn reach the request, and ssid is final so that the anonymous observer
        // can use it in dispatchName.
        DisposableObserver disposable = api.encryptWifiByModel(model, sn)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        String dataNode = (String) o;
                        dispatchName(dataNode);
                    }

                    public void dispatchName(String dataNode) {
                        if (getView() != null) {
                            getView().onShareCreated(ssid, dataNode);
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

        // Creates the inherited composite on first use, then registers this observer in it so it
        // can be disposed with the others.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
