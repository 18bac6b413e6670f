/*
 * Reads and writes InkBoxShowType as a JSON object with string keys code, description and name.
 * Values are gathered into local nullables while the object is scanned, unknown keys are skipped,
 * and the instance is built after endObject. toJson emits the keys in the same fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for [InkBoxShowType]
 */
class InkBoxShowTypeJsonAdapter(moshi: Moshi) : JsonAdapter<InkBoxShowType>() {
    /**
     * selectName maps these keys to 0, 1 and 2 in this order, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Capacity 36 equals the output length: 21 for the prefix, 14 for the type name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("InkBoxShowType").append(')') }
    public override fun fromJson(reader: JsonReader): InkBoxShowType {
        var code: String? = null
        var description: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys that never appeared throws a missing-property error naming both
        // the property and its JSON key.
        return InkBoxShowType(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * A null value is rejected, so callers must wrap the adapter with nullSafe to write a JSON
     * null.
     */
    public override fun toJson(writer: JsonWriter, value_: InkBoxShowType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
