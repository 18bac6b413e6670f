/*
 * Storage summary: the set of stored keys, plus size and limit held as strings.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsStorageInfo(val keys: Set<String>,
                         val size: String,
                         val limit: String)
