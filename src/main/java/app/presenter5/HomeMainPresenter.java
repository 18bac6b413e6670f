/*
 * Serves a home screen that shows the current user, remote configuration and ads through one
 * AdUserView. Users come from the inherited UserApi, configuration from its own ConfigApi built
 * with a timeout argument of 10, and ads from OperateApi; each request is independent of the
 * others. User and config failures reach the view through onRequestError, while ad failures do not
 * reach it. Subscriptions are kept in the shared disposables group, the ad one through
 * addDisposable.
 */
package app.presenter5;

import android.content.Context;

import app.api.OperateApi;
import app.api.UserApi;
import app.api.ConfigApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.operate.OperateAdModel;
import com.valvotra.app.comm.entity.user.UserInfoModel;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import entity.ConfigInfo;
import session.UserSession;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import view.AdUserView;

import java.util.List;
import java.util.Map;

public class HomeMainPresenter extends BasePresenter<UserApi, AdUserView> {
    private ConfigApi configApi = RetrofitManager.getInstance().createServiceWithTimeout(ConfigApi.class, false, 10);
    private OperateApi operateApi = RetrofitManager.getInstance().createService(OperateApi.class, false);

    public HomeMainPresenter(Context context) {
        super(context);
    }

    /**
     * The user id is read from UserSession when the call starts, and the result goes to
     * onUserInfo.
     */
    public void loadCurrentUser() {
        DisposableObserver sub = api.getUserInfo(UserSession.getUserId(getContext()))
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<UserInfoModel>(getContext(), false) {
                @Override
                public void onNext(UserInfoModel payload) {
                    deliverUser(payload);
                }

                public void deliverUser(UserInfoModel info) {
                    if (getView() != null) {
                        getView().onUserInfo(info);
                    }
                }

                @Override
                protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                    // The failure is forwarded before false is returned, so the view always hears
                    // about a failed user load while it is attached.
                    if (getView() != null) {
                        getView().onRequestError(e);
                    }
                    return false;
                }
            });
        // disposables is created lazily, because any of the three loaders may run first.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    /**
     * Mirrors ConfigPresenter.fetchConfig: same service settings, same subscriber arguments, same
     * view callbacks.
     */
    public void fetchConfig(Map<String, String> options) {
        DisposableObserver sub = configApi.getConfig(options)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<ConfigInfo>(getContext(), true) {
                @Override
                public void onNext(ConfigInfo info) {
                    deliverConfig(info);
                }

                public void deliverConfig(ConfigInfo configInfo) {
                    if (getView() != null) {
                        getView().onResult(configInfo);
                    }
                }

                @Override
                protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                    if (getView() != null) {
                        getView().onRequestError(e);
                    }
                    return false;
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    /**
     * There is no refresh flag and no error override, so a failed ad load leaves whatever list the
     * view already shows.
     */
    public void loadOperateAds(Map<String, Object> filters) {
        addDisposable(operateApi.queryDisposalAds(filters)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<List<OperateAdModel>>(getContext(), false) {
                @Override
                public void onNext(List<OperateAdModel> payload) {
                    deliverAds(payload);
                }

                public void deliverAds(List<OperateAdModel> ads) {
                    if (getView() != null) {
                        getView().onAdList(ads);
                    }
                }
            }));
    }
}
