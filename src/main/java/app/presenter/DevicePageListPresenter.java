/*
 * Loads one page of device data from the integration service using query parameters built by the
 * caller, and delivers the resulting DevicePageInfo to a DevicePageErrorView. The request passes
 * through transformer() into an ExitAppSubscriber, which casts the payload and forwards it while a
 * view is attached. On failure the view receives only onError(), with no exception, unlike the
 * presenters that pass the exception on.
 */
package app.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.DevicePageInfo;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.IntegrationApi;
import app.view.DevicePageErrorView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Map;

public class DevicePageListPresenter extends BasePresenter<IntegrationApi, DevicePageErrorView> {

    public DevicePageListPresenter(Context context) {
        super(context);
    }

    /**
     * 加载设备页列表
     */
    public void loadDevicePageList(Map<String, Object> queryMap) {
        DisposableObserver disposable = api.findAllIntegrationOrgs(queryMap)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), false) {
                    @Override
                    public void onNext(Object o) {
                        // The payload must be a DevicePageInfo; a payload of another type throws
                        // ClassCastException.
                        DevicePageInfo data = (DevicePageInfo) o;
                        dispatchPageInfo(data);
                    }

                    public void dispatchPageInfo(DevicePageInfo data) {
                        if (getView() != null) {
                            getView().onPageLoaded(data);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            getView().onError();
                        }
                        return false;
                    }
                });

        // Creates the shared composite before adding to it, so the first call does not hit a null
        // field.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

}
