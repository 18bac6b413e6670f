/*
 * Holds a group's admin, device and member counts, its id and its certification type, and reports
 * whether the group is certified.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupStatistics(
    /**
     * 群管理员数量.
     */
    @Json(name = "admin_count")
    val adminCount: Int,
    /**
     * 群设备数量.
     */
    @Json(name = "device_count")
    val deviceCount: Int,
    /**
     * 群成员数量.
     */
    @Json(name = "member_count")
    val memberCount: Int,
    /**
     * 群组 id.
     */
    @Json(name = "org_id")
    val orgId: String,
    /**
     * 群认证类型.0：未认证
     */
    @Json(name = "cert_type")
    val certType: Int = 0
) {
    /**
     * Any certType other than 0, negative values included, counts as certified; an instance built
     * without certType gets 0 and returns false.
     */
    fun hasCert(): Boolean {
        return certType != 0
    }
}
