/*
 * Presenter that runs scan, confirm and cancel calls, each keyed by a device serial string,
 * through the inherited IntegrationApi and reports to a DeviceLoginView. Each call passes through
 * lifecycleTransformer(), subscribes with ExitAppSubscriber and adds the observer to the inherited
 * disposables set, creating that set if it is still null. The scan call singles out four known
 * error codes, while confirm and cancel report onRequestFinished on any outcome.
 */
package app.presenter2;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.enums.DeviceLoginErrorCode;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.IntegrationApi;
import contract.DeviceLoginView;

public class DeviceLoginPresenter extends BasePresenter<IntegrationApi, DeviceLoginView> {

    public DeviceLoginPresenter(Context context) {
        super(context);
    }

    /**
     * 扫码登录请求接口
     */
    public void loginDevice(String sn) {

        // On success the view gets onLoginSucceeded. Errors are sorted in shouldShowMessage.
        io.reactivex.observers.DisposableObserver disposable = api.scanDeviceQrLogin(sn).compose(lifecycleTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object object) {
                        if (getView() != null) {
                            getView().onLoginSucceeded();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        // The exception code is compared with the string form of four
                        // DeviceLoginErrorCode values: USER_CONTEXT_ERROR, DEVICE_SN_ERROR,
                        // DEVICE_NOT_BIND and DEVICE_NO_PERMISSION. A match with a view attached
                        // triggers onError and returns false.
                        if (exception.getCode().equals("" + DeviceLoginErrorCode.USER_CONTEXT_ERROR.getCode()) || exception.getCode().equals("" + DeviceLoginErrorCode.DEVICE_SN_ERROR.getCode())
                                || exception.getCode().equals("" + DeviceLoginErrorCode.DEVICE_NOT_BIND.getCode())
                                || exception.getCode().equals("" + DeviceLoginErrorCode.DEVICE_NO_PERMISSION.getCode())) {
                            if (getView() != null) {
                                getView().onError();
                                return false;
                            }
                        }
                        // Reached for any other code, and also for a matching code when getView()
                        // is null, so those cases return true instead of false.
                        return true;
                    }
                });
        // Adding to a null set would throw, so the inherited field is created here on first use
        // and shared by later calls.
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 扫码登录确认
     */
    public void sendDeviceCode(String sn) {

        // This is the confirm step. The view gets onRequestFinished after success or failure
        // alike, and shouldShowMessage always returns false.
        io.reactivex.observers.DisposableObserver disposable = api.confirmDeviceQrLogin(sn)
                .compose(lifecycleTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object object) {
                        if (getView() != null) {
                            getView().onRequestFinished();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            getView().onRequestFinished();
                        }
                        return false;
                    }
                });
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 扫码解绑
     */
    public void unbindDevice(String sn) {
        // Sends cancelDeviceQrLogin for the serial with the same handling as the confirm step: one
        // onRequestFinished on either outcome.
        io.reactivex.observers.DisposableObserver disposable = api.cancelDeviceQrLogin(sn)
                .compose(lifecycleTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object object) {
                        if (getView() != null) {
                            getView().onRequestFinished();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            getView().onRequestFinished();
                        }
                        return false;
                    }
                });
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
