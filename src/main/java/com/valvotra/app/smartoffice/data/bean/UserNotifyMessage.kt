package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the user's notification list. type is WORK, DEVICE, BENEFITS or another kind;
 * createTime is the creation time in ms, as text.
 */
@JsonClass(generateAdapter = true)
data class UserNotifyMessage(
    val id: String?,
    val type: String?,
    @Json(name = "type_name")
    val typeName: String?,
    val title: String?,
    val message: String?,
    @Json(name = "jump_link")
    val jumpLink: String?,
    @Json(name = "create_time")
    val createTime: String,
    @Json(name = "is_read")
    val isRead: Boolean
)
