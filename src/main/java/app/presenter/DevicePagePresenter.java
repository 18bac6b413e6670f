/*
 * Loads a page of device information from the organization service through the inherited api. It
 * passes the resulting DevicePageInfo, or the exception on failure, to the DevicePageView. Some
 * other presenters here fill the disposables composite themselves, but this one registers its
 * observer through the base class's addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.DevicePageInfo;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.OrganizationApi;
import app.view.DevicePageView;

import java.util.Map;

import io.reactivex.observers.DisposableObserver;

/**
* 业务名称：设备页加载数据
*/

public class DevicePagePresenter extends BasePresenter<OrganizationApi, DevicePageView> {

    public DevicePagePresenter(Context context) {
        super(context);
    }

    /**
     * 加载设备页
     */
    public void loadDevicePage(Map<String, Object> queryMap) {
        DisposableObserver disposable = api.findDeviceInfoByPage(queryMap)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast of the untyped payload, and the result is dropped when no
                        // view is attached.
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
                            getView().onRequestFailed(exception);
                        }
                        return false;
                    }

                });

        // Registration is left to the base class here, instead of the lazy null check and add used
        // elsewhere in this package.
        addSubscription(disposable);
    }

}
