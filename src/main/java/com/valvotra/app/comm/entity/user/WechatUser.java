/*
 * Holds six string profile values: a nickname, sex, province, city, country and a head image URL.
 * All start null and are set through setters with no checks.
 */
package com.valvotra.app.comm.entity.user;

import java.io.Serializable;

/**
 * The WeChat profile used to fill in a new account.
 */
public class WechatUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nickname;
    /**
     * sex is a String here, while UserInfoModel stores gender as an int, so copying one into the
     * other needs an explicit conversion.
     */
    private String sex;
    /**
     * Province, city and country are three free strings, with no link to one another and no region
     * code.
     */
    private String province;
    private String city;
    private String country;
    /**
     * Stored as given; the URL's form is not checked.
     */
    private String head_img_url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHead_img_url() {
        return head_img_url;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }
}
