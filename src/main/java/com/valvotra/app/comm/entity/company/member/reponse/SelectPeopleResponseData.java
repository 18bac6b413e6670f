/*
 * Returns one page of picked GroupUserModel rows together with page and size counts, all stored as
 * the setters give them.
 */
package com.valvotra.app.comm.entity.company.member.reponse;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the members selected for a web page, with paging counts.
 */
public class SelectPeopleResponseData implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<GroupUserModel> selectList;
    /**
     * None of the four counts is computed from selectList here. For example, a 3-row list can sit
     * beside a currentSize of 10 if that was set, so whoever fills the page keeps them in step.
     */
    private int currentPage;
    private int currentSize;
    private int totalPage;
    private int totalSize;

    public List<GroupUserModel> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<GroupUserModel> selectList) {
        this.selectList = selectList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
