/*
 * Converts JsBluetoothCharacteristic to and from a JSON object with the keys "uuid" and
 * "is_primary", using Moshi's String and Boolean adapters for the values. fromJson matches each
 * key against a fixed option list, fills local variables and builds the object only after the
 * whole JSON object has been read. toJson writes both keys in a fixed order. Both properties are
 * required in both directions.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class JsBluetoothCharacteristicJsonAdapter(moshi: Moshi) : JsonAdapter<JsBluetoothCharacteristic>() {

    /**
     * Order matters here: selectName returns 0 for "uuid" and 1 for "is_primary", and the when in
     * fromJson relies on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid",
            "is_primary")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isPrimary")

    /**
     * Capacity 47 is the exact length of "GeneratedJsonAdapter(JsBluetoothCharacteristic)".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("JsBluetoothCharacteristic").append(')')
    }

    override fun fromJson(reader: JsonReader): JsBluetoothCharacteristic {
        var uuid: String? = null
        var isPrimary: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins; an explicit JSON
            // null throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> {
                    uuid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                }
                1 -> {
                    isPrimary = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isPrimary", "is_primary", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises a missing-property error
        // here, which is a different error from the unexpected-null thrown while reading.
        return JsBluetoothCharacteristic(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "is_primary", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsBluetoothCharacteristic?) {
        if (value == null) {
            // A null value cannot be written directly; wrapping the adapter with nullSafe() makes
            // it write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("is_primary")
        booleanAdapter.toJson(writer, value.isPrimary)
        writer.endObject()
    }
}
