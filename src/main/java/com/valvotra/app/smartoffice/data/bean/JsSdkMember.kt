/*
 * Holds a member record for Moshi's generated adapter; user_id, member_id and name must be
 * non-null, and the other three fields may be null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsSdkMember(
    @Json(name = "user_id") val userId: String,
    @Json(name = "member_id") val memberId: String,
    val mobile: String?,
    val avatar: String?,
    val name: String,
    @Json(name = "employee_num") val employeeNum: String?,
)
