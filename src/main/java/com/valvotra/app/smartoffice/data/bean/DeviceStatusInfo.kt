package com.valvotra.app.smartoffice.data.bean

import ma.Json
import ma.JsonClass

/**设备状态*/
@JsonClass(generateAdapter = true)
data class DeviceStatusInfo(
    @Json(name = "online_flag")
    val isOnline: Boolean,
)
