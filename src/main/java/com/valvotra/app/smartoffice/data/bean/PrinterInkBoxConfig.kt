package com.valvotra.app.smartoffice.data.bean

import ma.Json
import ma.JsonClass

/**
 * Wire keys differ from the property names, so both are mapped explicitly.
 */
@JsonClass(generateAdapter = true)
data class PrinterInkBoxConfig(
        @Json(name = "ink_box_show")
        val isShowInkBox: Boolean,
        @Json(name = "ink_box_pigments_show_type")
        val inkBoxShowType: InkBoxShowType?
)
