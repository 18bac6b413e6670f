/*
 * Holds one page of members read from JSON. user_list, total_size and current_size must be
 * present, while current_page and total_page default to 1 when left out.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsSelectMemberInfo(
    /**
     * 用户信息
     */
    @Json(name = "user_list")
    val userList: List<MemberInfo>,

    /**
     * 用户总数
     */
    @Json(name = "total_size")
    val totalSize: Int,

    /**
     * 当前页码用户数量
     */
    @Json(name = "current_size")
    val currentSize: Int,

    /**
     * 页码
     */
    @Json(name = "current_page")
    val currentPage: Int = 1,

    /**
     * 总共页码
     */
    @Json(name = "total_page")
    val totalPage: Int = 1
)
