/*
 * Implements the login flows for a LoginView using three API clients. The inherited service sends
 * codes and logs in, UserApi binds a phone, and WechatApi fetches a WechatUser. Every request
 * passes through the inherited responseTransformer and is observed by an ExitAppSubscriber, which
 * forwards the result to the view when one is set. Each subscription is kept in the inherited
 * compositeDisposable. Failures reach the view's onError, except in bindPhone, where success and
 * failure alike end in onBindFinished.
 */
package app.account;

import android.content.Context;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.comm.entity.user.WechatUser;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.UserAuthApi;
import app.api.UserApi;
import app.api.WechatApi;

import java.util.Map;

public class LoginPresenterImpl extends BaseRemoteRepository<UserAuthApi>
        implements LoginContract.LoginPresenter {

    /**
     * The view is assigned only in the constructor, so the null check in every callback matters
     * only if a null view was passed in.
     */
    private LoginContract.LoginView view;
    private Context mContext;
    private UserApi userApi;
    private WechatApi wechatApi;

    public LoginPresenterImpl(LoginContract.LoginView view, Context context) {
        this.view = view;
        this.mContext = context;
        // Both extra clients are created once here and reused by every bindPhone and bindWechat
        // call.
        userApi = RetrofitManager.getInstance().createService(UserApi.class, false);
        wechatApi = RetrofitManager.getInstance().createService(WechatApi.class, false);
    }

    @Override
    public void sendSmsCode(String phone, int type) {
        // The phone and type are passed straight to sendVerifyCode without being checked, so a
        // null or empty phone reaches the request unchanged.
        io.reactivex.observers.DisposableObserver disposable = service.sendVerifyCode(phone, type)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object o) {
                        // Any emitted value means the code was sent, and its content is ignored.
                        if (view != null) {
                            view.onSmsCodeSent();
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
    public void login(Map<String, String> params) {
        // login sends its string map to the service's bindWechat endpoint and treats the returned
        // User as a successful login.
        io.reactivex.observers.DisposableObserver disposable = service.bindWechat(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<User>(mContext, true) {

                    @Override
                    public void onNext(User user) {
                        onUser(user);
                    }

                    // This is called from onNext with each emitted User, and the User is handed to
                    // the view without any check of its own.
                    public void onUser(User user) {
                        if (view != null) {
                            view.onLoginSuccess(user);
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
    public void bindPhone(Map<String, Object> params) {
        io.reactivex.observers.DisposableObserver disposable = userApi.bindPhone(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onBindFinished();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        if (view != null) {
                            // A failure also calls onBindFinished and never onError, so this
                            // callback alone does not tell the view whether binding succeeded.
                            view.onBindFinished();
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
    public void bindWechat(Map<String, Object> params) {
        // bindWechat fetches a WechatUser through WechatApi with the given map and reports it
        // through onWechatLoginSuccess.
        io.reactivex.observers.DisposableObserver disposable = wechatApi.getWechatUser(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<WechatUser>(mContext, true) {

                    @Override
                    public void onNext(WechatUser wechatUser) {
                        onWechatUser(wechatUser);
                    }

                    public void onWechatUser(WechatUser wechatUser) {
                        if (view != null) {
                            view.onWechatLoginSuccess(wechatUser);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        if (view != null) {
                            // Errors from the WechatUser request go to the same onError used by
                            // the other flows.
                            view.onError(message);
                        }
                        return false;
                    }
                });
        // The subscription is added to the inherited container, which is created on first use.
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
