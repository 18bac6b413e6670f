/*
 * Sends two kinds of member-change request for a screen and tells the view the outcome. enableUser
 * posts its query to bindDevice and on success calls showEmptyList. disableUser posts to quitOrg,
 * the same call GroupPresenter.deleteGroup makes, and on success calls showFilteredList. Both pass
 * any error to showError, return false, and register their subscription in the composite, created
 * on first use.
 */
package company.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import app.member.contract.GroupEmptyView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 冻结、解冻用户
 */
public class MemberOperationPresenter extends BasePresenter<OrganizationApi, GroupEmptyView> {
    public MemberOperationPresenter(Context context) {
        super(context);
    }

    public void enableUser(Map<String, Object> query) {
        // The query map is sent as given; this method adds no fields of its own.
        Disposable disposable = api.bindDevice(query)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    @Override
                    public void onNext(Object data) {
                        if (getView() != null) {
                            getView().showEmptyList();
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


    public void disableUser(Map<String, Object> query) {
        // On success the view is only notified; this method passes no reply data to the view.
        Disposable disposable = api.quitOrg(query)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    @Override
                    public void onNext(Object data) {
                        if (getView() != null) {
                            getView().showFilteredList();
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
