/*
 * Device description whose model and serial number are required, while device_name may be null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsDeviceRequest(
  val model: String,
  @Json(name = "device_name")
  val deviceName: String?,
  @Json(name = "device_sn")
  val deviceSn: String
) : BaseJsRequest()
