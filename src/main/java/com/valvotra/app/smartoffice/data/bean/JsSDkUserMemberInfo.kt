/*
 * Models a user member record read from JSON, with snake_case keys mapped by @Json; nullable
 * fields may be null or absent, and its adapter requires the rest.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsSDkUserMemberInfo(
    val avatar: String?,
    @Json(name = "employee_num") val employeeNum: String?,
    @Json(name = "ext_id") val extId: String,
    @Json(name = "is_admin") val isAdmin: Boolean,
    @Json(name = "is_su") val isSu: Boolean,
    @Json(name = "member_id") val memberId: String,
    val mobile: String?,
    val name: String,
    @Json(name = "origin_member_id") val originMemberId: String,
    val region: String?,
    @Json(name = "seq_no") val seqNo: String,
    @Json(name = "user_id") val userId: String
)
