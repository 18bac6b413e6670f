/*
 * Holds group settings read by Moshi; hide_mobile has no default, so it is required.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupPropInfo(
    /**
     * 是否隐藏手机号.
     */
    @Json(name = "hide_mobile")
    val isHideMobile: Boolean
)
