/*
 * Reads and writes JsPublicUploadFileResult as a JSON object whose task_id key maps to the taskId
 * property and whose data key holds an UploadFileInfo. task_id is required and non-null: a JSON
 * null throws during the loop, and an absent key throws after the object ends. data is optional: a
 * missing key and a JSON null both leave it null, and toJson then writes null for it.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter
 */
class JsPublicUploadFileResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsPublicUploadFileResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("task_id", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "taskId"
    )

    private val nullableUploadFileInfoAdapter: JsonAdapter<UploadFileInfo?> = moshi.adapter(
        UploadFileInfo::class.java, emptySet(),
        "data"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "JsPublicUploadFileResult" + ")"
    }

    override fun fromJson(reader: JsonReader): JsPublicUploadFileResult {
        reader.beginObject()
        var taskId: String? = null
        var data: UploadFileInfo? = null
        while (reader.hasNext()) {
            // Index 0 is task_id, 1 is data, and -1 is any other key, which is skipped together
            // with its value.
            when (reader.selectName(options)) {
                0 -> taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "taskId",
                    "task_id", reader
                )

                // Unlike task_id there is no null check here, so {"task_id":"t1","data":null}
                // yields a result with data = null.
                1 -> data = nullableUploadFileInfoAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsPublicUploadFileResult(
            taskId = taskId ?: throw Util.missingProperty(
                "taskId",
                "task_id", reader
            ), data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsPublicUploadFileResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("task_id")
        stringAdapter.toJson(writer, value_.taskId)
        writer.name("data")
        nullableUploadFileInfoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
