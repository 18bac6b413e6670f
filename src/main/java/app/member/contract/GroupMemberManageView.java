/*
 * View callbacks for managing members: a list of GroupUserModel, a total count, a status code with
 * its message, showing and hiding loading, and errors.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface GroupMemberManageView extends BaseMvpView {

    void showMemberList(List<GroupUserModel> groupUserModelList);

    void showError(ExceptionHandler.GivenMessageException e);

    void showCount(int total);

    void showStatus(int status, String message);

    void showLoading();

    void hideLoading();
}
