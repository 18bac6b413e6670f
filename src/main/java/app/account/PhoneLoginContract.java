/*
 * Declares a phone-login contract. The presenter sends an SMS code, submits a registration map,
 * and logs in with a phone map. The view hears of each outcome or of an error.
 */
package app.account;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

public class PhoneLoginContract extends BaseRemoteRepository {

    public interface PhoneLoginView {
        void onCodeVerified();
        void onRegistered();
        void onUserLoaded(User user);
        void onError(ExceptionHandler.GivenMessageException e);
    }

    public interface PhoneLoginPresenter {
        void verifySmsCode(String phone, int type);
        void register(Map<String, Object> params);
        void loginWithPhone(Map<String, Object> params);
    }
}
