/*
 * View callbacks that show a total as an int, or an error.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupUserTotalView extends BaseMvpView {

    void showError(ExceptionHandler.GivenMessageException e);

    void showTotal(int total);

}
