/*
 * Holds three required WiFi signal strings, mapped from JSON under their property names.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterWifiSignal(
    val wifiRssi: String,
    val wifiSignalLevel: String,
    val wifiSignalLevelDescribe: String
)
