/*
 * Holds one shift: its numeric id, its name and its list of work times.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInShiftInfo(
    val id: Int,
    val name: String,
    @Json(name = "work_times")
    val workTimes: List<CheckInWorkTime>
)
