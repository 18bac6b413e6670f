/*
 * Converts a JSON object with one required string field, "title", to and from JsSetTitleRequest.
 * Reading walks the object's names, keeps the last "title" value, and skips every other name with
 * its value. It builds the request only once the object is closed. Writing always emits exactly
 * one "title" entry.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsSetTitleRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsSetTitleRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Capacity 39 is the exact length of the result: 21 characters of prefix, 17 of the type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JsSetTitleRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): JsSetTitleRequest {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for title fails at once, while an absent title fails only after
                // endObject below.
                0 -> title = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsSetTitleRequest(
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsSetTitleRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
