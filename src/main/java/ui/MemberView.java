package ui;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.http.utils.ExceptionHandler;

/**
 * What a presenter shows on a member's screen in an organisation: the organisation, the member, the department, and the answers to adding and changing a member.
 */
public interface MemberView extends BaseMvpView {
    void showGroup(GroupModel group);

    void showMember(GroupUserModel member);

    void showDepartment(OrgDepartmentModel dept);

    void onMemberAdded();

    void onMemberUpdated();

    void showFailure(ExceptionHandler.GivenMessageException ex);
}
