/*
 * Sends a parameter map to the logout endpoint of a separately built LogoutApi client. It tells
 * the CompleteView when that request succeeds.
 */
package app.presenter4;

import android.content.Context;

import app.api.LogoutApi;
import app.api.OrganizationApi;
import app.presenter.view.CompleteView;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ChangePresenter extends BasePresenter<OrganizationApi, CompleteView> {

    /**
     * Built per presenter instance with a timeout argument of 10, and used instead of the
     * inherited model.
     */
    private LogoutApi api = RetrofitManager.getInstance().createServiceWithTimeout(LogoutApi.class, false, 10);

    public ChangePresenter(Context context) {
        super(context);
    }



    public void changeInfo(Map<String, String> params) {
        // Only onNext is overridden, so failures stay with ExitAppSubscriber's own handling and
        // the view hears nothing of them.
        Disposable disposable = api.logout(params)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().onComplete();
                        }
                    }

                });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


}
