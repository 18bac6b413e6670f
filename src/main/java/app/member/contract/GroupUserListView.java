/*
 * View callbacks that deliver a list of GroupUserModel entries to show, or an error.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface GroupUserListView extends BaseMvpView {

    void showMembers(List<GroupUserModel> groupUserModelList);

    void showError(ExceptionHandler.GivenMessageException e);
}
