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

        private List<JSDepartmentInfo> departments;

        public JSDepartmentInfoResult() {
        }

        public List<JSDepartmentInfo> getDepartments() {
            return departments;
        }

        public void setDepartments(List<JSDepartmentInfo> departments) {
            this.departments = departments;
        }
    }
}
