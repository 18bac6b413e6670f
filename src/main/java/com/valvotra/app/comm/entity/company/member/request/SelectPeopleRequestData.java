/*
 * Collects the options for a people picker: multi-select flag, already selected member ids, an
 * optional cap, a title, a select type and how earlier choices are shown. With no declared
 * constructor the class gets Java's no-argument one. The two initialised fields therefore start at
 * true and DEFAULT_SELECT, and the rest stay null until their setters run.
 */
package com.valvotra.app.comm.entity.company.member.request;

import com.valvotra.app.comm.entity.enums.OldDataShowTypeEnum;
import com.valvotra.app.comm.entity.enums.SelectPeopleTypeEnum;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 选择人物所需
 */

public class SelectPeopleRequestData implements Serializable {
    private boolean isMultiSelect = true; //是否为多选
    /**
     * Exposed through getSelectedMemberIds and setSelectedMemberIds, which store and return the
     * list itself, not a copy.
     */
    private List<String> mSelectedMemberIds;
    private Integer max;
    private String title;

    private SelectPeopleTypeEnum selectType;

    public SelectPeopleTypeEnum getSelectType() {
        return selectType;
    }

    public void setSelectType(SelectPeopleTypeEnum selectType) {
        this.selectType = selectType;
    }

    private OldDataShowTypeEnum mOldDataShowTypeEnum = OldDataShowTypeEnum.DEFAULT_SELECT;  //选择之前是否默认选中,还是置灰

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getSelectedMemberIds() {
        return mSelectedMemberIds;
    }

    public void setSelectedMemberIds(List<String> selectedMemberIds) {
        mSelectedMemberIds = selectedMemberIds;
    }

    public OldDataShowTypeEnum getOldDataShowTypeEnum() {
        return mOldDataShowTypeEnum;
    }

    public void setOldDataShowTypeEnum(OldDataShowTypeEnum oldDataShowTypeEnum) {
        mOldDataShowTypeEnum = oldDataShowTypeEnum;
    }
}
