package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**设备状态*/
@JsonClass(generateAdapter = true)
data class DeviceStatusInfo(
    @Json(name = "online_flag")
    val isOnline: Boolean,
)
