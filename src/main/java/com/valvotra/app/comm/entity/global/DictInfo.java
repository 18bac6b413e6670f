/*
 * Holds one dictionary entry: an optional numeric id, the group it belongs to, its code, its
 * display text and an int sort key. The five-argument constructor sets every field in field order.
 */
package com.valvotra.app.comm.entity.global;

import java.io.Serializable;

/**
 * A dictionary entry (for example ORG_SIZE) of the global configuration.
 */
public class DictInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Groups entries by string; nothing here checks that code is unique within a code_group.
     */
    private String code_group;
    private String code;
    private String text;
    /**
     * Defaults to 0, so entries never given a sort value share that key.
     */
    private int sort;

    public DictInfo() {
    }

    public DictInfo(Long id, String code_group, String code, String text, int sort) {
        this.id = id;
        this.code_group = code_group;
        this.code = code;
        this.text = text;
        this.sort = sort;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode_group() {
        return code_group;
    }

    public void setCode_group(String code_group) {
        this.code_group = code_group;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
