/*
 * Request to open a URL, with nullable browser and fullscreen flags that default to false.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsOpenUrlRequest constructor(

  val url: String,

  @Json(name = "open_browser")
  val openBrowser: Boolean? = false,

  val fullscreen: Boolean? = false
) : BaseJsRequest()
