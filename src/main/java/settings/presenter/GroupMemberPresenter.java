package settings.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.OrganizationApi;

import ui.MemberView;

import java.util.Map;

import jh.b_2;

import kb.e_2;

/**
 * Presenter for a MemberView covering a group lookup, member lookups and member writes. Every
 * request joins compositeDisposable, which is created lazily.
 */
public class GroupMemberPresenter extends BasePresenter<OrganizationApi, MemberView> {
    public GroupMemberPresenter(Context context) {
        super(context);
    }

    /**
     * There is no shouldShowMessage override here, so nothing in this class passes a failure of
     * this lookup to the view.
     */
    public void loadGroup(String orgId) {
        e_2 disposable = api.findOrgInfoByOrgId(orgId)
                .compose(this.<GroupModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<GroupModel>(getContext(), false) {
                    @Override
                    public void onNext(GroupModel data) {
                        onGroupLoaded(data);
                    }

                    public void onGroupLoaded(GroupModel group) {
                        if (getView() != null) {
                            getView().showGroup(group);
                        }
                    }
                });
        // Created on first use and shared by every request in this presenter.
        if (compositeDisposable == null) compositeDisposable = new b_2();
        compositeDisposable.c(disposable);
    }

    /**
     * The result goes to showMember, as it does for removeMember and updateMember, so the view
     * sees only the returned member and not which call produced it. No failure is passed to the
     * view from this class.
     */
    public void addMember(String orgId, String memberId) {
        e_2 disposable = api.addGroupMember(orgId, memberId)
                .compose(this.<GroupUserModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<GroupUserModel>(getContext(), false) {
                    @Override
                    public void onNext(GroupUserModel data) {
                        onMemberChanged(data);
                    }

                    public void onMemberChanged(GroupUserModel member) {
                        if (getView() != null) {
                            getView().showMember(member);
                        }
                    }
                });
        if (compositeDisposable == null) compositeDisposable = new b_2();
        compositeDisposable.c(disposable);
    }

    /**
     * Issues findUserInfoByMemberId with both ids and passes the returned member to showMember.
     * Nothing here reports a failure to the view.
     */
    public void removeMember(String orgId, String memberId) {
        e_2 disposable = api.findUserInfoByMemberId(orgId, memberId)
                .compose(this.<GroupUserModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<GroupUserModel>(getContext(), false) {
                    @Override
                    public void onNext(GroupUserModel data) {
                        onMemberChanged(data);
                    }

                    public void onMemberChanged(GroupUserModel member) {
                        if (getView() != null) {
                            getView().showMember(member);
                        }
                    }
                });
        if (compositeDisposable == null) compositeDisposable = new b_2();
        compositeDisposable.c(disposable);
    }

    /**
     * Looks the member up by orgId and mobile, and the result goes to showMember. Failures are not
     * passed to the view from this class.
     */
    public void updateMember(String orgId, String mobile) {
        e_2 disposable = api.findUserInfoByOrgIdAndMobile(orgId, mobile)
                .compose(this.<GroupUserModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<GroupUserModel>(getContext(), false) {
                    @Override
                    public void onNext(GroupUserModel data) {
                        onMemberChanged(data);
                    }

                    public void onMemberChanged(GroupUserModel member) {
                        if (getView() != null) {
                            getView().showMember(member);
                        }
                    }
                });
        if (compositeDisposable == null) compositeDisposable = new b_2();
        compositeDisposable.c(disposable);
    }

    /**
     * The response body is discarded and only onMemberAdded is signalled. Failures go to
     * showFailure, and false is returned.
     */
    public void addOrgUser(Map<String, Object> params) {
        e_2 disposable = api.acceptBindMember(params)
                .compose(this.<Object>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) getView().onMemberAdded();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }
                        return false;
                    }
                });
        if (compositeDisposable == null) compositeDisposable = new b_2();
        compositeDisposable.c(disposable);
    }

    /**
     * Same shape as addOrgUser but through rejectBindMember; success signals onMemberUpdated.
     */
    public void updateOrgUser(Map<String, Object> params) {
        e_2 disposable = api.rejectBindMember(params)
                .compose(this.<Object>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) getView().onMemberUpdated();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }
                        return false;
                    }
                });
        if (compositeDisposable == null) compositeDisposable = new b_2();
        compositeDisposable.c(disposable);
    }

    /**
     * Unlike the other reads here, this one overrides shouldShowMessage, so a failed department
     * lookup reaches showFailure.
     */
    public void loadDepartment(Map<String, Object> params) {
        e_2 disposable = api.findDeptByMemberId(params)
                .compose(this.<OrgDepartmentModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<OrgDepartmentModel>(getContext(), false) {
                    @Override
                    public void onNext(OrgDepartmentModel data) {
                        onDepartmentLoaded(data);
                    }

                    public void onDepartmentLoaded(OrgDepartmentModel dept) {
                        if (getView() != null) {
                            getView().showDepartment(dept);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }
                        return false;
                    }
                });
        if (compositeDisposable == null) compositeDisposable = new b_2();
        compositeDisposable.c(disposable);
    }
}
