/*
 * Maps an organisation's JSON keys onto Kotlin properties through a Moshi-generated adapter, where
 * orgId, orgName, orgType and ownerId are non-null and therefore required when reading.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupDetail(
    var address: String?,
    var area: String?,
    @Json(name = "industry_category") var industryCategory: String?,
    @Json(name = "industry_item") var industryItem: String?,
    @Json(name = "org_id") val orgId: String,
    @Json(name = "org_name") var orgName: String,
    @Json(name = "org_type") val orgType: Int,
    @Json(name = "owner_id") val ownerId: String,
    var size: String?,
    var scene: String?,
    @Json(name = "org_ext_prop") val orgExtProp: Map<String, Any?>?
)
