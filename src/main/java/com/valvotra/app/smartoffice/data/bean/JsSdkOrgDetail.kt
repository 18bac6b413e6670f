/*
 * Holds organisation details read from JSON, with snake_case keys mapped through @Json; ownerId
 * has no mapping, so its key stays ownerId. Non-null fields must be present when parsing.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsSdkOrgDetail(
    val address: String?,
    @Json(name = "admin_count")
    val adminCount: Int,
    val area: String?,
    @Json(name = "device_count")
    val deviceCount: Int,
    val id: String,
    @Json(name = "industry_category")
    val industryCategory: String?,
    @Json(name = "industry_item")
    val industryItem: String?,
    @Json(name = "member_count")
    val memberCount: Int,
    val name: String,
    val ownerId: String,
    val size: String?,
    val type: Int
)
