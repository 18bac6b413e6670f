/*
 * Converts JsInterfaceInfo to and from a JSON object with two required string fields, "ssid" and
 * "mac". Reading accepts the keys in any order and collects them into locals, then builds the
 * object only after the whole object has been consumed. Writing always emits both fields in that
 * fixed order. Both directions share one String adapter taken from the Moshi instance.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsInterfaceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsInterfaceInfo>() {
    /**
     * The indexes returned by selectName follow this order: 0 for "ssid", 1 for "mac", and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ssid", "mac")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "ssid")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("JsInterfaceInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): JsInterfaceInfo {
        var ssid: String? = null
        var mac: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull. A key that never appears
                // fails later with missingProperty. If a key repeats, the last value wins.
                0 -> ssid = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("ssid", "ssid", reader)
                1 -> mac = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("mac", "mac", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value lets extra keys pass without breaking
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsInterfaceInfo(
            ssid = ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
            mac = mac ?: throw Util.missingProperty("mac", "mac", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsInterfaceInfo?) {
        // Null is rejected here, so callers must use nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssid")
        stringAdapter.toJson(writer, value_.ssid)
        writer.name("mac")
        stringAdapter.toJson(writer, value_.mac)
        writer.endObject()
    }
}
