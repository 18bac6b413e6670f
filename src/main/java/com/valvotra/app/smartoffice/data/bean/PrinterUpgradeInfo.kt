/*
 * Holds a printer upgrade record decoded from JSON; both Int fields default to zero when absent,
 * and the two strings may be null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterUpgradeInfo(
    @Json(name = "read_flag") val readFlag: Int = 0,
    @Json(name = "upgrade_status") val upgradeStatus: Int = 0,
    @Json(name = "upgrade_step") val upgradeStep: String?,
    val version: String?
)
