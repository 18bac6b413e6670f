/*
 * Holds device settings read from JSON: whether Wi-Fi, Bluetooth and location are on, and a
 * location authorization status string. Moshi generates its adapter.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsAppSetting(
    // 是否打开wifi
    @Json(name = "wifi_enabled") val wifiEnable: Boolean,
    // 是否打开蓝牙
    @Json(name = "bluetooth_enabled") val bluetoothEnable: Boolean,
    // 是否开启定位
    @Json(name = "location_enabled") val locationEnable: Boolean,
    // 定位授权状态
    @Json(name = "location_authorized") val locationAuthorized: String,
)
