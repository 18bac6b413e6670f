/*
 * Sends phone verification codes and submits phone binding or phone change requests through the
 * inherited service, reporting each outcome to a BindView2. Every method follows one pattern:
 * build an RxJava chain, apply the base class's responseTransformer, and subscribe with an
 * ExitAppSubscriber whose onNext calls a view success callback and whose shouldShowMessage passes
 * the error to onError7. The resulting Disposable is then stored in the inherited
 * compositeDisposable, which is created on first use. The view may be null, so every callback
 * checks it first.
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

/**
 * 绑定或更换手机号
 */
public class LoginPresenter extends BaseRemoteRepository<UserAuthApi> implements BindContract.BindPresenter {

    /**
     * Receives every result and error; it may be null, so each callback tests it before use.
     */
    private BindContract.BindView2 view;
    private Context mContext;

    /**
     * Stores the context and view without checks; a null view is tolerated later because every
     * callback tests it.
     */
    public LoginPresenter(Context context, BindContract.BindView2 view) {
        this.mContext = context;
        this.view = view;
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendCodeForBind(String phone, int type) {
        // Requests a code for the given phone and type; the response body is ignored, and the view
        // only gets onCodeSuccess.
        Disposable disposable = service.sendVerifyCode(phone, type)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onCodeSuccess();
                        }

                    }

                    // Passes the failure to the view's onError7 and returns false to the base
                    // subscriber; with no view attached, nothing is forwarded.
                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onError7(e);
                        }
                        return false;
                    }

                });
        // The container belongs to the base class and may still be null here, so it is created
        // before the first add; later calls reuse it.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendCode(String phone, int type) {
        // Same request and callbacks as sendCodeForBind; only the caller's phone and type values
        // tell the two apart.
        Disposable disposable = service.sendVerifyCode(phone, type)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onCodeSuccess();
                        }

                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onError7(e);
                        }
                        return false;
                    }

                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 绑定手机号
     */
    @Override
    public void bindPhone(Map<String, String> map) {

        // Submits the binding fields in the map; the reply is a User, which the view receives
        // through onBound.
        Disposable disposable = service.registerMobile(map)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<User>(mContext, true) {
                    @Override
                    public void onNext(User o) {
                        onBoundUser(o);
                    }

                    // Keeps the null check on the view next to the hand-off of the bound user.
                    private void onBoundUser(User response) {
                        if (view != null) {
                            view.onBound(response);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onError7(e);
                        }
                        return false;
                    }

                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 发送更换手机号验证码
     */
    @Override
    public void sendCodeForUnbind(String phone, int type) {
        // Identical to sendCode; nothing here separates an unbind code request from the others
        // except the arguments.
        Disposable disposable = service.sendVerifyCode(phone, type)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onCodeSuccess();
                        }

                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onError7(e);
                        }
                        return false;
                    }

                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 更换手机号
     */
    @Override
    public void unbindPhone(Map<String, String> map) {
        // Submits the change fields in the map; any successful reply counts, the body is ignored,
        // and the view gets onUnbindSuccess.
        Disposable disposable = service.changeMobile(map)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onUnbindSuccess();
                        }

                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onError7(e);
                        }
                        return false;
                    }

                });
        // Same lazy creation as the other methods, so whichever request runs first creates the
        // container.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


}
