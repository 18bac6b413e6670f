/*
 * Converts GroupInviteInfo to and from JSON with Moshi, mapping the keys org_id, org_name and
 * org_type onto orgId, orgName and orgType. fromJson reads the object once, holding each value in
 * a nullable local until endObject, and only then builds the instance. toJson writes the same
 * three keys in a fixed order. The options table and both delegate adapters are built once in the
 * constructor and serve both directions.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupInviteInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupInviteInfo>() {
    /**
     * The position of each name is the index selectName returns, so the when branches 0 to 2
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("org_id", "org_name", "org_type")
    /**
     * A single String adapter serves both orgId and orgName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "orgId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "orgType")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GroupInviteInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupInviteInfo {
        var orgId: String? = null
        var orgName: String? = null
        var orgType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    orgId = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with both names, so it is not
                    // mistaken for an absent key.
                    if (orgId == null) {
                        throw Util.unexpectedNull("orgId", "org_id", reader)
                    }
                }
                1 -> {
                    orgName = this.stringAdapter.fromJson(reader)
                    if (orgName == null) {
                        throw Util.unexpectedNull("orgName", "org_name", reader)
                    }
                }
                2 -> {
                    orgType = this.intAdapter.fromJson(reader)
                    if (orgType == null) {
                        throw Util.unexpectedNull("orgType", "org_type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping both the key and its value, even a nested object, lets parsing
                    // continue past extra fields.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so the elvis throws missingProperty;
        // with a duplicate key, the last value wins.
        return GroupInviteInfo(
            orgId = orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
            orgName = orgName ?: throw Util.missingProperty("orgName", "org_name", reader),
            orgType = orgType ?: throw Util.missingProperty("orgType", "org_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupInviteInfo?) {
        // Null is refused rather than written as JSON null; nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("org_id")
        this.stringAdapter.toJson(writer, value_.orgId)
        writer.name("org_name")
        this.stringAdapter.toJson(writer, value_.orgName)
        writer.name("org_type")
        this.intAdapter.toJson(writer, value_.orgType)
        writer.endObject()
    }
}
