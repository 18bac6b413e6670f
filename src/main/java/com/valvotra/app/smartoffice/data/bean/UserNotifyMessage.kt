package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json

/** One entry of the user's notification list. type is WORK, DEVICE, BENEFITS or another kind. */
data class UserNotifyMessage(
    val id: String? = null,
    val type: String? = null,
    @Json(name = "type_name")
    val typeName: String? = null,
    val title: String? = null,
    val message: String? = null,
    @Json(name = "jump_link")
    val jumpLink: String? = null,
    @Json(name = "create_time")
    val createTime: String = "0",
    @Json(name = "is_read")
    val isRead: Boolean = false
)
