/*
 * Presenter that sends three calls per app id and authorization string through the inherited
 * IntegrationApi and reports each result to an AppLoginView. Each method builds an RxJava chain,
 * passes it through lifecycleTransformer(), subscribes with an ExitAppSubscriber and stores the
 * resulting observer in the shared disposables set, creating that set on first use. Both success
 * and failure are routed to view callbacks, and every callback first checks getView() for null so
 * a detached view is skipped.
 */
package app.presenter2;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.enums.AppLoginErrorCode;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.IntegrationApi;
import contract.AppLoginView;

public class AppLoginPresenter extends BasePresenter<IntegrationApi, AppLoginView> {

    public AppLoginPresenter(Context context) {
        super(context);
    }

    /**
     * 云应用授权登陆
     */
    public void loginApp(String appId, String authorization) {

        // This is the scan step. Success calls onLoginSucceeded, and failures go through
        // shouldShowMessage below, which chooses between onError and returning true.
        io.reactivex.observers.DisposableObserver disposable = api.scanCloudAppQrLogin(appId, authorization).compose(lifecycleTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object object) {
                        if (getView() != null) {
                            getView().onLoginSucceeded();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        // Each enum code is concatenated onto an empty string so it is compared
                        // with the exception code in string form. Only APP_ID_ERROR and
                        // APP_NOT_EXIST are intercepted.
                        if (exception.getCode().equals("" + AppLoginErrorCode.APP_ID_ERROR.getCode()) || exception.getCode().equals("" + AppLoginErrorCode.APP_NOT_EXIST.getCode())) {
                            // When no view is attached, a matching code falls through to return
                            // true, the same result as an unmatched code.
                            if (getView() != null) {
                                getView().onError();
                                return false;
                            }
                        }
                        return true;
                    }
                });
        // The disposables field is inherited and may still be null here. Creating it before add
        // avoids a NullPointerException, and later calls reuse the same set.
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 确认登录请求有效性
     */
    public void requestAppCode(String appId, String authorization) {

        // This is the confirm step. Success and failure both end in onRequestFinished, so the view
        // gets one finishing callback whichever way the call goes.
        io.reactivex.observers.DisposableObserver disposable = api.confirmCloudAppQrLogin(appId, authorization)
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
                        // Always returns false, after the view, if attached, has been told the
                        // request finished.
                        return false;
                    }
                });
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 取消登录
     */
    public void bindApp(String appId, String authorization) {
        // Sends cancelCloudAppQrLogin for the given app id and authorization. As in the confirm
        // step, both outcomes report onRequestFinished and shouldShowMessage returns false.
        io.reactivex.observers.DisposableObserver disposable = api.cancelCloudAppQrLogin(appId, authorization)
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
