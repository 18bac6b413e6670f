/*
 * Top-level configuration: ProductApp groups, default code strings and a model, all required in
 * JSON.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductAppConfig(
    @Json(name = "classify_list")
    val productApps: MutableList<ProductApp>,
    @Json(name = "default_codes")
    val defaultCodes: List<String>,
    val model: String
)
