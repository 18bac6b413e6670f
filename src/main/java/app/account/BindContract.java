/*
 * Declares the interfaces for binding and unbinding a phone number with a verification code. A
 * presenter implementing BindPresenter sends codes and bind or unbind requests. It reports the
 * outcome through the matching view methods.
 */
package app.account;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

public class BindContract extends BaseRemoteRepository {

    public interface BindView {
        void onCodeSuccess();
        void onBound(User user);
        void onUnbindSuccess();
        void onError(ExceptionHandler.GivenMessageException e);
    }

    public interface BindPresenter {
        void sendCodeForBind(String phone, int type);
        void sendCode(String phone, int type);
        void sendCodeForUnbind(String phone, int type);
        void bindPhone(Map<String, String> params);
        void unbindPhone(Map<String, String> params);
    }

    /** The view LoginPresenter reports to: as BindView, with failures going to onError7. */
    public interface BindView2 {
        void onCodeSuccess();
        void onBound(User user);
        void onUnbindSuccess();
        /**
         * This has a different name from BindView.onError, so one class can implement both view
         * interfaces and still keep two separate error handlers.
         */
        void onError7(ExceptionHandler.GivenMessageException e);
    }
}
