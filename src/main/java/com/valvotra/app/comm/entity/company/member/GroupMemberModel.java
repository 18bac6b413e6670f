/*
 * Carries one group member's avatar, name and sort value as public Gson-mapped fields. The only
 * constructor sets all three together.
 */
package com.valvotra.app.comm.entity.company.member;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Deprecated
public class GroupMemberModel implements Serializable {
    /**
     * memberAvatar : http://avatar.example
     * memberName : 昵称昵称昵称
     * memberSort : a1
     */

    @SerializedName("memberAvatar")
    public String memberAvatar;
    @SerializedName("memberName")
    public String memberName;
    /**
     * Kept as a String, so any comparison on it is by text, not by number.
     */
    @SerializedName("memberSort")
    public String memberSort;

    public GroupMemberModel(String memberAvatar, String memberName, String memberSort) {
        this.memberAvatar = memberAvatar;
        this.memberName = memberName;
        this.memberSort = memberSort;
    }
}
