package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The organisation behind an invitation QR code, shown before joining it. */
@JsonClass(generateAdapter = true)
data class QrGroupInfo(
    @Json(name = "active_flag")
    val activeFlag: Boolean,
    @Json(name = "admin_avatar")
    val adminAvatar: String?,
    @Json(name = "admin_name")
    val adminName: String,
    @Json(name = "member_name")
    val memberName: String?
)
