/*
 * Collects the session token, user profile, organisation and device fields a page needs into one
 * record, sent as the data of the shared result type. Every field is filled through its own setter
 * after the no-argument constructor. An omitted field stays null, or 0 for the int field and false
 * for the boolean. When Gson writes this object with default settings, each key is the field name
 * exactly as spelled, so renaming a field renames its key.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of app.global.getData: the session, user and device a page runs for.
 */
public class GlobalAppDataResult extends BaseSDKResult<GlobalAppDataResult.GlobalAppData> {

    public static class GlobalAppData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String client_id;
        /**
         * client_id and token are separate strings, and this class neither links nor validates
         * them.
         */
        private String token;
        private String user_id;
        private String org_id;
        private String name;
        private String mobile;
        private String avatar;
        /**
         * The birthday is stored as a string. No date format is imposed here, so it reaches the
         * page exactly as set.
         */
        private String birthday;
        /**
         * Gender is an int that defaults to 0 when never set, so an unset value cannot be told
         * apart from one explicitly set to 0.
         */
        private int gender;
        private String region;
        /**
         * Defaults to false, so a record whose setter was never called reports the user as not an
         * admin.
         */
        private boolean is_admin;
        private String device_sn;
        private String device_name;
        /**
         * Holds whatever string was set and is null by default. This class places no limit on its
         * length or content.
         */
        private String scan_data;

        public GlobalAppData() {
        }

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public boolean isIs_admin() {
            return is_admin;
        }

        public void setIs_admin(boolean is_admin) {
            this.is_admin = is_admin;
        }

        public String getDevice_sn() {
            return device_sn;
        }

        public void setDevice_sn(String device_sn) {
            this.device_sn = device_sn;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getScan_data() {
            return scan_data;
        }

        public void setScan_data(String scan_data) {
            this.scan_data = scan_data;
        }
    }
}
