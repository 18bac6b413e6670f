/*
 * File reference for printing, parsed from JSON; only fileName is required.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterPrintFile(
        val fileId: String?,
        val fileName: String,
        val fileSuffix: String?
)
