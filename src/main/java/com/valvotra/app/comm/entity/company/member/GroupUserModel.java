/*
 * Holds one person of an organisation, member or visitor, as a serializable bean used both as a
 * stored row and as a list entry. The twenty-argument constructor fills the stored fields.
 * itemType, title and checked are outside it and stay at 0, null and false until their setters
 * run, so a row built from stored values always starts with them unset.
 */
package com.valvotra.app.comm.entity.company.member;

import java.io.Serializable;

/**
 * A member or visitor of an organisation as the member list shows and GROUP_USER_MODEL stores it.
 */
public class GroupUserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A Long rather than long, so it can be null, which is how the no-argument constructor leaves
     * it.
     */
    private Long id;
    private String member_id;
    private String user_id;
    private String org_id;
    private String owner_id;
    private String manager_id;
    private String name;
    /**
     * The sorting keys are stored, not computed. Nothing here derives pinyin, sort_letter or
     * name_letter from name, so a setName call leaves them unchanged.
     */
    private String pinyin;
    private String sort_letter;
    /**
     * Defaults to 0, so rows never given an index all share 0.
     */
    private int sort_index;
    private String name_letter;
    private String avatar;
    /**
     * Text, so leading zeros and a leading plus sign in a number survive.
     */
    private String mobile;
    private String employee_num;
    /**
     * These four are plain ints and nothing here ties them to an enum, so any int value is
     * accepted.
     */
    private int user_type;
    private int type;
    private int bind_type;
    private int bind_status;
    private boolean is_deleted;
    /**
     * A string, so its format is whatever was supplied; nothing parses it here.
     */
    private String update_time;
    /**
     * itemType, title and checked are set only by their setters, so copying a row through the
     * twenty-argument constructor drops them.
     */
    private int itemType;
    private String title;
    /**
     * A primitive, so a fresh row is unchecked.
     */
    private boolean checked;

    public GroupUserModel() {
    }

    /**
     * Argument order matches field order up to update_time. With twenty arguments of repeated
     * types, swapped Strings or ints still compile, so call sites need care.
     */
    public GroupUserModel(Long id, String member_id, String user_id, String org_id, String owner_id, String manager_id, String name, String pinyin, String sort_letter, int sort_index, String name_letter, String avatar, String mobile, String employee_num, int user_type, int type, int bind_type, int bind_status, boolean is_deleted, String update_time) {
        this.id = id;
        this.member_id = member_id;
        this.user_id = user_id;
        this.org_id = org_id;
        this.owner_id = owner_id;
        this.manager_id = manager_id;
        this.name = name;
        this.pinyin = pinyin;
        this.sort_letter = sort_letter;
        this.sort_index = sort_index;
        this.name_letter = name_letter;
        this.avatar = avatar;
        this.mobile = mobile;
        this.employee_num = employee_num;
        this.user_type = user_type;
        this.type = type;
        this.bind_type = bind_type;
        this.bind_status = bind_status;
        this.is_deleted = is_deleted;
        this.update_time = update_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSort_letter() {
        return sort_letter;
    }

    public void setSort_letter(String sort_letter) {
        this.sort_letter = sort_letter;
    }

    public int getSort_index() {
        return sort_index;
    }

    public void setSort_index(int sort_index) {
        this.sort_index = sort_index;
    }

    public String getName_letter() {
        return name_letter;
    }

    public void setName_letter(String name_letter) {
        this.name_letter = name_letter;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmployee_num() {
        return employee_num;
    }

    public void setEmployee_num(String employee_num) {
        this.employee_num = employee_num;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBind_type() {
        return bind_type;
    }

    public void setBind_type(int bind_type) {
        this.bind_type = bind_type;
    }

    public int getBind_status() {
        return bind_status;
    }

    public void setBind_status(int bind_status) {
        this.bind_status = bind_status;
    }

    /**
     * The get prefix on a boolean gives the bean property is_deleted.
     */
    public boolean getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
