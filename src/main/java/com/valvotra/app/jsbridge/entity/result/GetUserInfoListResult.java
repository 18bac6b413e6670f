/*
 * Returns a list of user records as the data of the shared result type, each record six strings
 * that name and identify a person. Entries are built empty and filled through setters. Nothing
 * here checks the list for duplicates or null members.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;
import java.util.List;

/**
 * Result of organization.user.getInfoList.
 */
public class GetUserInfoListResult extends BaseSDKResult<List<GetUserInfoListResult.GetUserInfoListResultData>> {

    public static class GetUserInfoListResultData implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Two ids, user_id and member_id, are kept side by side. This class does not relate them,
         * so each must be set on its own.
         */
        private String user_id;
        private String member_id;
        private String name;
        private String avatar;
        private String mobile;
        private String employee_num;

        /**
         * There is no other constructor, so any field whose setter is skipped stays null.
         */
        public GetUserInfoListResultData() {
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmployee_num() {
            return employee_num;
        }

        public void setEmployee_num(String employee_num) {
            this.employee_num = employee_num;
        }
    }
}
