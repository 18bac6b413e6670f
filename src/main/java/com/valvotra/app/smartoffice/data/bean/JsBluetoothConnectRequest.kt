package com.valvotra.app.smartoffice.data.bean

import ma.Json
import ma.JsonClass

/**
 * 蓝牙连接请求
 */
@JsonClass(generateAdapter = true)
data class JsBluetoothConnectRequest(
    // 设备 id
    @Json(name = "device_id") val deviceId: String,
    // 超时时间, 默认 0
    val timeout: Int = 0
) : BaseJsRequest()
