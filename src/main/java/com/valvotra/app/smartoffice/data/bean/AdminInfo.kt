package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A class represents the value of admin.
 *
 * @property avatar A url of the avatar which belongs to the admin.
 * @property memberId The identification of the admin.
 * @property name The name of the admin.
 * @property role The role of the admin.
 *
 * @see com.valvotra.app.smartoffice.data.bean.AdminInfoJsonAdapter
 */
@JsonClass(generateAdapter = true)
data class AdminInfo(
    val avatar: String?,
    @Json(name = "member_id") val memberId: String,
    @Json(name = "member_name") val name: String,
    val role: String
)
