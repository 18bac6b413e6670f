package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 设备基本信息
 */
@JsonClass(generateAdapter = true)
data class ProductBasicInfo(
    @Json(name = "group_id")
    val groupId: String,
    val icon: String,
    val model: String,
    val name: String,
    val seq: Int
)
