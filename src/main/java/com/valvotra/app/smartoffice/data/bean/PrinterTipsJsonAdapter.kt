/*
 * Converts PrinterTips, which holds a single display flag, to and from JSON with Moshi. display is
 * required, so reading fails if it is null or missing, and unknown keys are ignored.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrinterTipsJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterTips>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "display")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "display")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("PrinterTips").append(')') }

    override fun fromJson(reader: JsonReader): PrinterTips {
        // Kept nullable so that a missing key can be told apart from false.
        var display: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here. An absent key leaves display null,
                // so missingProperty throws when the object is built.
                0 -> display = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "display", "display", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrinterTips(
                display = display ?: throw Util.missingProperty("display", "display", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PrinterTips?) {
        // Null input throws; wrap the adapter with nullSafe() to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        booleanAdapter.toJson(writer, value_.display)
        writer.endObject()
    }
}
