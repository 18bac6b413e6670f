/*
 * Converts between JSON objects and JsOpenWithOtherAppRequest. Keys are accepted in any order and
 * written in the fixed order url, name. fromJson collects each known value in a nullable local and
 * builds the request after endObject, so an absent key is only detected once the whole object has
 * been read.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes JsOpenWithOtherAppRequest under the JSON names url, name. A required key that is absent or null
 * fails with a JsonDataException; unknown keys are skipped.
 */
class JsOpenWithOtherAppRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JsOpenWithOtherAppRequest>() {

    /**
     * selectName returns 0 for url, 1 for name and -1 for any other key. The when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "name")

    /**
     * One String adapter serves both fields; the trailing name only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("JsOpenWithOtherAppRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): JsOpenWithOtherAppRequest {
        var url: String? = null
        var name: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value: {"url":"a","url":"b","name":"n"} yields url
        // "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails right here, naming the field. An absent key fails only when
                // the request is built.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsOpenWithOtherAppRequest(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Non-nullable fields are passed straight to the String adapter, so each key is always written
     * with a string value.
     */
    override fun toJson(writer: JsonWriter, value_: JsOpenWithOtherAppRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
