/*
 * Receives the results of GroupUserPresenter's requests: the user detail, the group name, submit
 * success, or a given-message error from any of the three calls.
 */
package groupview;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupUserView extends BaseMvpView {

    void showUserDetail(GroupUserDetailModel detail);

    void showGroupName(String name);

    void showError(ExceptionHandler.GivenMessageException givenMessageException);


    void showSubmitSuccess();

}
