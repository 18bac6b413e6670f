/*
 * Loads one member's record and then the organization's record, merging both into a single model
 * for the view. It also fetches a member's department and sends a quit request. loadGroupDetail
 * holds a GroupAndMemberInfoModel that the two stages fill in order. The member is stored while
 * the second request is being built, the group is stored when its reply arrives, and then the
 * whole model is shown. All subscriptions go into the shared composite, and every error is passed
 * to showError with false returned.
 */
package company.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.group.GroupAndMemberInfoModel;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import app.member.contract.GroupInfoView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class GroupPresenter extends BasePresenter<OrganizationApi, GroupInfoView> {

    public GroupPresenter(Context context) {
        super(context);
    }

    /**
     * 成员详情 + 群详情
     *     单个成员 + 组织详情
     */
    public void loadGroupDetail(final String orgId, final String mobile) {
        // Both stages of the chain share this model. It is created per call, so separate loads
        // never write into the same model.
        final GroupAndMemberInfoModel model = new GroupAndMemberInfoModel();
        Disposable disposable = (Disposable) api.findUserInfoByOrgIdAndMobile(orgId, mobile)
                .compose(this.applySchedulers())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return fetchGroupInfo((GroupUserModel) o);
                    }

                    // Stores the member before the org request is issued, so the member part is
                    // already set when onNext shows the model. The org request uses the orgId
                    // passed to the method, not a value from the member reply.
                    public Observable<BaseResponse<GroupModel>> fetchGroupInfo(GroupUserModel member) throws Exception {
                        model.setGroupUserModel(member);
                        return api.findOrgInfoByOrgId(orgId);
                    }
                })
                .compose(this.applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(), false) {

                    @Override
                    public void onNext(Object data) {
                        bindGroupModel((GroupModel) data);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().showError(e);
                        }
                        return false;
                    }

                    // Completes the model and shows it. If the view is gone, the model is filled
                    // but not shown.
                    public void bindGroupModel(GroupModel group) {
                        model.setGroupModel(group);
                        if (getView() != null) {
                            getView().showGroupInfo(model);
                        }
                    }
                });


        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    /**
     * 部门信息查询
     */
    public void loadDepartment(Map<String, Object> query) {
        // Sends the caller's query to findDeptByMemberId and shows the OrgDepartmentModel it
        // returns.
        Disposable disposable = api.findDeptByMemberId(query)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(), false) {

                    @Override
                    public void onNext(Object data) {
                        showDepartment((OrgDepartmentModel) data);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().showError(e);
                        }
                        return false;
                    }

                    public void showDepartment(OrgDepartmentModel model) {
                        if (getView() != null) {
                            getView().showDepartment(model);
                        }
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 退出群
     */
    public void deleteGroup(Map<String, Object> query) {
        // Sends the query to quitOrg; on success the view's showEmptyGroup is called.
        Disposable disposable = api.quitOrg(query)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    @Override
                    public void onNext(Object data) {
                        if (getView() != null) {
                            getView().showEmptyGroup();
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
