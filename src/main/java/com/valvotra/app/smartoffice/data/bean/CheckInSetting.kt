package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  快速打卡
 */
@JsonClass(generateAdapter = true)
data class CheckInSetting(
    @Json(name = "speed_checkin")
    val isSpeedCheckIn: Boolean
)
