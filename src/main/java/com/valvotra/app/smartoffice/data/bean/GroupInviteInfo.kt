/*
 * Holds an org id, name and integer type, mapped from the snake_case keys org_id, org_name and
 * org_type.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupInviteInfo(
    @Json(name = "org_id") val orgId: String,
    @Json(name = "org_name") val orgName: String,
    @Json(name = "org_type") val orgType: Int
)
