/*
 * Request body holding one mobile string, which is empty when absent.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsCallRequest(val mobile: String = "") : BaseJsRequest()
