/*
 * View contract combining group users, department user links and departments with a total count,
 * an empty state, a single department and failure reporting. It repeats the three list callbacks
 * of DepartmentUserView and the two of EmptyAwareView but extends only BaseMvpView.
 */
package org.prirarel;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface GroupMemberView extends BaseMvpView {

    void showGroupUsers(List<GroupUserModel> data);

    void showDepartmentUsers(List<DepartmentUserConnectModel> data);

    void showDepartments(List<OrgDepartmentModel> data);

    void showTotalCount(int count);

    void showEmptyState();

    void showDepartment(OrgDepartmentModel dept);

    void showFailure(ExceptionHandler.GivenMessageException ex);
}
