/*
 * Reads and writes UserNotifyMessage, mapping snake_case JSON names to camelCase properties. Six
 * text fields may be null or absent. create_time must be a string and is_read must be a boolean.
 * fromJson fills nullable locals key by key and constructs the message after endObject, which is
 * where a missing required key is detected. toJson writes all eight keys in the order of options.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserNotifyMessage under the JSON names id, type, type_name, title, message, jump_link, create_time, is_read. A required key that is absent or null
 * fails with a JsonDataException; unknown keys are skipped.
 */
class UserNotifyMessageJsonAdapter(moshi: Moshi) : JsonAdapter<UserNotifyMessage>() {

    /**
     * Positions 0 to 7 here select the when branches below. Reordering this list would send values
     * to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "type_name", "title", "message", "jump_link", "create_time", "is_read")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A separate non-null view of the String adapter lets create_time reject null while the other
     * text fields accept it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createTime")

    /**
     * Boolean::class.java resolves the primitive boolean adapter, which reads JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isRead")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserNotifyMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): UserNotifyMessage {
        var id: String? = null
        var type: String? = null
        var typeName: String? = null
        var title: String? = null
        var message: String? = null
        var jumpLink: String? = null
        // The time stays as text. Moshi's string reading also accepts a JSON number, so
        // {"create_time":123} gives "123".
        var createTime: String? = null
        var isRead: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> typeName = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> message = nullableStringAdapter.fromJson(reader)
                5 -> jumpLink = nullableStringAdapter.fromJson(reader)
                // The error names both the property and its JSON name, e.g. createTime and
                // create_time.
                6 -> createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "create_time", reader)
                7 -> isRead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRead", "is_read", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"id":"7","create_time":"1","is_read":true,"extra":5} yields id "7", createTime "1" and
        // isRead true. The other four fields are null, and extra is skipped.
        return UserNotifyMessage(
            id = id,
            type = type,
            typeName = typeName,
            title = title,
            message = message,
            jumpLink = jumpLink,
            createTime = createTime ?: throw Util.missingProperty("createTime", "create_time", reader),
            isRead = isRead ?: throw Util.missingProperty("isRead", "is_read", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserNotifyMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output uses the JSON names, not the property names, so the written form can be read back
        // by fromJson.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("type_name")
        nullableStringAdapter.toJson(writer, value_.typeName)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("jump_link")
        nullableStringAdapter.toJson(writer, value_.jumpLink)
        writer.name("create_time")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("is_read")
        booleanAdapter.toJson(writer, value_.isRead)
        writer.endObject()
    }
}
