/*
 * Serializable page result: a list of department records together with page and size counters and
 * a selectUser flag, each stored exactly as set.
 */
package com.valvotra.app.comm.entity.company.department.response;

import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the departments a web page asked to select, with paging counts.
 */
public class SelectDepartmentResponseData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until it is set; an empty page may arrive either as null or as an empty list.
     */
    private List<OrgDepartmentModel> departmentModels;
    /**
     * The current and total counters are separate plain ints, and this class never derives one
     * from the other or checks that they agree.
     */
    private int currentPage;
    private int currentSize;
    private int totalPage;
    private int totalSize;
    /**
     * A boolean flag returned beside the page, false unless it is set.
     */
    private boolean selectUser;

    public List<OrgDepartmentModel> getDepartmentModels() {
        return departmentModels;
    }

    public void setDepartmentModels(List<OrgDepartmentModel> departmentModels) {
        this.departmentModels = departmentModels;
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

    public boolean isSelectUser() {
        return selectUser;
    }

    public void setSelectUser(boolean selectUser) {
        this.selectUser = selectUser;
    }
}
