package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  蓝牙连接结果
 */
@JsonClass(generateAdapter = true)
data class JsBluetoothConnectStatus(
    // 设备 id
    @Json(name = "device_id") val deviceId: String,
    // 是否连接成功
    val connected: Boolean
)
