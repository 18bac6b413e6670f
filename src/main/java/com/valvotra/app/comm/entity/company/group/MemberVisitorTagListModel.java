/*
 * Carries two separate GroupUserModel lists, members and visitors, in one Serializable object;
 * each list starts null, and its setter keeps the caller's list itself rather than a copy.
 */
package com.valvotra.app.comm.entity.company.group;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;

import java.io.Serializable;
import java.util.List;

/**
 * @name：成员和访客列表
 */

public class MemberVisitorTagListModel implements Serializable {

    private List<GroupUserModel> memberModels;

    private List<GroupUserModel> visitorModels;

    public List<GroupUserModel> getMemberModels() {
        return memberModels;
    }

    public void setMemberModels(List<GroupUserModel> memberModels) {
        this.memberModels = memberModels;
    }

    public List<GroupUserModel> getVisitorModels() {
        return visitorModels;
    }

    public void setVisitorModels(List<GroupUserModel> visitorModels) {
        this.visitorModels = visitorModels;
    }


}
