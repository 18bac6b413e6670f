/*
 * Maps the single boolean isVisible between JSON and JsPageInfo. fromJson keeps the value in a
 * nullable local so that a missing key can be told apart from false, then throws if the key never
 * arrived.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes JsPageInfo under the JSON names isVisible. A required key that is absent or null
 * fails with a JsonDataException; unknown keys are skipped.
 */
class JsPageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<JsPageInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isVisible")

    /**
     * Boolean::class.java is the primitive boolean type here, so the adapter Moshi resolves reads
     * JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isVisible")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("JsPageInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): JsPageInfo {
        // Null means "not seen yet": {} fails as missing, while {"isVisible":false} yields false.
        var isVisible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVisible", "isVisible", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed name and value, so the loop can go on to the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsPageInfo(
            isVisible = isVisible ?: throw Util.missingProperty("isVisible", "isVisible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsPageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isVisible")
        // The key is always written, because the property cannot be null.
        booleanAdapter.toJson(writer, value_.isVisible)
        writer.endObject()
    }
}
