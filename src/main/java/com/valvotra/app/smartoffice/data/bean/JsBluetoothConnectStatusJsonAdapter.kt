/*
 * Converts JsBluetoothConnectStatus to and from a JSON object with the keys device_id and
 * connected, using Moshi's reader and writer. fromJson puts each known key into a nullable local
 * and skips unknown keys. It builds the object only after the closing brace, so key order in the
 * input doesn't matter. toJson writes the two keys in a fixed order through the same delegate
 * adapters.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsBluetoothConnectStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsBluetoothConnectStatus>() {
    /**
     * The index of each name in this list is what selectName returns, so the when branches 0 and 1
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "connected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "connected")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("JsBluetoothConnectStatus").append(')') }

    override fun fromJson(reader: JsonReader): JsBluetoothConnectStatus {
        var deviceId: String? = null
        var connected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, and a repeated key overwrites the
                // earlier value.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "device_id", reader)
                1 -> connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connected",
                        "connected", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object is still null at this point and is reported as a missing
        // property; for example, {"device_id":"a"} fails on connected.
        return JsBluetoothConnectStatus(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
            connected = connected ?: throw Util.missingProperty("connected", "connected", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
        value_: JsBluetoothConnectStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("connected")
        booleanAdapter.toJson(writer, value_.connected)
        writer.endObject()
    }
}
