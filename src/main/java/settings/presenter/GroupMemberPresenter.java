/*
 * Presenter for organization member requests: loading a group, looking up members in three ways,
 * accepting or rejecting a bind request, and loading a member's department. Results go to the
 * attached MemberView. Every request subscribes at once, and its observer is added to the
 * inherited compositeDisposable, created on first use. The four group and member lookups have no
 * shouldShowMessage override, so this class does not pass their failures to the view; the other
 * three requests send errors to showFailure. addMember, removeMember and updateMember all end in
 * showMember, so the view cannot tell which call produced a result.
 */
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

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.observers.DisposableObserver;

public class GroupMemberPresenter extends BasePresenter<OrganizationApi, MemberView> {
    public GroupMemberPresenter(Context context) {
        super(context);
    }

    /**
     * Fetches the group by orgId. ExitAppSubscriber is passed false here, as for every request in
     * this class except addOrgUser and updateOrgUser.
     */
    public void loadGroup(String orgId) {
        DisposableObserver disposable = api.findOrgInfoByOrgId(orgId)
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
        // Creates the shared container lazily on the first request, so disposing it later cancels
        // any request still pending.
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Calls addGroupMember with orgId and memberId and shows the returned GroupUserModel.
     */
    public void addMember(String orgId, String memberId) {
        DisposableObserver disposable = api.addGroupMember(orgId, memberId)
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
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Calls findUserInfoByMemberId with orgId and memberId and passes the returned member to
     * showMember, the same callback addMember uses.
     */
    public void removeMember(String orgId, String memberId) {
        DisposableObserver disposable = api.findUserInfoByMemberId(orgId, memberId)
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
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Looks the member up by orgId and mobile number through findUserInfoByOrgIdAndMobile; the
     * result again goes to showMember.
     */
    public void updateMember(String orgId, String mobile) {
        DisposableObserver disposable = api.findUserInfoByOrgIdAndMobile(orgId, mobile)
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
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Sends params through acceptBindMember. Only the arrival of a value matters, and it triggers
     * onMemberAdded.
     */
    public void addOrgUser(Map<String, Object> params) {
        DisposableObserver disposable = api.acceptBindMember(params)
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
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Sends params through rejectBindMember and calls onMemberUpdated when a value arrives,
     * without reading it.
     */
    public void updateOrgUser(Map<String, Object> params) {
        DisposableObserver disposable = api.rejectBindMember(params)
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
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Finds a department from params through findDeptByMemberId and shows it. Unlike the member
     * lookups, it routes failures to showFailure.
     */
    public void loadDepartment(Map<String, Object> params) {
        DisposableObserver disposable = api.findDeptByMemberId(params)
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
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }
}
