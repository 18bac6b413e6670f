/*
 * Reads and writes MemberInfo as a JSON object with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed options table and parses its value with a per-type delegate
 * adapter. It builds the object only after the whole JSON object is consumed. toJson writes the
 * seven fields back under the same keys. Required fields fail on an explicit null or an absent
 * key, while avatar may be either.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class MemberInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberInfo>() {
    /**
     * Order matters: selectName returns a position in this list, so index 0 is active_flag and 6
     * is member_role, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("active_flag", "avatar", "dept_role", "member_id", "name", "mobile", "member_role")

    /**
     * Each delegate adapter is looked up once per adapter instance; the string argument names the
     * property for Moshi's error reporting.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isActive")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatar")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deptRole")

    /**
     * Shared by memberId, name, mobile and memberRole, which are all non-null String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "memberId")

    @Volatile
    private var constructorRef: Constructor<MemberInfo>? = null

    override fun toString(): String {
        val sb = 32
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("MemberInfo")
            .append(')').toString()
    }

    /**
     * Null here means "not seen yet"; if a key appears twice, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): MemberInfo {
        var isActive: Boolean? = null
        var avatar: String? = null
        var deptRole: Int? = null
        var memberId: String? = null
        var name: String? = null
        var mobile: String? = null
        var memberRole: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, for example an extra "email" key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be skipped so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    // A key present with a JSON null fails here as unexpectedNull, separately from
                    // the missing-key check after the loop.
                    if (isActive == null) {
                        throw Util.unexpectedNull("isActive", "active_flag", reader)
                    }
                }
                1 -> {
                    // No null check: avatar accepts null, and if the key never appears it simply
                    // stays null.
                    avatar = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    deptRole = intAdapter.fromJson(reader)
                    if (deptRole == null) {
                        throw Util.unexpectedNull("deptRole", "dept_role", reader)
                    }
                }
                3 -> {
                    memberId = stringAdapter.fromJson(reader)
                    if (memberId == null) {
                        throw Util.unexpectedNull("memberId", "member_id", reader)
                    }
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                5 -> {
                    mobile = stringAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                6 -> {
                    memberRole = stringAdapter.fromJson(reader)
                    if (memberRole == null) {
                        throw Util.unexpectedNull("memberRole", "member_role", reader)
                    }
                }
            }
        }
        // Construction happens only after the closing brace, so an object without mobile, for
        // example, is read fully and then throws missingProperty for mobile.
        reader.endObject()
        // isEdit and isChecked are not read from JSON and keep their defaults
        return MemberInfo(
            isActive = isActive ?: throw Util.missingProperty("isActive", "active_flag", reader),
            avatar = avatar,
            deptRole = deptRole ?: throw Util.missingProperty("deptRole", "dept_role", reader),
            memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
            memberRole = memberRole ?: throw Util.missingProperty("memberRole", "member_role", reader)
        )
    }

    /**
     * The parameter is nullable, but a null value is rejected; a null can only be written by
     * wrapping this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MemberInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("active_flag")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("avatar")
        // The avatar key is written even when its value is null; whether the null is emitted
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("dept_role")
        intAdapter.toJson(writer, value_.deptRole)
        writer.name("member_id")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("member_role")
        stringAdapter.toJson(writer, value_.memberRole)
        writer.endObject()
    }
}
