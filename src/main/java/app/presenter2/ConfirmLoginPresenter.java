/*
 * Presenter that submits events through the inherited EventApi and reports to a ConfirmLoginView.
 * For a login confirmation it first calls a separate UserAuthApi and forwards that result as an
 * event. Both methods subscribe with ExitAppSubscriber and keep the observer in the shared
 * disposables set, which is created lazily.
 */
package app.presenter2;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.utils.ExceptionHandler;

import api.EventApi;
import app.api.UserAuthApi;
import contract.ConfirmLoginView;

import java.util.HashMap;
import java.util.Map;

public class ConfirmLoginPresenter extends BasePresenter<EventApi, ConfirmLoginView> {

    /**
     * A second service built by RetrofitManager when the field is initialised, used only by
     * confirmLogin. The inherited api still handles submitEvent.
     */
    private UserAuthApi loginApi = RetrofitManager.getInstance().createService(UserAuthApi.class, false);

    public ConfirmLoginPresenter(Context context) {
        super(context);
    }

    /**
     * 提交事件
     */
    public void submitForm(String event, Map<String, Object> params) {
        // Sends the event name and the caller's params unchanged. Success calls onFormSubmitted,
        // and a failure passes the exception to onRequestFailed while shouldShowMessage returns
        // false.
        io.reactivex.observers.DisposableObserver disposable = api.submitEvent(event, params)
                .compose(lifecycleTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), false) {
                    @Override
                    public void onNext(Object object) {
                        if (getView() != null) {
                            getView().onFormSubmitted();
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
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 第三方登陆确定
     */
    public void confirmLogin(String appId, String event) {
        // Two requests run in sequence: loginClient(appId) must emit before flatMap issues
        // submitEvent, and each value the submit emits reaches onNext.
        io.reactivex.observers.DisposableObserver disposable = (io.reactivex.observers.DisposableObserver) loginApi.loginClient(appId)
                .compose(lifecycleTransformer())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return submitConfirm(o);
                    }

                    public io.reactivex.Observable<BaseResponse<Object>> submitConfirm(Object o) throws Exception {
                        // The map holds exactly two entries: the loginClient result under "data",
                        // and an event name built from appId under "event". For appId "demo" that
                        // entry is "demo.login.confirm". The event argument is sent separately as
                        // the first parameter of submitEvent.
                        Map<String, Object> params = new HashMap<>(2);
                        params.put("data", o);
                        params.put("event", appId + ".login.confirm");
                        return api.submitEvent(event, params);
                    }
                })
                .compose(lifecycleTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object object) {
                        if (getView() != null) {
                            getView().onLoginConfirmed();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            // 失败时同样按确认结果回调
                            getView().onLoginConfirmed();
                        }
                        // flatMap forwards an error from loginClient as well as one from
                        // submitEvent, so either failure reaches this subscriber and returns
                        // false.
                        return false;
                    }
                });
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

}
