/*
 * Pages through important push messages for the signed-in user and sends the user's action on one
 * message. loadPushPage builds the query from the session user, the client id and the paging
 * values. submitPushAction sends a message id and an action code, then passes the code and the
 * list position back to the view. Both methods report failures through onImportPushError and keep
 * their subscriptions in the shared disposables group.
 */
package app.presenter5;

import android.content.Context;

import app.api.PushApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.push.ImportPushMessagePageInfo;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import session.UserSession;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import view.ImportPushView;

import java.util.HashMap;
import java.util.Map;

public class ImportPushPresenter extends BasePresenter<PushApi, ImportPushView> {
    public ImportPushPresenter(Context context) {
        super(context);
    }

    public void loadPushPage(int page, int pageSize) {
        // Four keys go in: user_id and client_id identify the caller, while page and size come
        // straight from the arguments.
        Map<String, Object> options = new HashMap<>(4);
        options.put("user_id", UserSession.getUserId(getContext()));
        options.put("client_id", AppConstants.getClientId());
        options.put("page", page);
        options.put("size", pageSize);

        DisposableObserver sub = api.getImportPushPage(options)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<ImportPushMessagePageInfo>(getContext(), false) {
                @Override
                public void onNext(ImportPushMessagePageInfo result) {
                    deliverPage(result);
                }

                public void deliverPage(ImportPushMessagePageInfo page) {
                    if (getView() != null) {
                        getView().onImportPushPage(page);
                    }
                }

                @Override
                protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                    if (getView() != null) {
                        // A failed page load passes the exception to the view, and false is
                        // returned afterwards.
                        getView().onImportPushError(e);
                    }
                    return false;
                }
            });
        // disposables is created lazily, because either method may be called first.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    /**
     * position is never sent to the server. It is kept only so the view can update the row the
     * action came from.
     */
    public void submitPushAction(String messageId, int actionCode, int position) {
        DisposableObserver sub = api.submitImportPushAction(messageId, UserSession.getUserId(getContext()), AppConstants.getClientId(), actionCode)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                @Override
                public void onNext(Object payload) {
                    // The response body is ignored. Success alone triggers onPageChanged with the
                    // caller's own actionCode and position.
                    if (getView() != null) {
                        getView().onPageChanged(actionCode, position);
                    }
                }

                @Override
                protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                    if (getView() != null) {
                        getView().onImportPushError(e);
                    }
                    // Action failures share onImportPushError with page failures, so the view
                    // cannot tell from the callback which request failed.
                    return false;
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }
}
