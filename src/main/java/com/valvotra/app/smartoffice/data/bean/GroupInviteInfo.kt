package com.valvotra.app.smartoffice.data.bean

import ma.Json
import ma.JsonClass

@JsonClass(generateAdapter = true)
data class GroupInviteInfo(
    @Json(name = "org_id") val orgId: String,
    @Json(name = "org_name") val orgName: String,
    @Json(name = "org_type") val orgType: Int
)
