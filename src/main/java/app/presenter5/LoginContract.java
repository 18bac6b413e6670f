/*
 * Declares the two sides of the login flow: LoginView receives a signed-in User or one of two
 * kinds of error, and LoginAction starts a login from a map of parameters.
 */
package app.presenter5;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

public class LoginContract extends BaseRemoteRepository {

    public interface LoginView {
        void onLoginSuccess(User user);
        void onError(ExceptionHandler.GivenMessageException apiException);
        void onVerifyRequired(ExceptionHandler.GivenMessageException apiException);
    }

    public interface LoginAction {
        void login(Map<String, String> map);
    }
}
