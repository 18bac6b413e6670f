/*
 * Printer product record of four required strings that Moshi converts to and from JSON.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterProductInfo(
    val icon: String,
    val name: String,
    val model: String,
    val productType: String
)
