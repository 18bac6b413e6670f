/*
 * Maps JsStorageRequest to and from a JSON object with "key" and "data". Key must be present and
 * non-null. Data may be null or missing, and both cases give a null data, so the two cannot be
 * told apart afterwards.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsStorageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsStorageRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    /**
     * Differs from stringAdapter only in its nullable type: it passes a JSON null through instead
     * of being paired with unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "data")

    /**
     * 38 = 21 prefix characters + 16 for the type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("JsStorageRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): JsStorageRequest {
        var key: String? = null
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> key = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("key", "key", reader)
                1 -> data = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsStorageRequest(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: JsStorageRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value.key)
        // When data is null, the writer's serializeNulls setting decides whether "data": null
        // appears or the name is dropped.
        writer.name("data")
        this.nullableStringAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
