/*
 * View callbacks for group details: the combined group and member info, a department model, an
 * empty-group state, or an error.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.group.GroupAndMemberInfoModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupInfoView extends BaseMvpView {

    void showGroupInfo(GroupAndMemberInfoModel groupAndMemberInfoModel);

    void showError(ExceptionHandler.GivenMessageException e);

    void showDepartment(OrgDepartmentModel orgDepartmentModel);

    /**
     * Carries no data, so the view draws the empty-group state from nothing passed in.
     */
    void showEmptyGroup();

}
