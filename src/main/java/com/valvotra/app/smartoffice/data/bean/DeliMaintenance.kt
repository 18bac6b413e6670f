package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five keys are required and non-null; any absent one makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class DeliMaintenance(
//    Json key: enabled --- 是否开启维护模式
    val enabled: Boolean,
//    Json key: message --- 维护模式提示信息
    val message: String,
//    Json key: time_range --- 维护模式开始结束时间戳
    @Json(name = "time_range") val timeRange: Map<String, Long>,
//    Json key: deny_ratio --- 维护模式百分比
    @Json(name = "deny_ratio")val ratio : Float,
//    Json key: ext_properties --- 维护模式扩展字段
    @Json(name = "ext_properties")val extProperties: Map<String, String>
)
