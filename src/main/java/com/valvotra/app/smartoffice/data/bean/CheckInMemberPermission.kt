package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 考勤人员权限信息
 */
@JsonClass(generateAdapter = true)
data class CheckInMemberPermission(
    @Json(name = "member_id")
    val memberId: String,
    @Json(name = "org_id")
    val orgId: String,
    val roles: List<Int>
)
