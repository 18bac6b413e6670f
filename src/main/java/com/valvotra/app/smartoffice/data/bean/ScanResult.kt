/*
 * Holds a scanned code's type and its string parameters, read by Moshi from snake_case keys, and
 * parcelable between Android components.
 */
package com.valvotra.app.smartoffice.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class ScanResult(
    @Json(name = "code_type") val codeType: String,
    @Json(name = "code_param") val codeParam: Map<String, String>
) : Parcelable
