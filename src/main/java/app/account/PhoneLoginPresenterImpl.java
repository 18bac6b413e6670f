/*
 * Carries out phone-based account flows for a PhoneLoginView through the inherited service alone.
 * verifySmsCode calls sendVerifyCode, register calls resetMobilePassword, and loginWithPhone calls
 * loginMobile. Each response runs through the inherited responseTransformer, and then an
 * ExitAppSubscriber passes the result or the failure to the view. The subscription joins the
 * inherited compositeDisposable.
 */
package app.account;

import android.content.Context;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.UserAuthApi;

import java.util.Map;

public class PhoneLoginPresenterImpl extends BaseRemoteRepository<UserAuthApi>
        implements PhoneLoginContract.PhoneLoginPresenter {

    private Context mContext;
    private PhoneLoginContract.PhoneLoginView view;

    /**
     * No extra API clients are built here, so every request goes through the inherited service.
     */
    public PhoneLoginPresenterImpl(Context context, PhoneLoginContract.PhoneLoginView view) {
        this.mContext = context;
        this.view = view;
    }

    @Override
    public void verifySmsCode(String phone, int type) {
        // Only sendVerifyCode is called here. onCodeVerified fires when that call emits, and no
        // code entered by a user is compared in this class.
        io.reactivex.observers.DisposableObserver disposable = service.sendVerifyCode(phone, type)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {

                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onCodeVerified();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        if (view != null) {
                            view.onError(message);
                        }
                        return false;
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void register(Map<String, Object> params) {
        // register submits its map to resetMobilePassword and reports any emitted value as
        // onRegistered. The response body is ignored.
        io.reactivex.observers.DisposableObserver disposable = service.resetMobilePassword(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {

                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onRegistered();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        // Failures in register reach the view through the same onError used by the
                        // other two flows.
                        if (view != null) {
                            view.onError(message);
                        }
                        return false;
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void loginWithPhone(Map<String, Object> params) {
        io.reactivex.observers.DisposableObserver disposable = service.loginMobile(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<User>(mContext, false) {

                    @Override
                    public void onNext(User user) {
                        // onNext delegates to onUser, which is declared further down. The order of
                        // methods inside the anonymous class makes no difference in Java.
                        onUser(user);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        if (view != null) {
                            view.onError(message);
                        }
                        return false;
                    }

                    public void onUser(User user) {
                        if (view != null) {
                            view.onUserLoaded(user);
                        }
                    }
                });
        // Each call adds one subscription, and the container is created on the first call of any
        // of these methods.
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
