/*
 * Tracking event with a required event_name and optional map of extra data.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsDataTrackRequest(
  @Json(name = "event_name")
  val name: String,
  val data: Map<String, Any> = HashMap()
) : BaseJsRequest()
