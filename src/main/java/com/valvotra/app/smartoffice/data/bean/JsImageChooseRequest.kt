/*
 * Image pick request read from JSON; every field except width and height has a default that
 * applies when its key is absent.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsImageChooseRequest(
    val types: List<String> = listOf("photo", "camera"),
    val compress: Boolean = true,
    val max: Int = 9,
    val crop: Boolean = false,
    val crop_area: Double = 0.8,
    val width: Int?,
    val height: Int?
) : BaseJsRequest()
