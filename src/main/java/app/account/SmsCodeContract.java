/*
 * Declares a contract for three code-sending requests, each taking a phone and an int type. The
 * view is told only of success or of an error.
 */
package app.account;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.http.utils.ExceptionHandler;

public class SmsCodeContract extends BaseRemoteRepository {

    public interface SmsCodeView {
        void onCodeSuccess();
        void onError(ExceptionHandler.GivenMessageException e);
    }

    public interface SmsCodePresenter {
        void sendCodeForRegister(String phone, int type);
        void sendCode(String phone, int type);
        void sendCodeForReset(String phone, int type);
    }
}
