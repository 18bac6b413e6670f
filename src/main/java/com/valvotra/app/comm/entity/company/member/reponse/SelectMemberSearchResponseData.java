/*
 * Returns the chosen members as a map from String keys to group user models. The map is held and
 * handed back by reference, so changes made through the getter's result show up here.
 */
package com.valvotra.app.comm.entity.company.member.reponse;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;

import java.io.Serializable;
import java.util.Map;

/**
 * @Description: 选择人物数据返回
 */

public class SelectMemberSearchResponseData implements Serializable {
    private Map<String,GroupUserModel> selectItems;

    public SelectMemberSearchResponseData(Map<String, GroupUserModel> selectItems) {
        this.selectItems = selectItems;
    }

    public Map<String, GroupUserModel> getSelectItems() {
        return selectItems;
    }

    public void setSelectItems(Map<String, GroupUserModel> selectItems) {
        this.selectItems = selectItems;
    }
}
