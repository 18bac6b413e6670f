package contract;

import com.valvotra.app.comm.base.BaseMvpView;

/**
 * View of a cloud-app QR login: the scan, confirm or cancel request finished, the login went through, or it failed.
 */
public interface AppLoginView extends BaseMvpView {

    void onLoginSucceeded();

    void onRequestFinished();

    void onError();
}
