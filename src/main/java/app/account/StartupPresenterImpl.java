/*
 * Runs the requests a startup screen needs and reports each result to a StartupView. Three login
 * variants call loginMobile, loginMobileWithVerifyCode and loginBioMetrics on the inherited
 * service. They send failures to onUserError and override onForceExit and onTokenExpired with
 * empty bodies. changePhone sends a code and reports failures to onError. The update check, config
 * load, agreement check and close-notice fetch pass results to the view but leave failures to the
 * base subscriber. Every subscription is added to the inherited compositeDisposable, which is
 * created on first use.
 */
package app.account;

import android.content.Context;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.global.CloseNotify;
import com.valvotra.app.comm.entity.login.NeedUpdateInfo;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.ConfigApi;
import app.api.GlobalConfigApi;
import app.api.UserAuthApi;

import entity.ConfigInfo;
import session.UserSession;

import java.util.Map;

public class StartupPresenterImpl extends BaseRemoteRepository<UserAuthApi>
        implements StartupContract.StartupPresenter {

    private Context mContext;
    /**
     * The view is assigned only in the constructor, so the null checks in each callback guard only
     * against a null view passed there.
     */
    private StartupContract.StartupView view;
    private ConfigApi configApi;
    private GlobalConfigApi globalConfigApi;

    public StartupPresenterImpl(Context context, StartupContract.StartupView view) {
        this.mContext = context;
        this.view = view;
        // Two extra clients are built here. ConfigApi uses the timeout variant with the value 10.
        // GlobalConfigApi comes from createGsonService, and loadCloseNotify uses it without the
        // inherited responseTransformer.
        configApi = RetrofitManager.getInstance().createServiceWithTimeout(
                ConfigApi.class, false, 10);
        globalConfigApi = RetrofitManager.getInstance().createGsonService(GlobalConfigApi.class);
    }

    @Override
    public void loginWithPhone(Map<String, Object> params) {
        // Mobile login goes through loginMobile. The returned User goes to onUserLoaded, and the
        // subscriber is built with false.
        io.reactivex.observers.DisposableObserver disposable = service.loginMobile(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<User>(mContext, false) {

                    @Override
                    public void onNext(User user) {
                        onUser(user);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        // Login failures go to onUserError rather than onError, which keeps them
                        // apart from changePhone failures.
                        if (view != null) {
                            view.onUserError(message);
                        }
                        return false;
                    }

                    // This is called from onNext with each emitted User. The null check on view is
                    // the only guard, and the User itself is passed on unchecked.
                    public void onUser(User user) {
                        if (view != null) {
                            view.onUserLoaded(user);
                        }
                    }

                    // Left empty so the base subscriber does not handle these errors itself.
                    @Override
                    protected void onForceExit(ExceptionHandler.GivenMessageException e) {}

                    @Override
                    protected void onTokenExpired(ExceptionHandler.GivenMessageException e) {}
                });
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void autoLogin(Map<String, Object> params) {
        // autoLogin uses loginMobileWithVerifyCode but otherwise matches loginWithPhone: the same
        // false flag, the same onUserError route, and the same empty force-exit and token-expired
        // overrides.
        io.reactivex.observers.DisposableObserver disposable = service.loginMobileWithVerifyCode(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<User>(mContext, false) {

                    @Override
                    public void onNext(User user) {
                        onUser(user);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        if (view != null) {
                            view.onUserError(message);
                        }
                        return false;
                    }

                    public void onUser(User user) {
                        if (view != null) {
                            view.onUserLoaded(user);
                        }
                    }

                    // Left empty so the base subscriber does not handle these errors itself.
                    @Override
                    protected void onForceExit(ExceptionHandler.GivenMessageException e) {}

                    @Override
                    protected void onTokenExpired(ExceptionHandler.GivenMessageException e) {}
                });
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void changePhone(String phone, int type) {
        // changePhone only asks sendVerifyCode for a code with the given phone and type.
        // onPhoneChanged fires when that request emits, and the body is ignored.
        io.reactivex.observers.DisposableObserver disposable = service.sendVerifyCode(phone, type)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {

                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onPhoneChanged();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        if (view != null) {
                            // Unlike in the login flows, a failure here goes to onError. The base
                            // force-exit and token-expired handling are not overridden.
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
    public void checkUpdate() {
        // checkUpdate takes no parameters and has no shouldShowMessage override, so a failed check
        // never reaches the view. Only the base subscriber's own handling runs.
        io.reactivex.observers.DisposableObserver disposable = service.getNeedUpdateInfo()
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<NeedUpdateInfo>(mContext, false) {

                    @Override
                    public void onNext(NeedUpdateInfo updateInfo) {
                        handleUpdateInfo(updateInfo);
                    }

                    public void handleUpdateInfo(NeedUpdateInfo updateInfo) {
                        if (view != null) {
                            view.onUpdateInfo(updateInfo);
                        }
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void loadConfig(Map<String, String> params) {
        // This is the same request as ConfigPresenterImpl.loadConfig, but here failures stay with
        // the base subscriber instead of reaching onError.
        io.reactivex.observers.DisposableObserver disposable = configApi.getConfig(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<ConfigInfo>(mContext, true) {

                    @Override
                    public void onNext(ConfigInfo configInfo) {
                        handleConfig(configInfo);
                    }

                    public void handleConfig(ConfigInfo configInfo) {
                        if (view != null) {
                            view.onConfigLoaded(configInfo);
                        }
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void checkAgreement() {
        // The user id is read from UserSession with this presenter's context at call time and
        // passed to isCurrentPasswordEmpty. The Boolean that comes back is reported to the view as
        // hasAgreement.
        io.reactivex.observers.DisposableObserver disposable = service.isCurrentPasswordEmpty(UserSession.getUserId(mContext))
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Boolean>(mContext, false) {

                    @Override
                    public void onNext(Boolean hasAgreement) {
                        handleAgreement(hasAgreement);
                    }

                    public void handleAgreement(Boolean hasAgreement) {
                        if (view != null) {
                            view.onAgreementChecked(hasAgreement);
                        }
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void loadCloseNotify() {
        // Timestamp query parameter keeps the response from being served from a cache.
        String paramValue = System.currentTimeMillis() + "";
        // The timestamp is the whole query string and has no parameter name. With a clock reading
        // of 12345 ms the URL ends in ?12345, so calls made at different milliseconds use
        // different URLs.
        String url = AppConstants.CLOSE_NOTIFY_URL + "?" + paramValue;
        // This call skips the inherited responseTransformer and sets the threads itself. The
        // request runs on the io scheduler, and onNext runs on the Android main thread, where the
        // view is updated.
        io.reactivex.observers.DisposableObserver disposable = globalConfigApi.getCloseNotify(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ExitAppSubscriber<CloseNotify>(mContext, false) {

                    @Override
                    public void onNext(CloseNotify closeNotify) {
                        handleCloseNotify(closeNotify);
                    }

                    public void handleCloseNotify(CloseNotify closeNotify) {
                        if (view != null) {
                            view.onCloseNotify(closeNotify);
                        }
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void loginWithPassword(Map<String, String> params) {
        // loginWithPassword sends its string map to loginBioMetrics and handles the result the
        // same way as the other two login flows: the User goes to onUserLoaded and a failure goes
        // to onUserError.
        io.reactivex.observers.DisposableObserver disposable = service.loginBioMetrics(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<User>(mContext, false) {

                    @Override
                    public void onNext(User user) {
                        onUser(user);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        if (view != null) {
                            view.onUserError(message);
                        }
                        return false;
                    }

                    public void onUser(User user) {
                        if (view != null) {
                            view.onUserLoaded(user);
                        }
                    }

                    // Left empty so the base subscriber does not handle these errors itself.
                    @Override
                    protected void onForceExit(ExceptionHandler.GivenMessageException e) {}

                    @Override
                    protected void onTokenExpired(ExceptionHandler.GivenMessageException e) {}
                });
        // The container is created by whichever method runs first, and all eight methods add to
        // that same container.
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
