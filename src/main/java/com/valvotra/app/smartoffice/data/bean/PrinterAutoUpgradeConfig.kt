/*
 * Holds two integer times, read from the JSON keys earliest_upgrade_time and latest_upgrade_time.
 * Both are non-null and have no defaults, and nothing here checks how they relate to each other.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterAutoUpgradeConfig(
    @Json(name = "earliest_upgrade_time")
    val earliestUpgradeTime: Int,
    @Json(name = "latest_upgrade_time")
    val latestUpgradeTime: Int
)
