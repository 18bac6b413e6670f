/*
 * Declares the login screen's contract. The presenter sends SMS codes, logs in with a string map,
 * and binds a phone or a WeChat account with object maps. The view receives a User, a WechatUser,
 * a bind-finished signal, a sent-code signal, or an error.
 */
package app.account;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.comm.entity.user.WechatUser;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

public class LoginContract extends BaseRemoteRepository {

    public interface LoginView {
        void onLoginSuccess(User user);
        void onWechatLoginSuccess(WechatUser wechatUser);
        void onBindFinished();
        void onSmsCodeSent();
        void onError(ExceptionHandler.GivenMessageException e);
    }

    public interface LoginPresenter {
        void sendSmsCode(String phone, int type);
        void login(Map<String, String> params);
        void bindPhone(Map<String, Object> params);
        void bindWechat(Map<String, Object> params);
    }
}
