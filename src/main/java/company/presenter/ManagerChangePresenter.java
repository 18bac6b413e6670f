/*
 * Presenter for organisation administrators, covering the SMS-verified change of the main
 * administrator and adding administrators in a batch. The main-admin change is a three-step
 * sequence: sendCode asks the server to send a code, verifyCode trades that code for a token
 * handed to the view, and changeMainManager must then be called with that token in its params.
 * addManagers is independent of that sequence. Every call follows the same pattern:
 * applySchedulers, addDisposable, and results and errors to ManagerChangeView only while a view is
 * attached.
 */
package company.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import app.member.contract.ManagerChangeView;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.group.GroupQrcodeTokenModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

/**
 * 管理员：更换主管理员（短信验证）、添加管理员
 */
public class ManagerChangePresenter extends BasePresenter<OrganizationApi, ManagerChangeView> {

    public ManagerChangePresenter(Context context) {
        super(context);
    }

    /** Sends the verification code to the main admin's phone. */
    public void sendCode(String orgId) {
        // No phone number is passed; the request names only the organisation.
        addDisposable(api.sendChangeOrgSuSms(orgId)
                .compose(this.<Object>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) getView().onCodeSent();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) getView().showError(e);
                        return false;
                    }
                }));
    }

    /** Checks the code; the token it gives allows one change of the main admin. */
    public void verifyCode(String orgId, String userId, String code) {
        // The code is the one sent by sendCode, so this call belongs after onCodeSent; the user id
        // names who is verifying.
        addDisposable(api.getChangeOrgSuToken(orgId, userId, code)
                .compose(this.<GroupQrcodeTokenModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<GroupQrcodeTokenModel>(getContext(), true) {
                    @Override
                    public void onNext(GroupQrcodeTokenModel model) {
                        // Only the token is passed on; the caller keeps it and puts it under the
                        // token key of changeMainManager's params.
                        if (getView() != null) getView().onCodeVerified(model.getToken());
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) getView().showError(e);
                        return false;
                    }
                }));
    }

    /**
     * @param params org_id, token and new_su_member_id
     */
    public void changeMainManager(Map<String, Object> params) {
        // Expects the token from onCodeVerified; the view is told only after the server accepts
        // the change.
        addDisposable(api.changeOrgSu(params)
                .compose(this.<Object>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) getView().onMainManagerChanged();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) getView().showError(e);
                        return false;
                    }
                }));
    }

    /**
     * @param params org_id and member_ids
     */
    public void addManagers(Map<String, Object> params) {
        // member_ids may name several members, so one request adds all of them as administrators.
        addDisposable(api.batchAddAdminRole(params)
                .compose(this.<Object>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) getView().onManagersAdded();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) getView().showError(e);
                        return false;
                    }
                }));
    }
}
