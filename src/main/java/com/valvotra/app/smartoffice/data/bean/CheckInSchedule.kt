package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 班次信息
 * @param autoMatch Boolean 是否自动匹配
 * @param canAdjust Boolean 是否可调整
 * @param hasScheduled Boolean 是否已排班
 * @param memberId String
 * @param orgId String
 * @param isWorkDay Boolean?
 * @param shiftsInfo CheckInShiftInfo?
 */
@JsonClass(generateAdapter = true)
data class CheckInSchedule(
    @Json(name = "auto_match")
    val autoMatch: Boolean,
    @Json(name = "can_adjust")
    val canAdjust: Boolean,
    @Json(name = "has_scheduled")
    val hasScheduled: Boolean,
    @Json(name = "member_id")
    val memberId: String,
    @Json(name = "org_id")
    val orgId: String,
    @Json(name = "workday")
    val isWorkDay: Boolean?,
    @Json(name = "shifts_info")
    val shiftsInfo: CheckInShiftInfo?
)
