/*
 * Carries latitude, longitude, a name and an address, all required when Moshi decodes it.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsLocationInfo(
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val address: String,
)
