/*
 * Carries the options for picking departments, and optionally users: whose children to list, the
 * organisation details, single or multiple choice, whether a unit and the people under it may be
 * picked together, an optional cap, the department ids chosen before and the display type to start
 * with. The accessors store and return values as given, with no validation and no checks between
 * fields.
 */
package com.valvotra.app.comm.entity.company.department.request;

import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.enums.OldDataShowTypeEnum;

import java.io.Serializable;
import java.util.List;

/**
 * @name：选择部门请求参数
 */

public class SelectDepartmentRequestData implements Serializable {

    /*获取哪个部门下的子部门*/
    private String parentId = "0";

    /*组织详情信息*/
    private OrgDepartmentModel orgDepartmentModel;

    /*true:可以同时多选单位和单位下的人  false:不可以同时多选单位和单位下的人*/
    private boolean canMultiSelectChildAndParent = false;

    /*true:多选  false:单选*/
    private boolean isMultiSelect;


    /*最多选择的人数  不传为不限制*/
    private Integer max;


    /*旧的选中部门的id*/
    private List<String> mOldDepartmentIds;

    /*刚开始展示的类型*/
    private OldDataShowTypeEnum mShowTypeEnum;

    /*是否选择用户*/
    private boolean isSelectUser=false;

    /**
     * The field has no initialiser, so it is false on a new object and the request is
     * single-select until setMultiSelect(true) is called.
     */
    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Overwrites the default "0"; null or an empty string is accepted as is.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public OrgDepartmentModel getOrgDepartmentModel() {
        return orgDepartmentModel;
    }

    public void setOrgDepartmentModel(OrgDepartmentModel orgDepartmentModel) {
        this.orgDepartmentModel = orgDepartmentModel;
    }

    public boolean isCanMultiSelectChildAndParent() {
        return canMultiSelectChildAndParent;
    }

    public void setCanMultiSelectChildAndParent(boolean canMultiSelectChildAndParent) {
        this.canMultiSelectChildAndParent = canMultiSelectChildAndParent;
    }

    /**
     * Returns null until setMax is called. The boxed type keeps "no limit" (null) apart from a
     * limit of 0, so a caller that unboxes the result without a null check gets a
     * NullPointerException.
     */
    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public List<String> getOldDepartmentIds() {
        return mOldDepartmentIds;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show through
     * getOldDepartmentIds.
     */
    public void setOldDepartmentIds(List<String> oldDepartmentIds) {
        mOldDepartmentIds = oldDepartmentIds;
    }

    public OldDataShowTypeEnum getShowTypeEnum() {
        return mShowTypeEnum;
    }

    public void setShowTypeEnum(OldDataShowTypeEnum showTypeEnum) {
        mShowTypeEnum = showTypeEnum;
    }

    public boolean isSelectUser() {
        return isSelectUser;
    }

    public void setSelectUser(boolean selectUser) {
        isSelectUser = selectUser;
    }
}
