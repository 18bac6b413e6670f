/*
 * Holds a code, description and name, all required non-null strings.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InkBoxShowType(
    val code: String,
    val description: String,
    val name: String
)
