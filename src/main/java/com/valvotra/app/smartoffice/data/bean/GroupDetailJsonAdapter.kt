/*
 * Converts one JSON object to a GroupDetail and back using Moshi's streaming reader and writer.
 * fromJson reads the object's keys in a single pass. It matches each key by its position in the
 * options table and passes the value to one of four shared delegate adapters. Only after the
 * closing brace does it check the four required fields, org_id, org_name, org_type and owner_id,
 * and build the object. toJson writes all eleven keys in one fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupDetail>() {
    /**
     * Order matters here: selectName returns the position of the matched key, and the when
     * branches in fromJson depend on it. So org_id must stay at index 4 and org_ext_prop at index
     * 10, and inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "area",
        "industry_category",
        "industry_item",
        "org_id",
        "org_name",
        "org_type",
        "owner_id",
        "size",
        "scene",
        "org_ext_prop",
    )

    /**
     * Shared by all six optional text keys, even though only address is named in this lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "address",
    )

    /**
     * One non-null String delegate serves org_id, org_name and owner_id, and fromJson turns a null
     * result from it into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orgId",
    )

    /**
     * Delegate for org_type, the only numeric field of GroupDetail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "orgType",
    )

    /**
     * The values are typed as Any, so the nested JSON comes back as Moshi's plain maps, lists,
     * strings, booleans and Doubles; for example, a stored 5 reads back as 5.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "orgExtProp",
    )

    /**
     * The capacity 33 is the exact length of the text built here: 21 characters of prefix, 11 for
     * GroupDetail and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("GroupDetail").append(')')
    }

    /**
     * An absent optional key and an explicit null both end up as null, so callers cannot tell them
     * apart. When a key repeats, the later value wins, because each branch just reassigns its
     * local.
     */
    override fun fromJson(reader: JsonReader): GroupDetail {
        // Every local starts as null, so after the loop a null required local means its key never
        // appeared.
        var address: String? = null
        var area: String? = null
        var industryCategory: String? = null
        var industryItem: String? = null
        var orgId: String? = null
        var orgName: String? = null
        var orgType: Int? = null
        var ownerId: String? = null
        var size: String? = null
        var scene: String? = null
        var orgExtProp: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> area = nullableStringAdapter.fromJson(reader)
                2 -> industryCategory = nullableStringAdapter.fromJson(reader)
                3 -> industryItem = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // A present but null org_id fails at once and names both the Kotlin property
                    // and the JSON key; a missing key is caught separately after the loop.
                    orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orgId",
                        "org_id",
                        reader,
                    )
                }
                5 -> {
                    orgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orgName",
                        "org_name",
                        reader,
                    )
                }
                6 -> {
                    orgType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orgType",
                        "org_type",
                        reader,
                    )
                }
                7 -> {
                    ownerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ownerId",
                        "owner_id",
                        reader,
                    )
                }
                8 -> size = nullableStringAdapter.fromJson(reader)
                9 -> scene = nullableStringAdapter.fromJson(reader)
                // org_ext_prop may be missing, null or an object of any shape.
                10 -> orgExtProp = nullableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader stays lined up on the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that an enclosing reader, such as a list adapter, can go
        // on from the right place.
        reader.endObject()
        // Required fields are checked here in argument order, left to right. For input that holds
        // only org_id, the error names orgName, the first one missing.
        return GroupDetail(
            address = address,
            area = area,
            industryCategory = industryCategory,
            industryItem = industryItem,
            orgId = orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
            orgName = orgName ?: throw Util.missingProperty("orgName", "org_name", reader),
            orgType = orgType ?: throw Util.missingProperty("orgType", "org_type", reader),
            ownerId = ownerId ?: throw Util.missingProperty("ownerId", "owner_id", reader),
            size = size,
            scene = scene,
            orgExtProp = orgExtProp,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GroupDetail?,
    ) {
        // Rejected before beginObject so that no half-written object reaches the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, and the optional ones carry their null values; whether those pairs
        // appear in the output depends on the writer's serializeNulls setting.
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("area")
        nullableStringAdapter.toJson(writer, value.area)
        writer.name("industry_category")
        nullableStringAdapter.toJson(writer, value.industryCategory)
        writer.name("industry_item")
        nullableStringAdapter.toJson(writer, value.industryItem)
        writer.name("org_id")
        stringAdapter.toJson(writer, value.orgId)
        writer.name("org_name")
        stringAdapter.toJson(writer, value.orgName)
        writer.name("org_type")
        intAdapter.toJson(writer, value.orgType)
        writer.name("owner_id")
        stringAdapter.toJson(writer, value.ownerId)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)
        writer.name("scene")
        nullableStringAdapter.toJson(writer, value.scene)
        writer.name("org_ext_prop")
        nullableMapOfStringAnyAdapter.toJson(writer, value.orgExtProp)
        writer.endObject()
    }

}
