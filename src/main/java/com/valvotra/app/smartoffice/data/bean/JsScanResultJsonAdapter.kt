/*
 * Converts between JSON objects and JsScanResult, both of whose string fields are required. Values
 * are read into nullable locals in whatever order the keys come. The result is only built after
 * endObject, which is where an absent key is detected. toJson writes source before text.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes JsScanResult under the JSON names source, text. A required key that is absent or null
 * fails with a JsonDataException; unknown keys are skipped.
 */
class JsScanResultJsonAdapter(moshi: Moshi) : JsonAdapter<JsScanResult>() {

    /**
     * Index 0 is source and index 1 is text, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "text")

    /**
     * One String adapter handles both fields; "source" only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("JsScanResult").append(')')
    }

    override fun fromJson(reader: JsonReader): JsScanResult {
        var source: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails at once, naming that field.
                0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"text":"abc"} fails on the missing source even though text was read. Extra keys do not
        // prevent a result.
        return JsScanResult(
            source = source ?: throw Util.missingProperty("source", "source", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    /**
     * Null is refused before anything is written, so no half-written object is left in the writer.
     */
    override fun toJson(writer: JsonWriter, value_: JsScanResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
