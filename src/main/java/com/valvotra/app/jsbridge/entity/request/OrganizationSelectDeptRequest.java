/*
 * Configures a department picker: single or multiple choice, an optional cap on how many may be
 * picked, and the departments already chosen with the kind of identifier they use.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * description: 部门（单选/多选）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrganizationSelectDeptRequest extends BaseSDKRequest {
    /**
     * true 是多选，false 单选。默认 true
     */
    private boolean multiple = true;
    /**
     * （可选）可选择的最大数
     */
    private Integer max;
    /**
     * （可选）已经选择过的部门，类型为字符串 dept_id 或者 dept_key
     */
    private List<String> selected_depts;

    /**
     * （可选）已经选择过的部门类型，0 表示 dept_id，1 表示 dept_key
     */
    private Integer selected_type;

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    /**
     * Integer rather than int, so null marks that no maximum was sent, which stays distinct from
     * an explicit 0.
     */
    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    /**
     * Nullable like max; the field comment ties its value to how the strings in selected_depts are
     * read.
     */
    public Integer getSelected_type() {
        return selected_type;
    }

    public void setSelected_type(Integer selected_type) {
        this.selected_type = selected_type;
    }

    public List<String> getSelected_depts() {
        return selected_depts;
    }

    public void setSelected_depts(List<String> selected_depts) {
        this.selected_depts = selected_depts;
    }
}
