/*
 * Serializable organisation record with id, owner, name, type, size, industry, update time, a
 * membership flag and a checked flag. The nine-argument constructor sets every field except
 * checked.
 */
package com.valvotra.app.comm.entity.company.group;

import java.io.Serializable;

/**
 * An organisation the account belongs to (type 0 company, 1 personal).
 */
public class GroupModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String account_id;
    private String name;
    private int type;
    private String owner_id;
    /**
     * Kept as a String, not a number.
     */
    private String size;
    private String industry;
    private String update_time;
    /**
     * Defaults to true, so a GroupModel built with the no-arg constructor counts as joined until
     * it is set otherwise.
     */
    private boolean is_current_user_joint = true;
    /**
     * Not part of either constructor, so it starts false and is changed only through setChecked.
     */
    private boolean checked;

    public GroupModel() {
    }

    /**
     * Argument order ends with update_time and is_current_user_joint; the first two are both
     * String ids, so swapping them still compiles.
     */
    public GroupModel(String id, String account_id, String name, int type, String owner_id, String size, String industry, String update_time, boolean is_current_user_joint) {
        this.id = id;
        this.account_id = account_id;
        this.name = name;
        this.type = type;
        this.owner_id = owner_id;
        this.size = size;
        this.industry = industry;
        this.update_time = update_time;
        this.is_current_user_joint = is_current_user_joint;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public boolean isIs_current_user_joint() {
        return is_current_user_joint;
    }

    public void setIs_current_user_joint(boolean is_current_user_joint) {
        this.is_current_user_joint = is_current_user_joint;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
