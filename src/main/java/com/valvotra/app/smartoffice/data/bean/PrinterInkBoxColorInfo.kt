/*
 * Carries the four text fields of one ink entry; every field is required and has no default.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterInkBoxColorInfo(
    val color: String,
    val colorName: String,
    val colorRGB: String,
    val tonerRemain: String
)
