/*
 * Serializable record of an organisation member with id, name, a nested GroupUserDetailModel and a
 * check flag that the full data does not set.
 */
package com.valvotra.app.comm.entity.company.group;

import java.io.Serializable;

/**
 * A member added to the organisation who has not bound an account yet; check is the local selection.
 */
public class GroupUserNotBindModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * A nested detail object that stays null until it is set.
     */
    private GroupUserDetailModel user_detail;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GroupUserDetailModel getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(GroupUserDetailModel user_detail) {
        this.user_detail = user_detail;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
