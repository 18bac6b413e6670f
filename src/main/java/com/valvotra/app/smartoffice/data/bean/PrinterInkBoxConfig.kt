/*
 * Holds ink box display settings parsed from JSON: a required show flag and an optional, nullable
 * show type.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterInkBoxConfig(
        @Json(name = "ink_box_show")
        val isShowInkBox: Boolean,
        @Json(name = "ink_box_pigments_show_type")
        val inkBoxShowType: InkBoxShowType?
)
