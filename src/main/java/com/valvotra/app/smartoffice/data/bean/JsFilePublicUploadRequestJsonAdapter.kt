/*
 * Converts JsFilePublicUploadRequest to and from a JSON object with two required string keys.
 * fromJson walks the object once and keeps each value in a local. It builds the request only after
 * the object closes, so key order in the input does not matter. toJson writes both keys in a fixed
 * order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class JsFilePublicUploadRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsFilePublicUploadRequest>() {
    /**
     * The names must stay in this order, because selectName returns the index matched here and the
     * when branches in fromJson switch on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path", "task_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(), "path"
        )

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("JsFilePublicUploadRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): JsFilePublicUploadRequest {
        var path: String? = null
        var taskId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, while a missing key is reported only after the loop.
                0 -> path = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("path", "path", reader)

                1 -> taskId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("taskId", "task_id", reader)

                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the input are
                    // allowed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsFilePublicUploadRequest(
            path = path ?: throw missingProperty("path", "path", reader),
            taskId = taskId ?: throw missingProperty("taskId", "task_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsFilePublicUploadRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("task_id")
        stringAdapter.toJson(writer, value_.taskId)
        writer.endObject()
    }
}
