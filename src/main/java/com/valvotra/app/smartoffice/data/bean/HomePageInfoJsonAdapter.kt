/*
 * Converts HomePageInfo to and from a JSON object whose keys group_name, group_id and group_code
 * each hold a string. fromJson gathers the values into local nullables as keys arrive in any
 * order, then builds the object only after the closing brace is read. toJson writes the keys in a
 * fixed order. One String adapter, taken from Moshi at construction, serves every field.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for [HomePageInfo]
 */
class HomePageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HomePageInfo>() {
    /**
     * selectName returns 0, 1 or 2 by position in this table, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group_name", "group_id", "group_code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupName")
    /**
     * Capacity 34 is the exact output length: 21 characters of prefix, 12 of type name and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("HomePageInfo").append(')') }
    public override fun fromJson(reader: JsonReader): HomePageInfo {
        var groupName: String? = null
        var groupId: String? = null
        var groupCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key fails at once, while a repeated key just overwrites the
                // earlier value.
                0 -> groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
                    "group_name", reader)
                1 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "group_id",
                    reader)
                2 -> groupCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupCode",
                    "group_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen in the object is reported here as a missing property, after the whole
        // object has been consumed.
        return HomePageInfo(
            groupName = groupName ?: throw Util.missingProperty("groupName", "group_name", reader),
            groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
            groupCode = groupCode ?: throw Util.missingProperty("groupCode", "group_code", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: HomePageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group_name")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("group_id")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("group_code")
        stringAdapter.toJson(writer, value_.groupCode)
        writer.endObject()
    }
}
