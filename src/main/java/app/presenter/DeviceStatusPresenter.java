/*
 * Fetches a device's online status by serial number and forwards the DeviceStatusModel to a
 * DeviceStatusChangeView along with a flag supplied by the caller. The flag is never sent to the
 * server. It is captured when the request starts and handed back unchanged with the result.
 */
package app.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.http.base.ExitAppSubscriber;

import app.api.DeviceApi;
import app.view.DeviceStatusChangeView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class DeviceStatusPresenter extends BasePresenter<DeviceApi, DeviceStatusChangeView> {
    public DeviceStatusPresenter(Context context) {
        super(context);
    }

    /**
     * 加载打印机状态信息
     */
    public void loadDeviceStatus(String deviceSN,final boolean isShow) {
        // isShow is final so that the observer can pass it to onStatusChanged. No failure hook is
        // overridden, so errors take the base subscriber's default path.
        DisposableObserver disposable = api.findOnlineDataBySn(deviceSN)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(),false){
                    @Override
                    public void onNext(Object o) {
                        DeviceStatusModel dataNode = (DeviceStatusModel)o;
                        dispatchDeviceStatus(dataNode);
                    }
                    public void dispatchDeviceStatus(DeviceStatusModel dataNode){
                        if(getView() != null ){
                            getView().onStatusChanged(dataNode,isShow);
                        }
                    }
                });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

}
