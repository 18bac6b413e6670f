/*
 * Loads a group member's detail through the inherited OrganizationApi, and reads a group name and
 * submits group data through a NetDiskApi built in the constructor, reporting to a GroupUserView.
 * All three requests use getTransformer, forward given-message errors to showError with false
 * returned, and drop results when no view is attached. Disposables join the shared set, which is
 * created by whichever request runs first.
 */
package group;

import android.content.Context;

import app.api.NetDiskApi;
import app.api.OrganizationApi;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import groupview.GroupUserView;

import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

public class GroupUserPresenter extends BasePresenter<OrganizationApi, GroupUserView> {
    /**
     * Used by both loadGroupInfo and submitGroupData.
     */
    private NetDiskApi groupApi;

    public GroupUserPresenter(Context context) {
        super(context);
        groupApi = RetrofitManager.getInstance().createService(NetDiskApi.class, false);
    }

    public void loadGroupUserDetail(String orgId, String userId) {
        // Takes orgId then userId, in the same order as this method's parameters.
        Disposable disposable = api.findOrgUserDetailByOrgIdAndUserId(orgId, userId)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        // Raw subscriber, so the body is cast; a body of any other type throws
                        // here.
                        showDetail((GroupUserDetailModel) o);
                    }

                    private void showDetail(GroupUserDetailModel detail) {
                        if (getView() != null)
                            getView().showUserDetail(detail);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().showError(givenMessageException);
                        return false;
                    }

                });
        // Created lazily; all three methods repeat this check, so any of them may run first.
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    public void loadGroupInfo(String orgId) {
        // The openNetDisk response must be a String, the group name; anything else fails the cast
        // in onNext.
        Disposable disposable = groupApi.openNetDisk(orgId)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {

                    @Override
                    public void onNext(Object o) {
                        showName((String) o);
                    }


                    private void showName(String name) {
                        if (getView() != null)
                            getView().showGroupName(name);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().showError(givenMessageException);
                        return false;
                    }
                });

        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    public void submitGroupData(Map<String, Object> params) {
        Disposable disposable = groupApi.remindOwner(params)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null)
                            getView().showSubmitSuccess();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().showError(givenMessageException);
                        return false;
                    }
                });
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }


}
