/*
 * View callbacks for showing either a primary or a secondary action, or an error carried as a
 * GivenMessageException.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupActionView extends BaseMvpView {

    void showError(ExceptionHandler.GivenMessageException e);

    void showPrimaryAction();

    void showSecondaryAction();

}
