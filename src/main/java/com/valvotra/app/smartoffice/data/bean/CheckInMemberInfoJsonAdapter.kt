/*
 * Maps CheckInMemberInfo to and from a JSON object with the string keys org_id and user_id, where
 * user_id lands in the memberId property. fromJson reads the keys in any order and ignores unknown
 * ones. It requires both strings to be present and non-null. toJson always writes org_id first,
 * then user_id.
 */
package com.valvotra.app.smartoffice.data.bean

import kotlin.collections.emptySet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckInMemberInfoJsonAdapter(moshi: Moshi): JsonAdapter<CheckInMemberInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("org_id", "user_id")

    /**
     * One string adapter is shared by both fields, even though the property name given for it is
     * orgId only.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orgId")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CheckInMemberInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckInMemberInfo {
        var orgId: String? = null
        var memberId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 or 1 follows the order of the names in options. A repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    orgId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orgId", "org_id", reader)
                }
                1 -> {
                    memberId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("memberId", "user_id", reader)
                }
                -1 -> {
                    //unknown name, skip
                    reader.skipName()
                    // The name is skipped first because selectName does not consume a name it
                    // fails to match.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"user_id":"u1"} finishes the loop but fails here with a missing-property error
        // for orgId under org_id.
        return CheckInMemberInfo(orgId = orgId ?: throw missingProperty("orgId", "org_id", reader), memberId = memberId ?: throw missingProperty("memberId", "user_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: CheckInMemberInfo?) {
        // Null input is refused. Callers that write nullable members need to wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("org_id")
        stringAdapter.toJson(writer, value.orgId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.memberId)
        writer.endObject()
    }


}
