/*
 * Converts JsOrgMemberListRequest to and from a JSON object with one optional users array of
 * strings. fromJson never throws for a missing or null users value. Such input just leaves users
 * null. Any other key is skipped.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes JsOrgMemberListRequest under the JSON names users. A required key that is absent or null
 * fails with a JsonDataException; unknown keys are skipped.
 */
class JsOrgMemberListRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JsOrgMemberListRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * The parameterised List<String> type makes Moshi read a JSON array and pass each element
     * through its String handling.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "users")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("JsOrgMemberListRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): JsOrgMemberListRequest {
        var users: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nothing checks for null: {} and {"users":null} both give users == null, while
                // {"users":["a","b"]} gives a two-element list.
                0 -> users = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader leaves the object before the request is
        // returned.
        reader.endObject()
        return JsOrgMemberListRequest(
            users = users
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsOrgMemberListRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        // A null list is handed to the adapter as is; whether the key then appears depends on the
        // writer's serializeNulls setting.
        nullableListOfStringAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}
