/*
 * Holds four printer capability flags that Moshi maps from snake_case JSON keys; each flag is
 * false when its key is absent.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterFunction(
    @Json(name = "auto_firmware_upgrade")
    val canAutoFirmwareUpgrade: Boolean = false,

    @Json(name = "cloud_alignment")
    val canCloudAlignment: Boolean = false,

    @Json(name = "cloud_clean")
    val canCloudClean: Boolean = false,

    @Json(name = "auto_cloud_alignment")
    val autoCloudAlignment: Boolean = false
)
