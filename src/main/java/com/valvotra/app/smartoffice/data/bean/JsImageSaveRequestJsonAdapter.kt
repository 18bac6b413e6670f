/*
 * Converts JsImageSaveRequest to and from JSON with Moshi using the single key url. fromJson scans
 * the object, keeps the last url value seen, skips other keys, and fails when url is null or
 * absent. toJson writes url alone. No property has a default, so no reflective constructor or mask
 * is needed.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsImageSaveRequest 图片下储存
 */
internal class JsImageSaveRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsImageSaveRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("JsImageSaveRequest").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): JsImageSaveRequest {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // A JSON null for url is rejected at once because the property is non-null.
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when the object had no url key at all, as with {}.
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        return JsImageSaveRequest(url)
    }

    override fun toJson(writer: JsonWriter, value: JsImageSaveRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
