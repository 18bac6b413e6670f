/*
 * Model of a Bluetooth service: its uuid and whether it is primary.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsBluetoothDeviceService(
    val uuid: String,
    @Json(name = "is_primary") val isPrimary: Boolean
)
