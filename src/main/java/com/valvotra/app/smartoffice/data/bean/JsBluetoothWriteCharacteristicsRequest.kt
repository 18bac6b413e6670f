/*
 * Request to write a string value to a device's service characteristic; value becomes an empty
 * string when it is omitted.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsBluetoothWriteCharacteristicsRequest(
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "service_id") val serviceId: String,
    @Json(name = "characteristic_id") val characteristicId: String,
    val value: String = "",
) : BaseJsRequest()
