/*
 * Maps JsBluetoothDeviceService to and from a JSON object with the keys uuid and is_primary.
 * fromJson reads keys in any order into nullable locals and ignores other keys. It requires both
 * keys to be present and non-null before it builds the object. toJson writes uuid, then
 * is_primary.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsBluetoothDeviceServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsBluetoothDeviceService>() {
    /**
     * selectName yields 0 for uuid and 1 for is_primary, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "is_primary")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isPrimary")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("JsBluetoothDeviceService").append(')') }

    override fun fromJson(reader: JsonReader): JsBluetoothDeviceService {
        var uuid: String? = null
        var isPrimary: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                // is_primary must be a JSON boolean, and null fails here; if the key appears
                // twice, the last value wins.
                1 -> isPrimary = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isPrimary", "is_primary", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For the input {"uuid":"x"}, the loop ends with isPrimary still null, so construction
        // throws a missing-property error for is_primary.
        return JsBluetoothDeviceService(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "is_primary", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
        value_: JsBluetoothDeviceService?) {
        // A null value can't be written directly; callers that need null output must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("is_primary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.endObject()
    }
}
