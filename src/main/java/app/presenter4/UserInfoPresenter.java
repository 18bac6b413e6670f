/*
 * Loads the session user's login records, then the user's profile, and delivers both together to a
 * UserLoginRecordView. The records come from the inherited model and the profile from a separate
 * UserApi client. A list local to each call carries the records from the first request to the
 * final callback. Handled errors go to onFailure.
 */
package app.presenter4;

import android.content.Context;

import com.valvotra.app.comm.entity.login.LoginRecordInfo;
import com.valvotra.app.comm.entity.user.UserInfoModel;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.UserApi;
import app.api.UserAuthApi;
import app.presenter.view.UserLoginRecordView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPresenter extends BasePresenter<UserAuthApi, UserLoginRecordView> {

    /**
     * Separate client, used only for the profile request inside the flatMap step.
     */
    private UserApi userApi = RetrofitManager.getInstance().createService(UserApi.class, false);

    public UserInfoPresenter(Context context) {
        super(context);
    }



    public void loadUserInfo() {
        // Each call gets its own list, filled in the flatMap step and read in onNext, so
        // overlapping calls do not mix their records. The list is filled before the second request
        // is sent, so it is complete when onNext runs.
        final List<LoginRecordInfo> loginRecords = new ArrayList<>();
        // Two chained requests: login records first, then user info. The second transformer()
        // turns BaseResponse<UserInfoModel> into the UserInfoModel the subscriber takes.
        // observeOn(Schedulers.io()) moves the flatMap step onto the IO scheduler. If the first
        // request fails, the second is never sent and only onFailure runs.
        Disposable disposable = model.findLoginRecords(UserSession.getUserId(getContext()))
                .compose(transformer())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<List<LoginRecordInfo>, Observable<BaseResponse<UserInfoModel>>>() {
                    @Override
                    public Observable<BaseResponse<UserInfoModel>> apply(List<LoginRecordInfo> o) throws Exception {
                        return onLoginRecords(o);
                    }

                    // Collects the login records, then requests the user info
                    private Observable<BaseResponse<UserInfoModel>> onLoginRecords(List<LoginRecordInfo> records) throws Exception {
                        // Copies the records into the outer final list, which the subscriber reads
                        // later.
                        loginRecords.addAll(records);
                        // The user id is read from UserSession again, so the second request uses
                        // the session value current at this moment.
                        return userApi.findUserInfo(UserSession.getUserId(getContext()));
                    }

                })
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<UserInfoModel>(getContext(), false) {

                    public void onNext(UserInfoModel o) {
                        onUserInfo(o);
                    }

                    private void onUserInfo(UserInfoModel userInfo) {
                        if (getView() != null) {
                            getView().showUserAndLoginRecords(userInfo, loginRecords);
                        }
                    }

                    // Forwards handled errors from the chain to the view and returns false to the
                    // base subscriber.
                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().onFailure(e);
                        }
                        return false;
                    }
                });
        // Creates the inherited container on first use, then holds the whole two-step chain as one
        // subscription.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);

    }



}
