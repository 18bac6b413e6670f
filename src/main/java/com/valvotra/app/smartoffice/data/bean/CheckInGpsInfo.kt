/*
 * Location record whose lat and lgt default to the string "0" when omitted.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInGpsInfo(
    val lat: String = "0",
    val lgt: String = "0",
    val location: String,
    val name: String,
    val range: Int
)
