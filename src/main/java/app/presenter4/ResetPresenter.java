/*
 * Sends a password-change map through the inherited model. The EmptyView gets onEmpty on success,
 * or onFailure with the error otherwise.
 */
package app.presenter4;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.UserAuthApi;
import app.presenter.view.EmptyView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ResetPresenter extends BasePresenter<UserAuthApi, EmptyView> {


    public ResetPresenter(Context context) {
        super(context);
    }



    public void updatePassword(Map<String, String> map) {
        // The map is sent unchanged; no field is checked before the request.
        Disposable disposable = model.changeUserPassword(map)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    // The response body is ignored; reaching onNext is itself the success signal.
                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().onEmpty();
                        }
                    }

                    // Forwards the error if a view is attached, then returns false to the base
                    // subscriber.
                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().onFailure(e);
                        }
                        return false;
                    }
                });
        // disposables can be null until the first request, so it is created here.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


}
