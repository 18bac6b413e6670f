/*
 * Implements the account actions by sending each parameter map to a service endpoint and reporting
 * back to an AccountView. Each method runs the same steps: call the service, apply
 * responseTransformer, and subscribe with an ExitAppSubscriber. That subscriber maps success to
 * one view callback and any handled error to onError. The Disposable is then stored in the
 * inherited compositeDisposable, which is created lazily. The requests are independent, and no
 * order between them is enforced here.
 */
package app.account;

import android.content.Context;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

import app.api.UserAuthApi;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends BaseRemoteRepository<UserAuthApi> implements AccountContract.AccountActions {

    private Context mContext;
    /**
     * May be null; every callback checks it before forwarding a result or error.
     */
    private AccountContract.AccountView view;

    public RegisterPresenter(Context context, AccountContract.AccountView view) {
        this.mContext = context;
        this.view = view;
    }

    @Override
    public void submitRegistration(Map<String, Object> params) {
        // Sends the registration map to setCurrentPassword; a successful reply, whose body is
        // ignored, is reported as onSmsSent.
        Disposable disposable = service.setCurrentPassword(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext,true) {

                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onSmsSent();
                        }
                    }

                    // Hands the error to the view and returns false to the base subscriber; with a
                    // null view the error goes no further from here.
                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onError(e);
                        }
                        return false;
                    }

                });
        // compositeDisposable comes from the base class and can be null until the first request,
        // hence the check.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }



    @Override
    public void submitPassword(Map<String, Object> params) {

        // Sends the map to resetMobilePassword and reports success as onPasswordSet, ignoring the
        // body.
        Disposable disposable = service.resetMobilePassword(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext,true) {

                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onPasswordSet();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onError(e);
                        }
                        return false;
                    }

                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void loginWithPassword(Map<String, Object> params) {

        // This is the only request here that yields a User. It is also the only subscriber built
        // with false as its second argument; the other two pass true.
        Disposable disposable = service.loginMobile(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<User>(mContext,false) {

                    @Override
                    public void onNext(User o) {
                        onLoggedInUser(o);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onError(e);
                        }
                        return false;
                    }

                    // Keeps the view null check next to the hand-off of the logged-in user.
                    private void onLoggedInUser(User user) {
                        if (view != null) {
                            view.onLoggedIn(user);
                        }
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


}
