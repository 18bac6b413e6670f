/*
 * Carries one beacon reading exchanged as JSON: uuid, major and minor as strings, plus rssi and
 * accuracy.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsIBeaconDevice(
    val uuid: String,
    val major: String,
    val minor: String,
    val rssi: Int,
    val accuracy: Double
)
