/*
 * Wraps one value of any type, which Moshi maps to the JSON key "value".
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreValue(
    val value: Any
)
