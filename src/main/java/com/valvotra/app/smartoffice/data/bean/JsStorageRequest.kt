/*
 * Storage request: a required key and optional string data, extending BaseJsRequest.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsStorageRequest(val key: String, val data: String?) : BaseJsRequest()
