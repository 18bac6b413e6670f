package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
