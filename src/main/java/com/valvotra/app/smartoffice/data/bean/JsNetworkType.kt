/*
 * Network state for JSON: a required type string plus a connection flag that defaults to true.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsNetworkType constructor(

  @Json(name = "network_type")
  val networkType: String,

  @Json(name = "is_connected")
 var isConnected: Boolean = true

)
