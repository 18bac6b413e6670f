/*
 * Parses a JSON object into JsSdkOrgDetail and writes one back out under twelve fixed keys.
 * fromJson stores each recognised value in a nullable local and skips any other key together with
 * its value. It builds the object only after the closing brace, so an absent required field can be
 * reported by name. Nullable strings, required strings and Ints each use one of three adapters
 * fetched once from Moshi in the constructor.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsSdkOrgDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsSdkOrgDetail>() {
    /**
     * The when in fromJson depends on these positions, e.g. "id" is 4 and "type" is 11; ownerId is
     * matched in camelCase, unlike the snake_case keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "admin_count",
            "area", "device_count", "id", "industry_category", "industry_item", "member_count",
            "name", "ownerId", "size", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Reads admin_count, device_count, member_count and type; a fractional number or one outside
     * the Int range makes reading fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "adminCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * 36 is the exact length: 21 characters of prefix, 14 of the type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(").append("JsSdkOrgDetail").append(')').toString()

    override fun fromJson(reader: JsonReader): JsSdkOrgDetail {
        var address: String? = null
        // The Int locals are nullable so that null can mean the key never appeared, which a
        // default of 0 could not tell apart from a real 0.
        var adminCount: Int? = null
        var area: String? = null
        var deviceCount: Int? = null
        var id: String? = null
        var industryCategory: String? = null
        var industryItem: String? = null
        var memberCount: Int? = null
        var name: String? = null
        var ownerId: String? = null
        var size: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                // A key present with a JSON null fails here, naming both the Kotlin and JSON
                // names; only address, area, industry_category, industry_item and size accept
                // null.
                1 -> adminCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminCount",
                        "admin_count", reader)
                2 -> area = nullableStringAdapter.fromJson(reader)
                3 -> deviceCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceCount",
                        "device_count", reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                5 -> industryCategory = nullableStringAdapter.fromJson(reader)
                6 -> industryItem = nullableStringAdapter.fromJson(reader)
                7 -> memberCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberCount",
                        "member_count", reader)
                8 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                9 -> ownerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId",
                        "ownerId", reader)
                10 -> size = nullableStringAdapter.fromJson(reader)
                11 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding the value too, including any nested object or array, leaves the
                    // reader at the next key, so unrecognised fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here was absent; an object with every key but type throws
        // the missing-property error for type, while absent optional strings just become null.
        return JsSdkOrgDetail(
                address = address,
                adminCount = adminCount ?: throw Util.missingProperty("adminCount", "admin_count", reader),
                area = area,
                deviceCount = deviceCount ?: throw Util.missingProperty("deviceCount", "device_count", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                industryCategory = industryCategory,
                industryItem = industryItem,
                memberCount = memberCount ?: throw Util.missingProperty("memberCount", "member_count", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
                size = size,
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Throws on a null value; nullable positions need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: JsSdkOrgDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written in the same order as the options table, and null optional
        // strings are passed to the nullable adapter rather than skipped here.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("admin_count")
        intAdapter.toJson(writer, value_.adminCount)
        writer.name("area")
        nullableStringAdapter.toJson(writer, value_.area)
        writer.name("device_count")
        intAdapter.toJson(writer, value_.deviceCount)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("industry_category")
        nullableStringAdapter.toJson(writer, value_.industryCategory)
        writer.name("industry_item")
        nullableStringAdapter.toJson(writer, value_.industryItem)
        writer.name("member_count")
        intAdapter.toJson(writer, value_.memberCount)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ownerId")
        stringAdapter.toJson(writer, value_.ownerId)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
