package contract;

import com.valvotra.app.comm.base.BaseMvpView;

/**
 * View of a device QR login: the scan, confirm or cancel request finished, the login went through, or it failed.
 */
public interface DeviceLoginView extends BaseMvpView {

    void onLoginSucceeded();

    void onRequestFinished();

    void onError();
}
