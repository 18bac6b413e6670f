/*
 * Returns a page of chosen departments as the data of the shared result type. The outer holder
 * carries a list of id-and-name pairs plus paging counts, and the inner type describes one
 * department.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;
import java.util.List;

/**
 * Result of organization.department.select: the departments chosen.
 */
public class SelectDepartmentResult extends BaseSDKResult<SelectDepartmentResult.JSDepartmentInfoResult> {

    public static class JSDepartmentInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String dept_id;
        private String name;

        public JSDepartmentInfo() {
        }

        /**
         * Takes the department id first, then its name. Both are strings, so a swap compiles.
         */
        public JSDepartmentInfo(String dept_id, String name) {
            this.dept_id = dept_id;
            this.name = name;
        }

        public String getDept_id() {
            return dept_id;
        }

        public void setDept_id(String dept_id) {
            this.dept_id = dept_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class JSDepartmentInfoResult implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The list is null until set, so a reader must tell a missing list from an empty one.
         */
        private List<JSDepartmentInfo> dep_list;
        /**
         * The four counters are plain ints defaulting to 0 and are not derived from dep_list.
         * Nothing here keeps current_size equal to the list's size or current_page within
         * total_page; each setter stores whatever it gets.
         */
        private int total_page;
        private int current_page;
        private int total_size;
        private int current_size;

        public JSDepartmentInfoResult() {
        }

        public List<JSDepartmentInfo> getDep_list() {
            return dep_list;
        }

        public void setDep_list(List<JSDepartmentInfo> dep_list) {
            this.dep_list = dep_list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getTotal_size() {
            return total_size;
        }

        public void setTotal_size(int total_size) {
            this.total_size = total_size;
        }

        public int getCurrent_size() {
            return current_size;
        }

        public void setCurrent_size(int current_size) {
            this.current_size = current_size;
        }
    }
}
