/*
 * Request with multiple defaulting to true and max defaulting to 100.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsSelectMemberRequest(
    val multiple:Boolean=true,
    val max:Int=100,
):BaseJsRequest()
