/*
 * Maps JsUploadFileProgressResult to a JSON object whose keys task_id, total_bytes_sent and
 * total_bytes_expected_to_send differ from the Kotlin property names. Each field is parsed into a
 * nullable local. Once the object ends, the required taskId and progress are checked, and the two
 * byte counts pass through unchanged. Writing emits all four keys in the same order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsUploadFileProgressResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsUploadFileProgressResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("task_id", "progress",
        "total_bytes_sent", "total_bytes_expected_to_send")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "taskId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "progress")

    /**
     * A single nullable Long adapter serves both byte-count fields, so both accept a JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "totalBytesSent")

    override fun toString(): String = "GeneratedJsonAdapter(JsUploadFileProgressResult)"

    override fun fromJson(reader: JsonReader): JsUploadFileProgressResult {
        reader.beginObject()
        var taskId: String? = null
        // Kept as Int? with no default so that a missing progress key can be detected and
        // reported.
        var progress: Int? = null
        var totalBytesSent: Long? = null
        var totalBytesExpectedToSend: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> taskId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("taskId", "task_id", reader)

                1 -> progress = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("progress", "progress", reader)

                // A JSON null and an absent key both leave the count null, and the result cannot
                // tell them apart.
                2 -> totalBytesSent = nullableLongAdapter.fromJson(reader)
                3 -> totalBytesExpectedToSend = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are consumed whole so that the loop stays aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors name both the property and its JSON key, for example taskId and task_id, to point
        // to the input field.
        return JsUploadFileProgressResult(
            taskId = taskId ?: throw Util.missingProperty("taskId", "task_id", reader),
            progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
            totalBytesSent = totalBytesSent,
            totalBytesExpectedToSend = totalBytesExpectedToSend
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsUploadFileProgressResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("task_id")
        stringAdapter.toJson(writer, value_.taskId)
        writer.name("progress")
        intAdapter.toJson(writer, value_.progress)
        writer.name("total_bytes_sent")
        nullableLongAdapter.toJson(writer, value_.totalBytesSent)
        writer.name("total_bytes_expected_to_send")
        nullableLongAdapter.toJson(writer, value_.totalBytesExpectedToSend)
        writer.endObject()
    }
}
