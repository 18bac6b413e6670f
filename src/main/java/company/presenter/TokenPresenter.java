/*
 * Sends a query to requestToken and shows the returned string through the view's showNotice,
 * passing any error to showError. Unlike the other presenters here, its api is the token service,
 * not the organization API. The subscription is kept in the shared composite, created on first
 * use.
 */
package company.presenter;

import android.content.Context;

import app.api.TokenApiService;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import app.member.contract.GroupNoticeView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 企业简介
 */
public class TokenPresenter extends BasePresenter<TokenApiService, GroupNoticeView> {
    public TokenPresenter(Context context) {
        super(context);
    }

    public void fetchToken(Map<String, Object> query) {
        Disposable disposable = api.requestToken(query)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(), true) {

                    @Override
                    public void onNext(Object data) {
                        // The reply item must be a String; anything else fails at this cast.
                        showToken((String) data);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().showError(e);
                        }
                        // Returns false for every error, after giving the error to the view.
                        return false;
                    }

                    public void showToken(String token) {
                        if (getView() != null) {
                            getView().showNotice(token);
                        }
                    }
                });

        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
