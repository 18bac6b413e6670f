/*
 * Moshi-decoded result holding one required boolean flag.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckDeviceAvailableResult(
    val result: Boolean
)
