/*
 * Asks the server a boolean question keyed by the session user's id and passes the answer to the
 * ToggleView's setRefreshing.
 */
package app.presenter4;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;

import app.api.UserAuthApi;
import app.presenter.view.ToggleView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import session.UserSession;

public class DeviceCheckPresenter extends BasePresenter<UserAuthApi, ToggleView> {


    public DeviceCheckPresenter(Context context) {
        super(context);
    }


    public void checkDeviceBinding() {

        // The user id comes from UserSession when the method runs. Errors are not routed to the
        // view, since shouldShowMessage is not overridden.
        Disposable disposable = model.isCurrentPasswordEmpty(UserSession.getUserId(getContext()))
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Boolean>(getContext(), false) {
                    @Override
                    public void onNext(Boolean o) {
                        onChecked(o);
                    }

                    private void onChecked(Boolean result) {
                        if (getView()!=null) {
                            getView().setRefreshing(result);
                        }
                    }
                });
        // Lazily creates the inherited disposables container before adding this subscription.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);

    }


}
