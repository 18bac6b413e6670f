/*
 * Sends verification codes for a SmsCodeView. All three presenter methods make the same
 * sendVerifyCode call on the inherited service with the given phone and type, and they differ only
 * in name. Each response passes through the inherited responseTransformer, success goes to
 * onCodeSuccess and failure goes to onError. Every subscription is added to the inherited
 * compositeDisposable.
 */
package app.account;

import android.content.Context;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.UserAuthApi;

public class SmsCodePresenterImpl extends BaseRemoteRepository<UserAuthApi>
        implements SmsCodeContract.SmsCodePresenter {

    /**
     * The view is set only in the constructor, so the null checks below guard only against a null
     * view passed at construction.
     */
    private SmsCodeContract.SmsCodeView view;
    private Context mContext;

    public SmsCodePresenterImpl(SmsCodeContract.SmsCodeView view, Context context) {
        this.view = view;
        this.mContext = context;
    }

    @Override
    public void sendCodeForRegister(String phone, int type) {
        // The type argument is passed through unchanged, so any distinction between register,
        // plain and reset codes rests on the type value the caller passes.
        io.reactivex.observers.DisposableObserver disposable = service.sendVerifyCode(phone, type)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object o) {
                        // The response body is ignored, and any emitted value counts as the code
                        // having been sent.
                        if (view != null) {
                            view.onCodeSuccess();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        // The failure is handed to the view, and false is returned from this
                        // base-class hook.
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
    public void sendCode(String phone, int type) {
        // This is the same request as sendCodeForRegister, and only the caller's type value
        // separates the two.
        io.reactivex.observers.DisposableObserver disposable = service.sendVerifyCode(phone, type)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {

                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onCodeSuccess();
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
    public void sendCodeForReset(String phone, int type) {
        // This is the same request again. A call made while an earlier one is still running does
        // not cancel it, and both subscriptions stay in the container.
        io.reactivex.observers.DisposableObserver disposable = service.sendVerifyCode(phone, type)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {

                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onCodeSuccess();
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
        // The container is created on the first call of any of the three methods.
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
