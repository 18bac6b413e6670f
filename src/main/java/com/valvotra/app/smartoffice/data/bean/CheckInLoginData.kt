package com.valvotra.app.smartoffice.data.bean

import ma.Json
import ma.JsonClass

/**
 * Both fields are required, but an empty member_infos array still parses.
 */
@JsonClass(generateAdapter = true)
data class CheckInLoginData(
    val token: String,
    @Json(name = "member_infos")
    val memberInfos: List<CheckInMemberInfo>,
    )
