/*
 * A generic envelope with a code, a message and an optional payload, each defaulted.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true,)
data class BaseJsResult<T>(
    var code: Int = 0,
    var msg: String = "成功",
    var data: T? = null
)
