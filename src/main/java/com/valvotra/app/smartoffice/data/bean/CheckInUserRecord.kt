/*
 * checkin_date and status are required JSON keys, while checkin_record (a list of Long values) and
 * work_day may be absent or null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInUserRecord(
    @Json(name = "checkin_date") val checkInDate: String,
    @Json(name = "checkin_record") val checkInRecord: List<Long>?,
    val status: Int,
    @Json(name = "work_day") val isWorkDay: Boolean?
)
