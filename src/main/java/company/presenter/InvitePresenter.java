/*
 * Sends an invitation acceptance, and checks an invitation token for the user and organization
 * passed in. Unlike the other presenters here, errors never reach the view: their message is shown
 * as a toast and false is returned to the base subscriber. Each subscription goes into the shared
 * composite, created on first use.
 */
package company.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.group.VelidateOrgInviteTokenModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import app.member.contract.GroupInviteTokenView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import common.util.ToastUtils2;

import java.util.Map;

public class InvitePresenter extends BasePresenter<OrganizationApi, GroupInviteTokenView> {
    public InvitePresenter(Context context) {
        super(context);
    }

    /**
     * 邀请函申请加入企业
     */
    public void applyInvite(Map<String, String> query) {
        // The caller's query goes to acceptApplication unchanged. Any successful reply, whatever
        // its content, calls showInviteExpired.
        Disposable disposable = api.acceptApplication(query)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    @Override
                    public void onNext(Object data) {
                        if (getView() != null) {
                            getView().showInviteExpired();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        // The toast text comes straight from the exception's message; no text is
                        // added here.
                        ToastUtils2.showToast(e.getMessage());
                        return false;
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 验证邀请函是否有效
     */
    public void validateInviteToken(String userId, String orgId, String token) {
        // userId, orgId and token are passed straight to validateOrgInviteToken. The reply is cast
        // to VelidateOrgInviteTokenModel and handed to showInviteToken, so acting on the result is
        // left to the view.
        Disposable disposable = api.validateOrgInviteToken(userId, orgId, token)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(), true) {

                    @Override
                    public void onNext(Object data) {
                        handleInviteToken((VelidateOrgInviteTokenModel) data);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        ToastUtils2.showToast(e.getMessage());
                        return false;
                    }

                    public void handleInviteToken(VelidateOrgInviteTokenModel model) {
                        if (getView() != null) {
                            getView().showInviteToken(model);
                        }
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
