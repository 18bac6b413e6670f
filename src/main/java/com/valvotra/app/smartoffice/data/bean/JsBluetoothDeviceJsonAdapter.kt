/*
 * Reads and writes JsBluetoothDevice as a JSON object with five snake_case keys. fromJson fills
 * one nullable local per key as names arrive in any order and skips unknown keys. It constructs
 * the device only if all five keys were seen with non-null values. toJson always writes all five
 * keys in a fixed order. The shared stringAdapter serves deviceId, deviceName and broadcastData,
 * while service_data goes through a List<String> adapter.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsBluetoothDeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsBluetoothDevice>() {
    /**
     * The positions here are the selectName results 0 to 4 matched below, so reordering one side
     * without the other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "device_name",
            "device_rssi", "broadcast_data", "service_data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rssi")

    /**
     * The parameterized type is needed because List<String> loses its element type at runtime; it
     * lets a JSON array of strings map to the list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "serviceData")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JsBluetoothDevice").append(')') }

    override fun fromJson(reader: JsonReader): JsBluetoothDevice {
        var deviceId: String? = null
        var deviceName: String? = null
        var rssi: Int? = null
        var broadcastData: String? = null
        var serviceData: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "device_id", reader)
                1 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName",
                        "device_name", reader)
                // Each branch rejects an explicit null, so "device_rssi": null fails here rather
                // than at construction.
                2 -> rssi = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rssi",
                        "device_rssi", reader)
                3 -> broadcastData = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("broadcastData", "broadcast_data", reader)
                4 -> serviceData = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("serviceData", "service_data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // an extra field is ignored whole, even a nested object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields never present in the object are still null and raise a missing-property error
        // naming both the Kotlin and JSON names.
        return JsBluetoothDevice(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
            deviceName = deviceName ?: throw Util.missingProperty("deviceName", "device_name",
                    reader),
            rssi = rssi ?: throw Util.missingProperty("rssi", "device_rssi", reader),
            broadcastData = broadcastData ?: throw Util.missingProperty("broadcastData",
                    "broadcast_data", reader),
            serviceData = serviceData ?: throw Util.missingProperty("serviceData", "service_data",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter,
        value_: JsBluetoothDevice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("device_name")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("device_rssi")
        intAdapter.toJson(writer, value_.rssi)
        writer.name("broadcast_data")
        stringAdapter.toJson(writer, value_.broadcastData)
        writer.name("service_data")
        listOfStringAdapter.toJson(writer, value_.serviceData)
        writer.endObject()
    }
}
