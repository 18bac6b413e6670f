/*
 * Maps a one-key JSON object such as {"value":"x"} to a GroupIndustrySubItem and back. The value
 * key is both required and non-null, and every other key is ignored on read.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupIndustrySubItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupIndustrySubItem>() {
    /**
     * This is a single-key table, so selectName gives 0 for value and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value",
    )

    /**
     * 42 is 21 prefix characters, plus 20 for GroupIndustrySubItem, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GroupIndustrySubItem").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupIndustrySubItem {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are dropped, so {"value":"x","id":3} reads as
                    // GroupIndustrySubItem(value = "x").
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the closing brace; an object with no value key, such as {}, throws
        // here.
        return GroupIndustrySubItem(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GroupIndustrySubItem?,
    ) {
        // Rejected before beginObject, so nothing is written for a null item.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

}
