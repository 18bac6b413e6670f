/*
 * Reads and writes PrinterWifiInfo as a JSON object with the keys ssid, anthenc and quality.
 * fromJson collects each value into a nullable local, skips unknown keys, and builds the object
 * only after the whole JSON object has been consumed. toJson always emits all three keys.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrinterWifiInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterWifiInfo>() {

    /**
     * The position of each name is the index that selectName returns, and it must match the
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ssid", "anthenc", "quality")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ssid")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quality")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PrinterWifiInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PrinterWifiInfo {
        // These start as null, so an absent key can be told apart from one that was read; none of
        // these properties has a default.
        var ssid: String? = null
        var anthenc: String? = null
        var quality: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while an absent key fails only later, at
                // construction.
                0 -> ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "ssid", reader)
                1 -> anthenc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anthenc", "anthenc", reader)
                2 -> quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality", reader)
                -1 -> {
                    // Unrecognised keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any missing key throws; for example, an object with only ssid and quality reports
        // anthenc as missing.
        return PrinterWifiInfo(
            ssid = ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
            anthenc = anthenc ?: throw Util.missingProperty("anthenc", "anthenc", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality", reader)
        )
    }

    /**
     * Null input throws; wrap the adapter with nullSafe to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: PrinterWifiInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssid")
        stringAdapter.toJson(writer, value_.ssid)
        writer.name("anthenc")
        stringAdapter.toJson(writer, value_.anthenc)
        writer.name("quality")
        intAdapter.toJson(writer, value_.quality)
        writer.endObject()
    }
}
