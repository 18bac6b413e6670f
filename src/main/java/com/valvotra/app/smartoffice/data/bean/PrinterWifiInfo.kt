/*
 * Holds one WiFi entry with a required ssid, anthenc and quality; it can be passed as a Parcelable
 * and mapped from JSON.
 */
package com.valvotra.app.smartoffice.data.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PrinterWifiInfo(val ssid: String, val anthenc: String, val quality: Int) : Parcelable
