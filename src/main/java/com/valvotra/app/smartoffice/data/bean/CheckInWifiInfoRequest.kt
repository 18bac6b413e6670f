/*
 * Four required strings: mac_address, name, sig and time.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInWifiInfoRequest(val mac_address: String, val name: String, val sig: String, val time: String)
