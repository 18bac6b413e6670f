/*
 * A member record whose required fields are isActive, deptId, memberId, name and userId, while the
 * other five may be null. @Json maps snake_case keys such as active_flag.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberDetailInfo(
    @Json(name = "active_flag") val isActive: Boolean,
    val avatar: String?,
    @Json(name = "dept_id") val deptId: String,
    @Json(name = "dept_name_path") val deptNamePath: String?,
    @Json(name = "employee_num") val employeeNum: String?,
    @Json(name = "member_id") val memberId: String,
    val name: String,
    val mobile: String?,
    val title: String?,
    @Json(name = "user_id") val userId: String
)
