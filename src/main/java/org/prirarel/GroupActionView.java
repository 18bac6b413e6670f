/*
 * View callbacks for a successful submit, a successful removal, and a request failure.
 */
package org.prirarel;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupActionView extends BaseMvpView {

    void onSubmitSuccess();

    void onRemoveSuccess();

    void showFailure(ExceptionHandler.GivenMessageException ex);
}
