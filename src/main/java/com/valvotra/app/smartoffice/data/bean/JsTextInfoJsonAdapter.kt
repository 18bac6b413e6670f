/*
 * Converts JsTextInfo to and from a JSON object whose only recognised name is "text". Other names
 * are skipped with their values. A null text fails immediately, and a missing text fails once the
 * object has been fully consumed.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsTextInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsTextInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    /**
     * 32 = 21 prefix characters + 10 for JsTextInfo + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("JsTextInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): JsTextInfo {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> text = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsTextInfo(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsTextInfo?) {
        // Null values are refused here; callers that need them must use the adapter's nullSafe()
        // wrapper, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
