/*
 * Holds a tag's name and its member count for Gson. The only constructor sets both values.
 */
package com.valvotra.app.comm.entity.company.member;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description:tag
 */
@Deprecated
public class TagEntity implements Serializable {
    /**
     * tagName :
     * memberCount :
     */

    @SerializedName("tagName")
    public String tagName;
    /**
     * The count is a String, so it must be parsed before any arithmetic.
     */
    @SerializedName("memberCount")
    public String memberCount;

    public TagEntity(String tagName, String memberCount) {
        this.tagName = tagName;
        this.memberCount = memberCount;
    }
}
