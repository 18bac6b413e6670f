/*
 * Holds a state's name and code, plus an optional list of cities read from the capitalized "City"
 * key.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateModel(
    val name: String,
    val code: String,
    @Json(name = "City") val city: List<CityModel>?
)
