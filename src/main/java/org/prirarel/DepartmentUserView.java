/*
 * View callbacks for showing a group's users, a department's user links and a list of departments,
 * on top of BaseMvpView.
 */
package org.prirarel;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;

import java.util.List;

public interface DepartmentUserView extends BaseMvpView {

    void showGroupUsers(List<GroupUserModel> data);

    void showDepartmentUsers(List<DepartmentUserConnectModel> data);

    void showDepartments(List<OrgDepartmentModel> data);
}
