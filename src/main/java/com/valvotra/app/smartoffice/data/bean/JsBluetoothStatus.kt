/*
 * Bluetooth state with a required is_open flag and an is_discovering flag that defaults to false.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsBluetoothStatus(
    @Json(name = "is_open") val isOpen: Boolean,
    @Json(name = "is_discovering") var isDiscovering: Boolean = false,
)
