/*
 * Serializable department record carrying ids, name, an id path, parent id, disable flag, sequence
 * number and update time. The no-arg constructor leaves every field at its default, and the
 * ten-argument constructor sets all of them. Every field is read and written through a plain
 * getter or setter.
 */
package com.valvotra.app.comm.entity.company.department;

import java.io.Serializable;

/**
 * A department of an organisation, as the department list answers it and as ORG_DEPARTMENT_MODEL stores it.
 */
public class OrgDepartmentModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String account_id;
    private String id;
    /**
     * A second identifier kept next to id; both are plain Strings and this class does not check
     * either.
     */
    private String ext_id;
    private String name;
    /**
     * Held as a single String; no splitting or parsing of the path happens in this class.
     */
    private String dept_id_path;
    private boolean disable_flag;
    private String org_id;
    /**
     * The parent department's id as a String, and null when it is not set.
     */
    private String parent_id;
    /**
     * A primitive int, so an unset sequence number is 0.
     */
    private int seq_no;
    private String update_time;

    public OrgDepartmentModel() {
    }

    /**
     * Argument order is account_id, id, ext_id, name, dept_id_path, disable_flag, org_id,
     * parent_id, seq_no, update_time; several neighbours are Strings, so a swap still compiles.
     */
    public OrgDepartmentModel(String account_id, String id, String ext_id, String name, String dept_id_path, boolean disable_flag, String org_id, String parent_id, int seq_no, String update_time) {
        this.account_id = account_id;
        this.id = id;
        this.ext_id = ext_id;
        this.name = name;
        this.dept_id_path = dept_id_path;
        this.disable_flag = disable_flag;
        this.org_id = org_id;
        this.parent_id = parent_id;
        this.seq_no = seq_no;
        this.update_time = update_time;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExt_id() {
        return ext_id;
    }

    public void setExt_id(String ext_id) {
        this.ext_id = ext_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDept_id_path() {
        return dept_id_path;
    }

    public void setDept_id_path(String dept_id_path) {
        this.dept_id_path = dept_id_path;
    }

    public boolean getDisable_flag() {
        return disable_flag;
    }

    public void setDisable_flag(boolean disable_flag) {
        this.disable_flag = disable_flag;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getSeq_no() {
        return seq_no;
    }

    public void setSeq_no(int seq_no) {
        this.seq_no = seq_no;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
