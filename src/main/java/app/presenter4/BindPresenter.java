/*
 * Runs two independent lookups for an ErrorMessageView. The first is a boolean check keyed by the
 * session user's id, whose result goes to setRefreshing. The second is a code lookup by key, whose
 * string goes to showMessage. Both subscriptions are stored in the base presenter's disposables
 * container, which is created on first use.
 */
package app.presenter4;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.UserAuthApi;
import app.presenter.view.ErrorMessageView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import session.UserSession;

public class BindPresenter extends BasePresenter<UserAuthApi, ErrorMessageView> {


    public BindPresenter(Context context) {
        super(context);
    }


    public void checkDeviceBinding() {

        // The user id is read from UserSession at call time. No shouldShowMessage override exists
        // for this request, so its errors never reach the view.
        Disposable disposable = model.isCurrentPasswordEmpty(UserSession.getUserId(getContext()))
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Boolean>(getContext(), false) {
                    @Override
                    public void onNext(Boolean o) {
                        onChecked(o);
                    }

                    // The Boolean is passed on as received, so true and false both go to
                    // setRefreshing.
                    private void onChecked(Boolean result) {
                        if (getView()!=null) {
                            getView().setRefreshing(result);
                        }
                    }
                });
        // disposables may still be null in the base class, so it is created before the first add.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);

    }



    /**
     * 获取码
     */
    public void fetchBindCode(String key) {
        // The key is sent unchanged, and the returned string is shown through showMessage.
        Disposable disposable = model.getResourceAccessCode(key)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<String>(getContext(), true) {

                    public void onNext(String s) {
                        onCodeLoaded(s);
                    }

                    private void onCodeLoaded(String code) {
                        if (getView() != null) {
                            getView().showMessage(code);
                        }
                    }

                    // Routes handled errors to onFailure and returns false to the base subscriber;
                    // the boolean check above has no such routing.
                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().onFailure(e);
                        }
                        return false;
                    }
                });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


}
