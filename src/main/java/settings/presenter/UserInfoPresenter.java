/*
 * Presenter that loads the current user's profile and a combined list of organizations for the
 * attached UserInfoView. loadMergedGroups runs two requests: the organizations the user has
 * joined, and the unbound ones found by mobile number. zip waits for one list from each before
 * merging them. If either request fails, zip ends with an error and nothing is merged. The profile
 * is fetched with the user id stored in UserSession.
 */
package settings.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.user.UserInfoModel;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.OrganizationApi;
import app.api.UserApi;

import session.UserSession;

import ui.UserInfoView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import io.reactivex.functions.BiFunction;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.observers.DisposableObserver;

public class UserInfoPresenter extends BasePresenter<OrganizationApi, UserInfoView> {

    private UserApi userApi;

    public UserInfoPresenter(Context context) {
        super(context);

        userApi = RetrofitManager.getInstance().createService(UserApi.class, false);
    }

    public void loadMergedGroups(String userId, String mobile) {
        // zip pairs the first list from each source, so the merged list is built once both
        // requests have emitted.
        DisposableObserver disposable = Observable.zip(fetchJoinedGroups(userId), fetchOtherGroups(mobile), new BiFunction<List<GroupModel>, List<GroupModel>, List<GroupModel>>() {
            @Override
            public List<GroupModel> apply(List<GroupModel> joined, List<GroupModel> other) throws Exception {
                return mergeGroups(joined, other);
            }

            public List<GroupModel> mergeGroups(List<GroupModel> joined, List<GroupModel> other) throws Exception {
                // Every organization from the second list gets the flag set to false, so the view
                // can tell them apart after merging.
                for (GroupModel g : other) g.setIs_current_user_joint(false);// 加入标记

                List<GroupModel> merged = new ArrayList<>();
                // Example: joined [A, B] and other [C] give [A, B, C], with only C flagged false;
                // an empty other list yields a copy of joined.
                merged.addAll(joined);// 已加入的组织始终在前
                merged.addAll(other);

                return merged;
            }
        }).subscribeWith(new ExitAppSubscriber<List<GroupModel>>(getContext(), false) {
            @Override
            public void onNext(List<GroupModel> data) {
                onMergedGroups(data);
            }

            public void onMergedGroups(List<GroupModel> groups) {
                if (getView() != null) {
                    getView().showGroups(groups);
                }
            }

            // Errors go to the view's onError rather than showFailure, and the exception itself is
            // not passed on.
            @Override
            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                if (getView() != null) {
                    getView().onError();
                }
                return false;
            }
        });
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Each source applies applySchedulers on its own before being zipped.
     */
    private Observable<List<GroupModel>> fetchJoinedGroups(String userId) {
        return api.findCompanyInfoByUserId(userId)
                .compose(this.<List<GroupModel>>applySchedulers());
    }

    private Observable<List<GroupModel>> fetchOtherGroups(String mobile) {
        return api.findNotBindCompanyByMobile(mobile)
                .compose(this.<List<GroupModel>>applySchedulers());
    }

    public void loadCurrentUser() {
        // The user id is read from UserSession at call time. There is no shouldShowMessage
        // override, so this class does not pass failures to the view.
        DisposableObserver disposable = userApi.getUserInfo(UserSession.getUserId(getContext()))
                .compose(this.<UserInfoModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<UserInfoModel>(getContext(), false) {
                    @Override
                    public void onNext(UserInfoModel data) {
                        onUserLoaded(data);
                    }

                    public void onUserLoaded(UserInfoModel user) {
                        if (getView() != null) {
                            getView().showUserInfo(user);
                        }
                    }
                });
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }
}
