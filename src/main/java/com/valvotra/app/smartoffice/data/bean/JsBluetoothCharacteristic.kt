/*
 * JSON-mapped Bluetooth characteristic: a uuid string plus an isPrimary flag stored under
 * is_primary.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsBluetoothCharacteristic(
    val uuid: String,  // 特征uuid
    @Json(name = "is_primary") val isPrimary: Boolean // 该特征是否为服务中的首要UUID
)
