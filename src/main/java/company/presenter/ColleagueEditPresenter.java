/*
 * Presenter for one company member: loads the member's detail, saves edited fields and removes the
 * member from the organisation, each through one OrganizationApi call. Each call runs through the
 * presenter's applySchedulers transformer, and its subscription is passed to addDisposable.
 * Results and errors reach ColleagueEditView only while a view is attached; otherwise they are
 * dropped.
 */
package company.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import app.member.contract.ColleagueEditView;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

/**
 * 编辑企业人员：读取、保存、移出企业
 */
public class ColleagueEditPresenter extends BasePresenter<OrganizationApi, ColleagueEditView> {

    public ColleagueEditPresenter(Context context) {
        super(context);
    }

    public void loadMember(String memberId, String orgId) {
        // Reads by member and organisation ids; unlike saveMember and deleteMember, it passes
        // false as the subscriber's second constructor argument.
        addDisposable(api.findUserDetailByMemberId(memberId, orgId)
                .compose(this.<GroupUserDetailModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<GroupUserDetailModel>(getContext(), false) {
                    @Override
                    public void onNext(GroupUserDetailModel data) {
                        // The view may be gone when the response arrives, for example after the
                        // screen closed, so the null check drops the result instead of crashing.
                        if (getView() != null) getView().showUserDetail(data);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        // The view decides how to show the failure; false is what this hook
                        // returns for every error here.
                        if (getView() != null) getView().showError(e);
                        return false;
                    }
                }));
    }

    /**
     * @param params member_id, org_id and the changed fields (name, title, employee_num)
     */
    public void saveMember(Map<String, String> params) {
        addDisposable(api.updateUser(params)
                .compose(this.<GroupUserDetailModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<GroupUserDetailModel>(getContext(), true) {
                    @Override
                    public void onNext(GroupUserDetailModel data) {
                        if (getView() != null) getView().showSaved(data);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) getView().showError(e);
                        return false;
                    }
                }));
    }

    /**
     * @param params member_id and org_id of the member to remove
     */
    public void deleteMember(Map<String, String> params) {
        // The removal result is typed as a plain Object; its content is ignored and only its
        // arrival triggers showDeleted.
        addDisposable(api.deleteUser(params)
                .compose(this.<Object>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) getView().showDeleted();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) getView().showError(e);
                        return false;
                    }
                }));
    }
}
