/*
 * Holds a single nullable url string read from JSON.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BgyCheckSuccessInfo(
    val url: String?

)
