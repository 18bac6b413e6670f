/*
 * Serializable wrapper that holds either a department or a member in one list type. Each
 * one-argument constructor sets only its own field, leaving the other null, and the no-arg
 * constructor leaves both null. Callers tell the kind apart by which getter returns non-null.
 */
package com.valvotra.app.comm.entity.company.department;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import java.io.Serializable;

/**
 * One row of the department tree: either a department or a member of it.
 */
public class DepartmentUserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private OrgDepartmentModel orgDepartmentModel;
    private GroupUserModel groupUserModel;

    public OrgDepartmentModel getOrgDepartmentModel() {
        return orgDepartmentModel;
    }

    public void setOrgDepartmentModel(OrgDepartmentModel orgDepartmentModel) {
        this.orgDepartmentModel = orgDepartmentModel;
    }

    public GroupUserModel getGroupUserModel() {
        return groupUserModel;
    }

    public void setGroupUserModel(GroupUserModel groupUserModel) {
        this.groupUserModel = groupUserModel;
    }

    /**
     * Makes a department row; getGroupUserModel stays null.
     */
    public DepartmentUserModel(OrgDepartmentModel orgDepartmentModel) {
        this.orgDepartmentModel = orgDepartmentModel;
    }

    /**
     * Makes a member row; getOrgDepartmentModel stays null.
     */
    public DepartmentUserModel(GroupUserModel groupUserModel) {
        this.groupUserModel = groupUserModel;
    }

    public DepartmentUserModel() {
    }
}
