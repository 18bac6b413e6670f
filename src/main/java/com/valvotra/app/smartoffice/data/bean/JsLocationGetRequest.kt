/*
 * Declares a request whose one boolean field, cache, defaults to false.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsLocationGetRequest(val cache: Boolean = false) : BaseJsRequest()
