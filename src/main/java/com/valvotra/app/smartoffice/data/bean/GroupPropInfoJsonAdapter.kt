/*
 * Converts GroupPropInfo to and from JSON with Moshi, mapping the single key hide_mobile onto
 * isHideMobile. fromJson reads the object, keeps the flag in a nullable local, skips all other
 * keys and builds the instance after endObject. toJson writes an object with just that key.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupPropInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupPropInfo>() {
    /**
     * The only name, so selectName returns 0 for hide_mobile and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hide_mobile")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isHideMobile")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GroupPropInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupPropInfo {
        var isHideMobile: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    isHideMobile = this.booleanAdapter.fromJson(reader)
                    // A JSON null for hide_mobile fails here instead of being read as false.
                    if (isHideMobile == null) {
                        throw Util.unexpectedNull("isHideMobile", "hide_mobile", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If hide_mobile never appeared, for example in an empty object {}, the local is still
        // null and missingProperty is thrown.
        return GroupPropInfo(
            isHideMobile = isHideMobile ?: throw Util.missingProperty("isHideMobile", "hide_mobile",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupPropInfo?) {
        // Null input throws; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hide_mobile")
        this.booleanAdapter.toJson(writer, value_.isHideMobile)
        writer.endObject()
    }
}
