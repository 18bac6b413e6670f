package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 外勤信息，
 * 返回判断是否开启外勤打卡
 */
@JsonClass(generateAdapter = true)
data class CheckInOutWorkInfo(
    @Json(name = "need_comment")
    val needComment: Boolean,
    @Json(name = "need_photo")
    val needPhoto: Boolean,
    /**
     * 是否开启外勤打卡功能、
     * 虽然接口返回的是status字段，但是实际表示的也是是否开启的意思
     */
    @Json(name = "status")
    val isOpen: Boolean
)
