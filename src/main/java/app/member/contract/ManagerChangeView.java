package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

/**
 * View contract of the admin screens: the main admin's verification code sent and checked (with
 * the token that allows the change), the main admin changed, admins added, or an error.
 */
public interface ManagerChangeView extends BaseMvpView {

    void onCodeSent();

    void onCodeVerified(String token);

    void onMainManagerChanged();

    void onManagersAdded();

    void showError(ExceptionHandler.GivenMessageException e);
}
