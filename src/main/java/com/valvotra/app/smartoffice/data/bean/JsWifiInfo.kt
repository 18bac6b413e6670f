/*
 * Holds one Wi-Fi network's details as strings, all five required when Moshi reads them.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsWifiInfo(
    val bssid: String,
    val ssid: String,
    val capabilities: String,
    val status: String,
    val level: String
)
