/*
 * A name paired with a MAC string that JSON carries under the key mac_address.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInWifiInfo(@Json(name = "mac_address") val mac: String, val name: String)
