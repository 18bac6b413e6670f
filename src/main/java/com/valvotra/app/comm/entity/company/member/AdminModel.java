/*
 * Carries one administrator record as a serializable bean. The no-argument constructor suits
 * setter-based filling, and the five-argument one fills every field at once. It holds values only
 * and checks none of them.
 */
package com.valvotra.app.comm.entity.company.member;

import java.io.Serializable;

/**
 * An administrator entry of an organisation (role su or admin).
 */
public class AdminModel implements Serializable {
    /**
     * Fixed at 1L, so Java serialization keeps reading older streams after fields are added; the
     * added fields come back with their defaults.
     */
    private static final long serialVersionUID = 1L;

    private String member_id;
    private String org_id;
    private String role;
    private boolean disable_flag;
    private String update_time;

    public AdminModel() {
    }

    /**
     * Arguments go in field order and are stored as given, with no null check and no check of the
     * role value.
     */
    public AdminModel(String member_id, String org_id, String role, boolean disable_flag, String update_time) {
        this.member_id = member_id;
        this.org_id = org_id;
        this.role = role;
        this.disable_flag = disable_flag;
        this.update_time = update_time;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isDisable_flag() {
        return disable_flag;
    }

    public void setDisable_flag(boolean disable_flag) {
        this.disable_flag = disable_flag;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
