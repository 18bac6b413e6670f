/*
 * Holds the user's profile fields: six strings and an int gender, all set through setters with no
 * checks.
 */
package com.valvotra.app.comm.entity.user;

import java.io.Serializable;

/**
 * The profile of the user.
 */
public class UserInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String user_id;
    private String name;
    private String avatar_url;
    /**
     * birthday is kept as text. No date format is parsed or enforced here.
     */
    private String birthday;
    /**
     * gender is an int that defaults to 0 when never set, and this class gives no meaning to its
     * values. WechatUser keeps sex as a String instead, so moving a value between the two needs an
     * explicit conversion.
     */
    private int gender;
    private String mobile;
    /**
     * Only a display name for the region is kept here, not a code, so it cannot be matched back to
     * a region entry by this field alone.
     */
    private String region_name;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }
}
