/*
 * One ink box's data: an optional serial, a required status and a required color list, parsed from
 * JSON.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterInkBoxDetail(
        val inkboxSn: String?,
        val inkboxStatus: String,
        val inkboxColors: List<PrinterInkBoxColorInfo>
)
