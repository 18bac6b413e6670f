package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 蓝牙特征请求
 */
@JsonClass(generateAdapter = true)
data class JsBluetoothCharacteristicsRequest(
    // 设备 id
    @Json(name = "device_id") val deviceId: String,
    // 蓝牙服务 id
    @Json(name = "service_id") val serviceId: String
) : BaseJsRequest()
