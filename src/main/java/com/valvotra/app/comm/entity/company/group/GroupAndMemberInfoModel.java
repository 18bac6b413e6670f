/*
 * Pairs one GroupModel with one GroupUserModel in a single Serializable object, so both can travel
 * together; each starts null and is set on its own through its setter.
 */
package com.valvotra.app.comm.entity.company.group;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;

import java.io.Serializable;

/**
 * @name：组  组成员 信息封装
 */

public class GroupAndMemberInfoModel implements Serializable {

    /*管理的组*/
    private GroupModel mGroupModel;

    /*组的用户信息*/
    private GroupUserModel mGroupUserModel;

    public GroupUserModel getGroupUserModel() {
        return mGroupUserModel;
    }

    public void setGroupUserModel(GroupUserModel groupUserModel) {
        mGroupUserModel = groupUserModel;
    }

    public GroupModel getGroupModel() {
        return mGroupModel;
    }

    public void setGroupModel(GroupModel groupModel) {
        mGroupModel = groupModel;
    }
}
