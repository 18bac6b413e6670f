package app.presenter5;

import android.content.Context;

import app.api.PushApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import jg.f_2;
import jh.b_2;
import kb.e_2;
import view.StringResultView;

import java.util.Map;

/**
 * Acknowledges one push message and reports the outcome to StringResultView.
 */
public class PushActionPresenter extends BasePresenter<PushApi, StringResultView> {
    public PushActionPresenter(Context context) {
        super(context);
    }

    /**
     * The response body is ignored. On success the view gets back originId, so the callback names
     * the acknowledged push. Failures call onError with no details.
     */
    public void acknowledgePush(Map<String, Object> payload, String originId) {
        e_2 sub = api.acknowledgePush(payload)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<Object>(getContext(), false) {
                @Override
                public void onNext(@f_2 Object data) {
                    if (getView() != null) {
                        getView().onText(originId);
                    }
                }

                @Override
                protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                    if (getView() != null) {
                        getView().onError();
                    }
                    return false;
                }
            });
        if (disposables == null) {
            disposables = new b_2();
        }
        disposables.c(sub);
    }
}
