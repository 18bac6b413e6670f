/*
 * Requests a ConfigInfo from ConfigApi using the caller's options and passes either the result or
 * the failure to the attached ResultView. The stream goes through applySchedulers, and the
 * subscription joins the inherited disposables group so it can be disposed together with the
 * presenter's other work.
 */
package app.presenter5;

import android.content.Context;

import app.api.CommonApi;
import app.api.ConfigApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import entity.ConfigInfo;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import view.ResultView;

import java.util.Map;

public class ConfigPresenter extends BasePresenter<CommonApi, ResultView> {
    /**
     * This service is built separately from the inherited api, with 10 passed to
     * createServiceWithTimeout. The CommonApi type parameter plays no part in this request.
     */
    private ConfigApi configApi = RetrofitManager.getInstance().createServiceWithTimeout(ConfigApi.class, false, 10);

    public ConfigPresenter(Context context) {
        super(context);
    }

    public void fetchConfig(Map<String, String> options) {
        DisposableObserver sub = configApi.getConfig(options)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<ConfigInfo>(getContext(), true) {
                @Override
                public void onNext(ConfigInfo info) {
                    deliverConfig(info);
                }

                public void deliverConfig(ConfigInfo info) {
                    // The response arrives after the call returns, so the view is checked again at
                    // that point. If no view is attached, the result is dropped.
                    if (getView() != null) {
                        getView().onResult(info);
                    }
                }

                @Override
                protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                    if (getView() != null) {
                        getView().onRequestError(e);
                    }
                    // The error has already been handed to the view above. False is the answer
                    // this hook gives back to ExitAppSubscriber.
                    return false;
                }
            });
        // disposables may still be null before the first request, so it is created lazily before
        // the add.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }
}
