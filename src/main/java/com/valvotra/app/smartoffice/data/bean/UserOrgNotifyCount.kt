package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Unread notification counts of one organisation, by message type. */
@JsonClass(generateAdapter = true)
data class UserOrgNotifyCount(
    @Json(name = "org_id")
    val orgId: String,
    val counts: Map<String, Int>
)
