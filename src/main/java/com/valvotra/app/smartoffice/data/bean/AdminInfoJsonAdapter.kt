/*
 * Converts AdminInfo to and from a JSON object keyed avatar, member_id, member_name and role.
 * fromJson accepts the keys in any order, collecting them into nullable locals, and only then
 * builds the object, so a required key that is absent or null makes parsing fail. toJson writes
 * all four keys in a fixed order through the same two string adapters.
 */
package com.valvotra.app.smartoffice.data.bean

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for the [AdminInfo] class.
 */
class AdminInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdminInfo>() {

    /**
     * selectName returns a position in this list, so the when branches 0 to 3 must follow the same
     * order or values land in the wrong property.
     */
    private val options = JsonReader.Options.of("avatar", "member_id", "member_name", "role")

    /**
     * Only avatar uses this adapter, as it is the one property allowed to be null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "avatar")

    /**
     * Shared by memberId, name and role; fromJson rejects a JSON null for any of them.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "memberId")

    override fun fromJson(reader: JsonReader): AdminInfo {
        // Every local starts as null so that a key never seen can be detected after the loop; a
        // repeated key just overwrites the earlier value.
        var avatar: String? = null
        var memberId: String? = null
        var name: String? = null
        var role: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avatar = nullableStringAdapter.fromJson(reader)
                // A JSON null for a required key fails at once, naming both the Kotlin property
                // and the JSON key.
                1 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId", "member_id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "member_name", reader)
                3 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                // Unknown name: skip both the name and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, so
        // missingProperty fails; an absent avatar stays null.
        return AdminInfo(
            avatar = avatar,
            memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
            name = name ?: throw Util.missingProperty("name", "member_name", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AdminInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("member_id")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("member_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.endObject()
    }

    /**
     * The capacity 31 equals 21 + 9 + 1, the lengths of the three appended pieces.
     */
    override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(").append("AdminInfo").append(')').toString()
}
