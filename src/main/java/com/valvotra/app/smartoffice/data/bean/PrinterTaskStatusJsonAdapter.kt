/*
 * Converts PrinterTaskStatus to and from a JSON object with Moshi, using one nullable String
 * adapter for both fields. Neither field is required, so an empty object yields a status with both
 * values null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrinterTaskStatusJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterTaskStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "status", "tipsCode")

    /**
     * This one adapter serves both the status and the tipsCode fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("PrinterTaskStatus").append(')') }

    override fun fromJson(reader: JsonReader): PrinterTaskStatus {
        var status: String? = null
        var tipsCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch 0 is status and 1 is tipsCode, by their place in options. Unknown keys are
            // skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> tipsCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrinterTaskStatus(
                status = status,
                tipsCode = tipsCode)
    }

    override fun toJson(writer: JsonWriter, value_: PrinterTaskStatus?) {
        // Null input throws rather than writing a JSON null; nullSafe() wraps the adapter to allow
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both fields are written even when null, in the same order as options.
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("tipsCode")
        nullableStringAdapter.toJson(writer, value_.tipsCode)
        writer.endObject()
    }
}
