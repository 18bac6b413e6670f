/*
 * Serializable record linking a member id to a department id within an organisation id, with
 * director and disable flags and an update time kept as a String. The no-arg constructor leaves
 * every field at its default, and the full constructor sets all seven fields.
 */
package com.valvotra.app.comm.entity.company.department;

import java.io.Serializable;

/**
 * Links a member to a department of an organisation; director marks the department head.
 */
public class DepartmentUserConnectModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so a record not yet assigned an id holds null.
     */
    private Long id;
    private String member_id;
    private String dept_id;
    private String org_id;
    /**
     * The boolean getters are named getDirector and getDisable_flag rather than isX, which matters
     * to any tool that matches accessors by name.
     */
    private boolean director;
    private boolean disable_flag;
    private String update_time;

    public DepartmentUserConnectModel() {
    }

    /**
     * Argument order is id, member_id, dept_id, org_id, director, disable_flag, update_time;
     * swapping the three String ids compiles without error but mixes them up.
     */
    public DepartmentUserConnectModel(Long id, String member_id, String dept_id, String org_id, boolean director, boolean disable_flag, String update_time) {
        this.id = id;
        this.member_id = member_id;
        this.dept_id = dept_id;
        this.org_id = org_id;
        this.director = director;
        this.disable_flag = disable_flag;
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

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public boolean getDirector() {
        return director;
    }

    public void setDirector(boolean director) {
        this.director = director;
    }

    public boolean getDisable_flag() {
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
