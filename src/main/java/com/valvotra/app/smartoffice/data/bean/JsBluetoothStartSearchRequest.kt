/*
 * Request carrying a search interval, which defaults to 0 when omitted.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsBluetoothStartSearchRequest(val interval: Int = 0) : BaseJsRequest()
