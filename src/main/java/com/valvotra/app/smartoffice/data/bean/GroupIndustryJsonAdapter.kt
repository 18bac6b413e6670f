/*
 * Reads and writes GroupIndustry as a JSON object with a required subItem array and a required
 * value string. The list delegate hands each array element to the GroupIndustrySubItem adapter, so
 * one bad sub-item stops the whole industry from being read.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupIndustryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupIndustry>() {
    /**
     * Index 0 is subItem and index 1 is value; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subItem", "value")

    private val listOfGroupIndustrySubItemAdapter: JsonAdapter<List<GroupIndustrySubItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GroupIndustrySubItem::class.java,
            ),
            emptySet(),
            "subItem",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value",
    )

    /**
     * The capacity 35 is 21 prefix characters, plus 13 for GroupIndustry, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GroupIndustry").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupIndustry {
        var subItem: List<GroupIndustrySubItem>? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array is rejected here, while an empty array [] is accepted
                    // and gives an empty list.
                    subItem = listOfGroupIndustrySubItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subItem",
                        "subItem",
                        reader,
                    )
                }
                1 -> {
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys match exactly, so a payload that uses sub_item leaves subItem null and fails here.
        return GroupIndustry(
            subItem = subItem ?: throw Util.missingProperty("subItem", "subItem", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GroupIndustry?,
    ) {
        // Rejected before any output is written; after this check both keys are always written,
        // and subItem is written as an array even when it is empty.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subItem")
        listOfGroupIndustrySubItemAdapter.toJson(writer, value.subItem)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

}
