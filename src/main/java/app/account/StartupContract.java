/*
 * Declares the startup contract. The presenter covers three logins, sending a code for a phone
 * change, the update check, configuration, the agreement check and a close notice. The view
 * receives the matching results and declares two error callbacks, onError and onUserError, for
 * different failure routes.
 */
package app.account;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.global.CloseNotify;
import com.valvotra.app.comm.entity.login.NeedUpdateInfo;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.http.utils.ExceptionHandler;

import entity.ConfigInfo;

import java.util.Map;

public class StartupContract extends BaseRemoteRepository {

    public interface StartupView {
        void onUserLoaded(User user);
        void onPhoneChanged();
        void onConfigLoaded(ConfigInfo configInfo);
        void onUpdateInfo(NeedUpdateInfo updateInfo);
        void onAgreementChecked(boolean hasAgreement);
        void onCloseNotify(CloseNotify closeNotify);
        void onError(ExceptionHandler.GivenMessageException e);
        void onUserError(ExceptionHandler.GivenMessageException e);
    }

    public interface StartupPresenter {
        void loginWithPhone(Map<String, Object> params);
        void autoLogin(Map<String, Object> params);
        void changePhone(String phone, int type);
        void checkUpdate();
        void loadConfig(Map<String, String> params);
        void checkAgreement();
        void loadCloseNotify();
        void loginWithPassword(Map<String, String> params);
    }
}
