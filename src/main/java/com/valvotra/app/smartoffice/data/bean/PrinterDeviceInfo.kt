/*
 * Holds one printer's serial, name, type and work status, mapped by @Json to snake_case keys; its
 * adapter requires all four.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterDeviceInfo(
    @Json(name = "printer_sn")
    val sn: String,
    @Json(name = "printer_name")
    val name: String,
    @Json(name = "printer_type")
    val type: String,
    @Json(name = "work_status")
    val workStatus: String
)
