/*
 * Reads and writes PrinterDeviceInfo as a JSON object whose four snake_case keys map to the Kotlin
 * property names, using one shared String adapter for every value. fromJson gathers values into
 * nullable locals and then requires each one before constructing the result, so an object comes
 * back only when all four keys appear with non-null strings. toJson writes the four keys back in
 * the same order as the options table.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrinterDeviceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrinterDeviceInfo>() {
    /**
     * Index order here drives the when in fromJson, from printer_sn at 0 through work_status at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("printer_sn",
        "printer_name", "printer_type", "work_status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sn")

    /**
     * A capacity of 39 is the exact length: 21 for the prefix, 17 for PrinterDeviceInfo and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrinterDeviceInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PrinterDeviceInfo {
        var sn: String? = null
        var name: String? = null
        var type: String? = null
        var workStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the four keys fails at once, with the property and the
                // key in the message; for example, "printer_sn": null reports sn and printer_sn.
                0 -> sn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sn", "printer_sn", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "printer_name", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "printer_type", reader)
                3 -> workStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workStatus", "work_status", reader)
                -1 -> {
                    // Unrecognised keys are skipped, name first and then value, so extra fields in
                    // the payload never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only absence reaches these checks, because explicit nulls already threw. When several
        // keys are missing, the first in the order sn, name, type, workStatus is the one reported.
        if (sn == null) {
            throw Util.missingProperty("sn", "printer_sn", reader)
        }

        if (name == null) {
            throw Util.missingProperty("name", "printer_name", reader)
        }

        if (type == null) {
            throw Util.missingProperty("type", "printer_type", reader)
        }

        if (workStatus == null) {
            throw Util.missingProperty("workStatus", "work_status", reader)
        }

        return PrinterDeviceInfo(
            sn,
            name,
            type,
            workStatus
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrinterDeviceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always holds all four keys, since every property is a non-null String.
        writer.beginObject()
        writer.name("printer_sn")
        stringAdapter.toJson(writer, value_.sn)
        writer.name("printer_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("printer_type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("work_status")
        stringAdapter.toJson(writer, value_.workStatus)
        writer.endObject()
    }
}
