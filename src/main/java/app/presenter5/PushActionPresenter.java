/*
 * Acknowledges a push message and, on success, hands the caller's originId back to a
 * StringResultView so the view knows which message was handled.
 */
package app.presenter5;

import android.content.Context;

import app.api.PushApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import view.StringResultView;

import java.util.Map;

public class PushActionPresenter extends BasePresenter<PushApi, StringResultView> {
    public PushActionPresenter(Context context) {
        super(context);
    }

    /**
     * payload is sent as the request map. originId is never sent; it only travels to onText.
     */
    public void acknowledgePush(Map<String, Object> payload, String originId) {
        DisposableObserver sub = api.acknowledgePush(payload)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<Object>(getContext(), false) {
                @Override
                public void onNext(@NonNull Object data) {
                    // The server response is ignored; success alone triggers the callback.
                    if (getView() != null) {
                        getView().onText(originId);
                    }
                }

                @Override
                protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                    if (getView() != null) {
                        // onError carries no exception, so the view only learns that the
                        // acknowledgement failed.
                        getView().onError();
                    }
                    return false;
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }
}
