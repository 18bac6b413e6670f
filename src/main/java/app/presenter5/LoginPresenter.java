/*
 * Sends a login request through the inherited UserAuthApi service and reports the outcome to a
 * LoginContract.LoginView. The view and the Context are supplied at construction.
 * responseTransformer shapes the stream, and the subscription lands in the inherited
 * compositeDisposable, which is created on first use. Failures are split by their code between a
 * verification prompt and a plain error.
 */
package app.presenter5;

import android.content.Context;

import app.api.UserAuthApi;
import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Map;

public class LoginPresenter extends BaseRemoteRepository<UserAuthApi> implements LoginContract.LoginAction{
    private LoginContract.LoginView view;
    private Context mContext;

    public LoginPresenter(LoginContract.LoginView view, Context context) {
        this.view = view;
        mContext = context;
    }

    @Override
    public void login(Map<String, String> map) {
        // map is passed to loginWechat unchanged.
        DisposableObserver sub = service.loginWechat(map)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<User>(mContext, true) {
                    @Override
                    public void onNext(User user) {
                        deliverUser(user);
                    }

                    public void deliverUser(User user) {
                        if (view != null) {
                            view.onLoginSuccess(user);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            // The error code arrives as a string and is parsed to an int. Only
                            // 9101201 routes to onVerifyRequired; every other code goes to
                            // onError.
                            if (Integer.parseInt(e.getCode()) == 9101201) {
                                view.onVerifyRequired(e);
                            } else {
                                view.onError(e);
                            }
                        }
                        return false;
                    }
                });
        // compositeDisposable is null until the first login, so it is built here.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(sub);
    }
}
