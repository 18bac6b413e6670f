/*
 * Holds the single required image URL of a save request.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsImageSaveRequest(
    val url: String
) : BaseJsRequest()
