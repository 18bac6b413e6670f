/*
 * Bundles a list of admin models with a list of group user models into one Serializable value. The
 * constructor sets both lists, and each setter can later replace one of them.
 */
package com.valvotra.app.comm.entity.company.member;

import java.io.Serializable;
import java.util.List;

public class AdminZipModel implements Serializable {
    /**
     * Stored and returned by reference. Java serialization of this object fails unless the list
     * and every element in it are themselves serializable.
     */
    private List<AdminModel> adminModels;

    public List<GroupUserModel> getGroupUserModels() {
        return groupUserModels;
    }

    public void setGroupUserModels(List<GroupUserModel> groupUserModels) {
        this.groupUserModels = groupUserModels;
    }

    private List<GroupUserModel> groupUserModels;

    public AdminZipModel(List<AdminModel> adminModels, List<GroupUserModel> groupUserModels) {
        this.adminModels = adminModels;
        this.groupUserModels = groupUserModels;
    }

    public List<AdminModel> getAdminModels() {
        return adminModels;
    }

    public void setAdminModels(List<AdminModel> adminModels) {
        this.adminModels = adminModels;
    }
}
