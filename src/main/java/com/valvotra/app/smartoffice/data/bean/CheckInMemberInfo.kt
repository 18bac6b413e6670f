/*
 * Holds one member's org_id and user_id, with user_id stored in memberId.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInMemberInfo(
    @Json(name = "org_id")
    val orgId: String,
    @Json(name = "user_id")
    val memberId: String,
)
