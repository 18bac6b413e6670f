/*
 * Serializes any BaseJsResult to a JSON string through the shared Moshi instance.
 */
package com.valvotra.app.smartoffice.data.bean

import util.JsonHelper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

fun BaseJsResult<*>.toJson(): String {
    // Stays empty if the adapter lookup or toJson throws, so callers get an empty string rather
    // than an exception.
    var name = ""
    try {
        val moshi = JsonHelper.moshi()
        // the anonymous subclass keeps the generic type argument at runtime
        val type: Type = (object : JsonHelper.TypeCapture<BaseJsResult<*>>() {}.javaClass
            .genericSuperclass as ParameterizedType).actualTypeArguments.first()
        name = moshi.adapter<BaseJsResult<*>>(type).indent("").toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return name
}
