/*
 * Holds a login response's token and its list of member entries, read from the member_infos key.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInLoginData(
    val token: String,
    @Json(name = "member_infos")
    val memberInfos: List<CheckInMemberInfo>,
    )
