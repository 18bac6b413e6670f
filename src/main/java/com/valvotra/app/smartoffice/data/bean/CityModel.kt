/*
 * Two required strings, name and code, bound from JSON.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityModel(val name: String, val code: String)
