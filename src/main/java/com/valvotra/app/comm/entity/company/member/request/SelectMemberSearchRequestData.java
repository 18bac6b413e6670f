/*
 * Describes the state a member search starts from: whether several people may be picked, an
 * optional cap, the members already chosen keyed by String, a list of old member ids, and how
 * those old entries appear. All five values come in through the single constructor and can be
 * swapped later with setters. The collections are kept by reference, not copied.
 */
package com.valvotra.app.comm.entity.company.member.request;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.enums.OldDataShowTypeEnum;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @Description: 选择人物所需:当前已选择的人员
 */

public class SelectMemberSearchRequestData implements Serializable {
    /**
     * The true default is always overwritten, because the only constructor assigns this field from
     * its argument.
     */
    private boolean isMultiSelect = true; //是否为多选
    /**
     * An Integer, so it may be null as well as a number. Nothing here checks it against the size
     * of the selected map.
     */
    private Integer max;
    private Map<String, GroupUserModel> selectedItems;
    private List<String> oldMemberIds;
    /**
     * Like the flag above, this initial value is replaced by the constructor argument, so passing
     * null leaves the field null.
     */
    private OldDataShowTypeEnum oldDataShowTypeEnum = OldDataShowTypeEnum.DEFAULT_SELECT;  //选择之前是否默认选中,还是置灰

    public SelectMemberSearchRequestData(boolean isMultiSelect, Integer max, Map<String, GroupUserModel> selectedItems, List<String> oldMemberIds, OldDataShowTypeEnum oldDataShowTypeEnum) {
        this.isMultiSelect = isMultiSelect;
        this.max = max;
        this.selectedItems = selectedItems;
        this.oldMemberIds = oldMemberIds;
        this.oldDataShowTypeEnum = oldDataShowTypeEnum;
    }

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

    public void setSelectedItems(Map<String, GroupUserModel> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public Map<String, GroupUserModel> getSelectedItems() {
        return selectedItems;
    }

    public List<String> getOldMemberIds() {
        return oldMemberIds;
    }

    public void setOldMemberIds(List<String> oldMemberIds) {
        this.oldMemberIds = oldMemberIds;
    }

    public OldDataShowTypeEnum getOldDataShowTypeEnum() {
        return oldDataShowTypeEnum;
    }

    public void setOldDataShowTypeEnum(OldDataShowTypeEnum oldDataShowTypeEnum) {
        this.oldDataShowTypeEnum = oldDataShowTypeEnum;
    }
}
