/*
 * Configures a picker for members or departments: the type chosen, single or multiple selection,
 * an optional cap, and the users and departments selected before, with the identifier kind they
 * use. By default it picks members, several at once, and leaves max null.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * description: 选择成员/部门
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectUserRequest extends BaseSDKRequest {
    /*
     * 选择的类型。0=成员，1=部门
     */
    private int type = 0;
    /**
     * true 是多选，false 单选。默认 true
     */
    private boolean multiple = true;
    /**
     * （可选）可选择的最大数
     */
    private Integer max;
    /**
     * （可选）已经选择过的人员类型，0 表示 dept_id，1 表示 dept_key
     */
    private Integer selected_type;
    /**
     * （可选）已经选择过的用户，类型为字符串 user_id 或者 user_key
     */
    private List<String> selected_users;

    /**
     * （可选）已经选择过的部门，类型为字符串 dept_id 或者 dept_key
     */
    private List<String> selected_depts;

    /**
     * An int that defaults to 0; per the field comment 0 selects members and 1 departments, and
     * any other value is stored unchecked.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Integer fields stay null when omitted, so a caller can tell an absent max or selected_type
     * from 0.
     */
    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Integer getSelected_type() {
        return selected_type;
    }

    public void setSelected_type(Integer selected_type) {
        this.selected_type = selected_type;
    }

    /**
     * Users and departments are held in separate lists, and each is null until set.
     */
    public List<String> getSelected_users() {
        return selected_users;
    }

    public void setSelected_users(List<String> selected_users) {
        this.selected_users = selected_users;
    }

    public List<String> getSelected_depts() {
        return selected_depts;
    }

    public void setSelected_depts(List<String> selected_depts) {
        this.selected_depts = selected_depts;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }
}
