/*
 * Fetches a list of push messages using the caller's filters and hands either the list or the
 * failure to a PushView. The subscription is kept in the shared disposables group.
 */
package app.presenter5;

import android.content.Context;

import app.api.PushApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.push.PushModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import view.PushView;

import java.util.List;
import java.util.Map;

public class PushListPresenter extends BasePresenter<PushApi, PushView> {
    public PushListPresenter(Context context) {
        super(context);
    }

    /**
     * filters goes to getPushList unchanged, so any paging or selection rules live with the
     * caller.
     */
    public void loadPushList(Map<String, Object> filters) {
        DisposableObserver sub = api.getPushList(filters)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<List<PushModel>>(getContext(), false) {
                @Override
                public void onNext(List<PushModel> messages) {
                    deliverList(messages);
                }

                public void deliverList(List<PushModel> pushes) {
                    if (getView() != null) {
                        getView().onPushList(pushes);
                    }
                }

                @Override
                protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                    // The exception itself is passed to the view, and false is the hook's answer
                    // once the view has it.
                    if (getView() != null) {
                        getView().onPushError(e);
                    }
                    return false;
                }
            });
        // disposables is created here if this is the first request.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }
}
