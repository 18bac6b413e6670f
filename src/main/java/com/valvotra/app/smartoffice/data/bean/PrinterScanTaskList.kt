/*
 * Scan task response whose list may be absent or null and is untyped.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterScanTaskList(
        val list: List<Any>?
)
