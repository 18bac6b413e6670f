/*
 * Declares two callback contracts for account screens. One is an actions interface that a
 * presenter implements to send registration, password and login requests. The other is a view
 * interface that receives the results or errors.
 */
package app.account;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

/**
 * 账号相关
 */
public class AccountContract extends BaseRemoteRepository {


    public interface AccountActions {
        void submitRegistration(Map<String, Object> params);

        void submitPassword(Map<String, Object> params);

        void loginWithPassword(Map<String, Object> params);
    }

    public interface AccountView {
        void onPasswordSet();

        void onLoggedIn(User user);

        void onError(ExceptionHandler.GivenMessageException e);

        void onSmsSent();
    }


}
