/*
 * Sends a submission map through UserApi.submitInfo on the schedulers given by applySchedulers. It
 * reports the outcome to the attached SubmitCallback: onSuccess for each emitted response, and
 * onError with the GivenMessageException that the subscriber receives in shouldShowMessage. The
 * subscription is kept in the presenter's CompositeDisposable.
 */
package presenter2;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.UserApi;

import callback.SubmitCallback;

import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SubmitPresenter extends BasePresenter<UserApi, SubmitCallback> {
    public SubmitPresenter(Context context) {
        super(context);
    }

    /**
     * 信息提交
     */
    public void submit(Map<String, Object> map) {
        Disposable disposable = apiService.submitInfo(map)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object data) {
                        // The view may already be detached (null) when the response arrives, so
                        // each callback checks for it first.
                        if (getMvpView() != null)
                            getMvpView().onSuccess();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException error) {
                        if (getMvpView() != null)
                            getMvpView().onError(error);
                        // The error has already gone to the view, and false is what this override
                        // hands back to ExitAppSubscriber.
                        return false;
                    }
                });
        // Created on first use because the inherited field can still be null at this point.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
