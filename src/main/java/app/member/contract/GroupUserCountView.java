/*
 * View callbacks that show a single count, named inactiveCount in the signature, or an error.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupUserCountView extends BaseMvpView {

    void showError(ExceptionHandler.GivenMessageException e);

    void showCount(int inactiveCount);

}
