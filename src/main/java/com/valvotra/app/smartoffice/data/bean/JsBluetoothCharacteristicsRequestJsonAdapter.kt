/*
 * Reads and writes JsBluetoothCharacteristicsRequest as a JSON object keyed "device_id" and
 * "service_id". One String adapter serves both fields, since both are non-null strings. fromJson
 * collects values in locals while scanning, skips unknown keys, and builds the request only after
 * endObject. toJson emits the keys in that same order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class JsBluetoothCharacteristicsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JsBluetoothCharacteristicsRequest>() {

    /**
     * Position in this list is the index selectName returns: 0 for device_id and 1 for service_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id",
            "service_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "deviceId")

    /**
     * 55 is the exact length of "GeneratedJsonAdapter(JsBluetoothCharacteristicsRequest)".
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("JsBluetoothCharacteristicsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): JsBluetoothCharacteristicsRequest {
        var deviceId: String? = null
        var serviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for device_id fails right here; repeated keys simply overwrite,
                    // so the last occurrence is kept.
                    deviceId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deviceId", "device_id", reader)
                }
                1 -> {
                    serviceId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("serviceId", "service_id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is absent from the object, its local stays null and missingProperty is
        // thrown, naming both the Kotlin property and the JSON key.
        return JsBluetoothCharacteristicsRequest(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
            serviceId = serviceId ?: throw Util.missingProperty("serviceId", "service_id",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsBluetoothCharacteristicsRequest?) {
        if (value == null) {
            // Null requests cannot be written directly; callers must use nullSafe() to get JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("service_id")
        stringAdapter.toJson(writer, value.serviceId)
        writer.endObject()
    }
}
