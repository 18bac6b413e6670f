/*
 * Returns a page of selected users as the payload of a BaseSDKResult. SelectUserInfo has no
 * explicit constructor, so user_list starts as null and the counts start at 0 until their setters
 * run.
 */
package com.valvotra.app.jsbridge.entity.result;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;

import java.io.Serializable;
import java.util.List;

public class SelectUserResult extends BaseSDKResult<SelectUserResult.SelectUserInfo> {

    public static class SelectUserInfo implements Serializable {

        /**
         * total_size	int64	数据总条数
         * current_page	int32	当前页
         * current_size	int32	每页数量
         * total_page	int32	总页数
         * user_list	array	用户组合列表
         */

        private List<GroupUserModel> user_list;

        /**
         * None of these counts is derived here. With the per-page count in current_size, 45 users
         * at 20 per page would need total_page set to 3 by the caller, since nothing divides
         * total_size by current_size.
         */
        private int total_size;

        private int current_size;

        private int current_page;

        private int total_page;

        public List<GroupUserModel> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<GroupUserModel> user_list) {
            this.user_list = user_list;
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
}
