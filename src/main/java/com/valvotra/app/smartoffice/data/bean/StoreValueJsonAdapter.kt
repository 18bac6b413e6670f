/*
 * Converts a JSON object with a single "value" key to and from StoreValue using Moshi's streaming
 * reader and writer. Both directions pass the payload through one adapter for Any, so whatever
 * JSON sits under "value" (object, array, string, number or boolean) becomes the matching plain
 * Kotlin value and is written back the same way.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): StoreValue {
        var value: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under "value" fails here, so a key that is present but null raises a
                // different error from a missing key, and a repeated key keeps the last value
                // read.
                0 -> value = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return StoreValue(value = value ?: throw Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value_: StoreValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        anyAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${("StoreValue")})"
    }


}
