/*
 * Flattens an administrator and the member it names into one serializable row: member,
 * organisation and user ids, display name and avatar, a super-user flag and a disabled flag.
 * Values go in through the eight-argument constructor or the setters and are stored as given, with
 * no checks.
 */
package com.valvotra.app.comm.entity.company.member;

import java.io.Serializable;

/**
 * An administrator joined with the member it names, as the admin list shows it.
 */
public class AdminUserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String member_id;
    private String org_id;
    private String user_id;
    private String name;
    private String avatar;
    /**
     * A plain boolean in place of AdminModel's role string; this class never derives it from a
     * role.
     */
    private boolean is_su;
    private boolean disable_flag;
    /**
     * Kept as text, not a date type, so its format is whatever the source supplied.
     */
    private String update_time;

    public AdminUserModel() {
    }

    public AdminUserModel(String member_id, String org_id, String user_id, String name, String avatar, boolean is_su, boolean disable_flag, String update_time) {
        this.member_id = member_id;
        this.org_id = org_id;
        this.user_id = user_id;
        this.name = name;
        this.avatar = avatar;
        this.is_su = is_su;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The get prefix on a boolean still yields the bean property name is_su under Java Beans
     * introspection.
     */
    public boolean getIs_su() {
        return is_su;
    }

    public void setIs_su(boolean is_su) {
        this.is_su = is_su;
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
