/*
 * Converts JsBase64nfo to and from a one-key JSON object, mapping file_data onto fileData. Reading
 * accepts the key anywhere among others and keeps the last file_data value seen. It skips unknown
 * keys together with their values, and fails if file_data is null or absent. Writing always emits
 * the single key.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsBase64nfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsBase64nfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("file_data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fileData")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("JsBase64nfo").append(')') }

    override fun fromJson(reader: JsonReader): JsBase64nfo {
        // After the loop, null here means file_data never appeared, because an explicit JSON null
        // already failed inside the loop.
        var fileData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fileData =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileData",
                                "file_data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsBase64nfo(
                fileData = fileData ?: throw Util.missingProperty("fileData", "file_data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsBase64nfo?) {
        // Null input is refused rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file_data")
        stringAdapter.toJson(writer, value_.fileData)
        writer.endObject()
    }
}
