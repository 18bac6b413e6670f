/*
 * Delivers a created share as two strings, a short link and a key, or a failure carrying its
 * exception.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface DeviceShareView extends BaseMvpView {
void onShareCreated(String shortLink, String key);
    void onRequestFailed(ExceptionHandler.GivenMessageException exception);
}
