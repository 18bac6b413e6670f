/*
 * Holds one JSON object whose checkin_settings key is required, while gps_list, out_work and
 * wifi_list may be absent or null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInSupportType(
    @Json(name = "checkin_settings") val checkInSettings: CheckInSetting,
    @Json(name = "gps_list") val gpsList: List<CheckInGpsInfo>?,
    @Json(name = "out_work") val outWork: CheckInOutWorkInfo?,
    @Json(name = "wifi_list") val wifiList: List<CheckInWifiInfo>?
)
