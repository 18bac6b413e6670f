/*
 * Holds a check-in result: whether it succeeded and an optional timestamp from checkin_time.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInStatus(
    @Json(name = "checkin_success")
    val isSuccess: Boolean,
    // 时间戳
    @Json(name = "checkin_time")
    val checkinTime: Long?
)
