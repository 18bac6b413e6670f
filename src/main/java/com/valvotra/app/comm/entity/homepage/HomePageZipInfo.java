/*
 * Bundles a group's detail model, its device list and a group user detail model into one
 * serializable holder, so the three can travel together as a single value. All three are set at
 * once by the constructor and each can be replaced later through setters. The holder keeps the
 * references it is given and copies nothing.
 */
package com.valvotra.app.comm.entity.homepage;

import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.comm.entity.device.GroupDeviceInfo;

import java.io.Serializable;
import java.util.List;

public class HomePageZipInfo implements Serializable {

    private GroupDetailModel groupDetailModel;
    private List<GroupDeviceInfo> groupDeviceInfoList;
    private GroupUserDetailModel groupUserDetailModel;

    /**
     * The only constructor, so every instance starts with all three parts supplied; no argument is
     * checked, so any of them may be null.
     */
    public HomePageZipInfo(GroupDetailModel groupDetailModel, List<GroupDeviceInfo> groupDeviceInfoList, GroupUserDetailModel groupUserDetailModel) {
        this.groupDetailModel = groupDetailModel;
        this.groupDeviceInfoList = groupDeviceInfoList;
        this.groupUserDetailModel = groupUserDetailModel;
    }

    public GroupDetailModel getGroupDetailModel() {
        return groupDetailModel;
    }

    public void setGroupDetailModel(GroupDetailModel groupDetailModel) {
        this.groupDetailModel = groupDetailModel;
    }

    /**
     * Writes the same field as setGroupDetailModel, so the two setters are interchangeable and the
     * last call wins.
     */
    public void setGroupModel(GroupDetailModel groupDetailModel) {
        this.groupDetailModel = groupDetailModel;
    }

    /**
     * Returns the stored list itself, so callers that change it also change what this holder
     * holds.
     */
    public List<GroupDeviceInfo> getGroupDeviceInfoList() {
        return groupDeviceInfoList;
    }

    public void setGroupDeviceInfoList(List<GroupDeviceInfo> groupDeviceInfoList) {
        this.groupDeviceInfoList = groupDeviceInfoList;
    }

    public GroupUserDetailModel getGroupUserDetailModel() {
        return groupUserDetailModel;
    }

    public void setGroupUserDetailModel(GroupUserDetailModel groupUserDetailModel) {
        this.groupUserDetailModel = groupUserDetailModel;
    }
}
