/*
 * Converts JSON objects with the keys user_id, member_id, mobile, avatar, name and employee_num to
 * and from JsSdkMember. Reading matches each key by its index in a fixed options table and keeps
 * the value in a local. It builds the object only after the closing brace, once it knows whether
 * user_id, member_id and name were all seen. Writing emits all six keys in a fixed order, and both
 * directions share the two string adapters fetched from Moshi at construction.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsSdkMemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsSdkMember>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson must
     * follow this order; inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "member_id",
            "mobile", "avatar", "name", "employee_num")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    /**
     * Serves mobile, avatar and employee_num, where a JSON null is kept as null instead of being
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "mobile")

    /**
     * Capacity 33 is the exact length of the result: 21 characters of prefix, 11 of the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(").append("JsSdkMember").append(')').toString()

    override fun fromJson(reader: JsonReader): JsSdkMember {
        var userId: String? = null
        var memberId: String? = null
        var mobile: String? = null
        var avatar: String? = null
        var name: String? = null
        var employeeNum: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails at once; if a key repeats, the later value
                // overwrites the earlier one.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId", "member_id", reader)
                2 -> mobile = nullableStringAdapter.fromJson(reader)
                3 -> avatar = nullableStringAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> employeeNum = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here never appeared in the object, e.g.
        // {"user_id":"a","name":"b"} fails on member_id, while absent optional fields simply stay
        // null.
        return JsSdkMember(
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
                mobile = mobile,
                avatar = avatar,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                employeeNum = employeeNum
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null output must use the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: JsSdkMember?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("member_id")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("employee_num")
        nullableStringAdapter.toJson(writer, value_.employeeNum)
        writer.endObject()
    }
}
