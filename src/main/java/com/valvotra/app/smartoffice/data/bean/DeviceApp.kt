package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 应用信息对象
 */
@JsonClass(generateAdapter = true)
data class DeviceApp(
    @Json(name = "button_code") val buttonCode: String,
    @Json(name = "button_name") val buttonName: String,
    val icon: String,
    @Json(name = "min_android_version_visible") val minVersion: String?,
    @Json(name = "org_visible") val orgVisible: String,
    @Json(name = "role_visible") val roleVisible: String,
    val url: String
)
