/*
 * Converts PrinterWifiSignal to and from a JSON object with three string fields, each required and
 * non-null. Reading walks the object once, matches each name against a fixed options table and
 * sends every value through one shared String adapter. After the object closes, any field that
 * never appeared raises a missing-property error. Writing emits the three names in a fixed order
 * through the same adapter.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrinterWifiSignalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrinterWifiSignal>() {
    /**
     * selectName returns the position of a name in this list, so cases 0, 1 and 2 in fromJson must
     * keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wifiRssi",
            "wifiSignalLevel", "wifiSignalLevelDescribe")

    /**
     * One String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "wifiRssi")

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("PrinterWifiSignal").append(')') }

    public override fun fromJson(reader: JsonReader): PrinterWifiSignal {
        var wifiRssi: String? = null
        var wifiSignalLevel: String? = null
        var wifiSignalLevelDescribe: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key is only caught
                // after endObject.
                0 -> wifiRssi = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("wifiRssi", "wifiRssi", reader)
                1 -> wifiSignalLevel = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("wifiSignalLevel", "wifiSignalLevel", reader)
                2 -> wifiSignalLevelDescribe = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("wifiSignalLevelDescribe",
                        "wifiSignalLevelDescribe", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the input is still null here and raises missingProperty; a repeated
        // key keeps its last value.
        return PrinterWifiSignal(
            wifiRssi = wifiRssi ?: throw Util.missingProperty("wifiRssi", "wifiRssi",
                    reader),
            wifiSignalLevel = wifiSignalLevel ?: throw Util.missingProperty("wifiSignalLevel",
                    "wifiSignalLevel", reader),
            wifiSignalLevelDescribe = wifiSignalLevelDescribe ?: throw
                    Util.missingProperty("wifiSignalLevelDescribe", "wifiSignalLevelDescribe",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PrinterWifiSignal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wifiRssi")
        stringAdapter.toJson(writer, value_.wifiRssi)
        writer.name("wifiSignalLevel")
        stringAdapter.toJson(writer, value_.wifiSignalLevel)
        writer.name("wifiSignalLevelDescribe")
        stringAdapter.toJson(writer, value_.wifiSignalLevelDescribe)
        writer.endObject()
    }
}
