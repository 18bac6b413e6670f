/*
 * Reads and writes JsStorageInfo as a JSON object with "keys" (an array of strings), "size" and
 * "limit". Parsing collects each field into a nullable local and ignores names outside those
 * three. It checks for missing fields only after the object is closed, so the error names the
 * first of keys, size and limit that is absent.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsStorageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsStorageInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keys", "size", "limit")

    private val mutableSetOfStringAdapter: JsonAdapter<Set<String>> =
            moshi.adapter(Types.newParameterizedType(MutableSet::class.java, String::class.java),
            emptySet(), "keys")

    /**
     * One String adapter serves both size and limit. Because Moshi reads strings with nextString,
     * a JSON number such as 1024 is accepted as the text "1024".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "size")

    /**
     * 35 = 21 for the prefix + 13 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("JsStorageInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): JsStorageInfo {
        var keys: Set<String>? = null
        var size: String? = null
        var limit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The selectName index follows the order given to options: 0 is keys, 1 is size
                // and 2 is limit. A repeated name overwrites the earlier value.
                0 -> keys = this.mutableSetOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("keys", "keys", reader)
                1 -> size = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("size", "size", reader)
                2 -> limit = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("limit", "limit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsStorageInfo(keys = keys ?: throw Util.missingProperty("keys", "keys", reader), size
                = size ?: throw Util.missingProperty("size", "size", reader), limit = limit ?:
                throw Util.missingProperty("limit", "limit", reader))
    }

    override fun toJson(writer: JsonWriter, value: JsStorageInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keys")
        this.mutableSetOfStringAdapter.toJson(writer, value.keys)
        writer.name("size")
        this.stringAdapter.toJson(writer, value.size)
        writer.name("limit")
        this.stringAdapter.toJson(writer, value.limit)
        writer.endObject()
    }
}
