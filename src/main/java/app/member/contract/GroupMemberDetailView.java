/*
 * View callbacks for one member's detail: the GroupUserDetailModel, a deleted state that carries
 * no data, or an error.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupMemberDetailView extends BaseMvpView {

    void showError(ExceptionHandler.GivenMessageException e);

    void showMemberDetail(GroupUserDetailModel groupUserDetailModel);

    void showDeleted();

}
