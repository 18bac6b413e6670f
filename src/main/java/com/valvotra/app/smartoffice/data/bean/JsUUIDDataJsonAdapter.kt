/*
 * Reads and writes JsUUIDData as a JSON object with one uuid key, delegating the value to Moshi's
 * String adapter.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsUUIDDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsUUIDData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun toString(): String = "GeneratedJsonAdapter(JsUUIDData)"

    override fun fromJson(reader: JsonReader): JsUUIDData {
        reader.beginObject()
        var uuid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for uuid throws straight away; when the key appears twice, the
                // later value replaces the earlier one.
                0 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)

                -1 -> {
                    // Both the name and its whole value are consumed, which keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with uuid still null means the key never appeared, so missingProperty is
        // reported.
        return JsUUIDData(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsUUIDData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
