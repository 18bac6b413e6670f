/*
 * Holds one colleague request as four public fields, each mapped by Gson to a JSON key of the same
 * name. The type is marked deprecated, so code that uses it gets a compiler warning.
 */
package com.valvotra.app.comm.entity.company.member;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 同事请求
 */
@Deprecated
public class ColleagueRequestModel implements Serializable {
    /**
     * avatar : http://test.test.jpg
     * name : 同事1
     * describe : 请求添加您为同事
     * states : 1
     */

    @SerializedName("avatar")
    public String avatar;
    @SerializedName("name")
    public String name;
    @SerializedName("describe")
    public String describe;
    /**
     * A primitive int, so it cannot be null and reads as 0 when it is never assigned.
     */
    @SerializedName("states")
    public int states;

    public ColleagueRequestModel(String avatar, String name, String describe, int states) {
        this.avatar = avatar;
        this.name = name;
        this.describe = describe;
        this.states = states;
    }

}
