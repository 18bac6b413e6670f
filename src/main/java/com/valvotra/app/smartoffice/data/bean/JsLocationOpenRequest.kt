/*
 * Holds a location request with required coordinates; name and address default to empty, scale to
 * 16.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsLocationOpenRequest(
        val latitude: Float,
        val longitude: Float,
        val name: String = "",
        val address: String = "",
        val scale: Int = 16,
) : BaseJsRequest()
