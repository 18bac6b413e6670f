/*
 * Loads a group's admin entries and then the user records for those admins, joining both into one
 * model for the view. It also sends two role-change requests and reports their result to the view.
 * loadAdmins chains two calls: the member ids from the first reply, plus the session org id, form
 * the query for the second, and the zip step pairs that reply with the original admin list. Each
 * public method keeps its subscription in the shared compositeDisposable, which is created on
 * first use. Errors in the two write methods go to the view, and false is returned to the base
 * subscriber.
 */
package company.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.member.AdminModel;
import com.valvotra.app.comm.entity.company.member.AdminZipModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import app.member.contract.GroupAdminView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.BiFunction;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群主和管理员
 */
public class AdminPresenter extends BasePresenter<OrganizationApi, GroupAdminView> {

    public AdminPresenter(Context context) {
        super(context);
    }

    /**
     * 获取群管理员列表
     */
    public void loadAdmins(Map<String, Object> query) {
        // The chain uses raw Function and subscriber types, so each step receives Object and casts
        // it to the expected type. A reply of another shape fails at that cast.
        Disposable disposable = (Disposable) fetchAdminList(query)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return buildAdminRequest((List<AdminModel>) o);
                    }

                    // Collects the member_id of every admin, in list order, into member_ids. For
                    // admins with member ids 7 and 9, the query carries [7, 9] and the session org
                    // id. An empty admin list still sends the request, with an empty id list.
                    public Observable<AdminZipModel> buildAdminRequest(List<AdminModel> list) throws Exception {
                        List<Object> memberIds = new ArrayList<>();
                        for (AdminModel item : list) {
                            memberIds.add(item.getMember_id());
                        }
                        // 查询群管理员信息
                        Map<String, Object> query = new HashMap<>();
                        query.put("member_ids", memberIds);
                        query.put("org_id", UserSession.getOrgId(getContext()));
                        return fetchAdminZip(list, query);
                    }
                })
                .subscribeWith(new ExitAppSubscriber(getContext(), false) {

                    @Override
                    public void onNext(Object data) {
                        showAdminZip((AdminZipModel) data);
                    }

                    public void showAdminZip(AdminZipModel model) {
                        // The view may be gone when the reply arrives, so every view call in this
                        // class is guarded by a null check.
                        if (getView() != null) {
                            getView().showAdminZip(model);
                        }
                    }
                });

        // The composite is created lazily, so add never runs on null, even if no earlier request
        // created it.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 获取群管理员列表
     */
    private Observable<List<AdminModel>> fetchAdminList(Map<String, Object> query) {
        // Passes the caller's query unchanged; loadAdmins reads the reply items as
        // List<AdminModel>.
        return api.findRoleByOrgIdAndUpdateTime(query).compose(applySchedulers());
    }

    /**
     * 获取群管理员用户详情
     */
    private Observable<AdminZipModel> fetchAdminZip(List<AdminModel> list, Map<String, Object> query) {
        // zipWith pairs the user-info reply with a one-item stream holding the admin list. So at
        // most one AdminZipModel is emitted, built from the first user-info item and the admins
        // that produced the query.
        return api.findUserInfoByMemberIds(query)
                .compose(applySchedulers())
                .zipWith(Observable.just(list), new BiFunction() {
                    @Override
                    public Object apply(Object o, Object o1) throws Exception {
                        return buildAdminZip((List<GroupUserModel>) o, (List<AdminModel>) o1);
                    }

                    public AdminZipModel buildAdminZip(List<GroupUserModel> groups, List<AdminModel> admins) throws Exception {
                        return new AdminZipModel(admins, groups);
                    }
                });
    }

    /**
     * Sends the query to batchAddAdminRole. On success the view's showAdminEmpty is called; any
     * error goes to showError.
     */
    public void deleteAdmin(Map<String, Object> query) {
        Disposable disposable = api.batchAddAdminRole(query)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().showAdminEmpty();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().showError(e);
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
     * 删除管理员
     */
    public void removeAdminAt(final int position, Map<String, String> query) {
        // position is not sent to the server. It is handed back unchanged to showAdminCount after
        // a successful deleteAdminRole call.
        Disposable disposable = api.deleteAdminRole(query)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    @Override
                    public void onNext(Object data) {
                        if (getView() != null) {
                            getView().showAdminCount(position);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().showError(e);
                        }
                        return false;
                    }
                });


        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

}
