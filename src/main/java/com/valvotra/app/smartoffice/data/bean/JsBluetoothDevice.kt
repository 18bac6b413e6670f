/*
 * Model of one Bluetooth device in JSON, with snake_case keys mapped to camelCase properties;
 * every field is required and non-null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsBluetoothDevice(
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "device_name") val deviceName: String,
    @Json(name = "device_rssi") val rssi: Int,
    @Json(name = "broadcast_data") val broadcastData: String,
    @Json(name = "service_data") val serviceData: List<String>
)
