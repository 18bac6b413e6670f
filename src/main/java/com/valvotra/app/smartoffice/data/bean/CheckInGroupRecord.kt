package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 考勤数量统计
 */
@JsonClass(generateAdapter = true)
data class CheckInGroupRecord(
  @Json(name = "checkin_total") val checkInCount: Int,  //实际考勤人数
  @Json(name = "late_total") val lateCount: Int,  //迟到人数
  @Json(name = "leave_early_total") val earlyCount: Int,  //早退人数
  @Json(name = "member_total") val memberCount: Int,  //成员数量
  @Json(name = "missing_total") val missingTotal: Int,  //缺卡人数
  @Json(name = "normal_total") val normalTotal: Int,  //正常人数
  @Json(name = "not_checkin_total") val notCheckInCount: Int,  //未打卡人数
  @Json(name = "overtime_total") val overTimeCount: Int  // 加班人数
)
