/*
 * Carries a single non-null errorEvent string; Moshi generates its adapter.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrinterErrorHelpInfo(
        val errorEvent: String
)
