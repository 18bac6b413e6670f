/*
 * Returns a page of departments with their members as the payload of a BaseSDKResult.
 * JSDepartmentMemberInfoResult is the page wrapper: a list of JSDepartmentMemberInfo entries plus
 * four paging counts. Each JSDepartmentMemberInfo is built by its constructor with a department
 * id, a name and a list of GroupUserModel users. The wrapper has no explicit constructor, so its
 * list is null and its counts are 0 until the setters run.
 */
package com.valvotra.app.jsbridge.entity.result;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;

import java.io.Serializable;
import java.util.List;

public class SelectDepartmentMemberResult extends BaseSDKResult<SelectDepartmentMemberResult.JSDepartmentMemberInfoResult> {

    public static class JSDepartmentMemberInfoResult implements Serializable{
        private List<JSDepartmentMemberInfo> dep_member_list;
        /**
         * The paging counts are plain ints stored as given. None is computed from the list or from
         * the others, so the caller must keep them consistent with dep_member_list.
         */
        private int total_size;

        private int current_size;

        private int current_page;

        private int total_page;

        public List<JSDepartmentMemberInfo> getDep_member_list() {
            return dep_member_list;
        }

        public void setDep_member_list(List<JSDepartmentMemberInfo> dep_member_list) {
            this.dep_member_list = dep_member_list;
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

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }
    }

    public static class JSDepartmentMemberInfo implements Serializable {

        /**
         * dept_id	int64	部门id
         * dept_name	String	部门名字
         * users	array	所属用户
         */

        private String dept_id;

        private String dept_name;

        /**
         * The users list is stored by reference. Neither the constructor nor setUsers copies it,
         * so the caller's list and this entry share the same contents.
         */
        private List<GroupUserModel> users;

        public JSDepartmentMemberInfo(String dept_id, String dept_name, List<GroupUserModel> users) {
            this.dept_id = dept_id;
            this.dept_name = dept_name;
            this.users = users;
        }

        public List<GroupUserModel> getUsers() {
            return users;
        }

        public void setUsers(List<GroupUserModel> users) {
            this.users = users;
        }

        public String getDept_id() {
            return dept_id;
        }

        public void setDept_id(String dept_id) {
            this.dept_id = dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }
    }
}
