/*
 * Converts JoinGroupInfo objects to and from JSON objects with snake_case keys through Moshi.
 * fromJson walks the object's names, matches each one against the options table by index, and
 * reads its value through one of four delegate adapters, chosen by type and by whether the field
 * may be null. The parsed values wait in local variables until endObject, and then the constructor
 * call checks that every required field was seen. toJson writes all eighteen keys in the options
 * order through the same delegates.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JoinGroupInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JoinGroupInfo>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
        "area",
        "dept_name_path",
        "employee_num",
        "industry_category",
        "industry_item",
        "member_id",
        "member_name",
        "mobile",
        "org_name",
        "org_type",
        "size",
        "scene",
        "title",
        "role",
        "bind_status",
        "member_count",
        "device_count")

    /**
     * Serves every optional text field; a JSON null comes back as null and is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "address")

    /**
     * Serves the required text fields; a JSON null read through it is caught in fromJson and
     * turned into an unexpectedNull error naming both the Kotlin property and the JSON key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "memberName")

    /**
     * javaPrimitiveType requests the primitive int adapter, used for the required integers orgType
     * and bindStatus.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "orgType")

    /**
     * javaObjectType requests the boxed Integer adapter, which lets the optional counts
     * memberCount and deviceCount be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "memberCount")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("JoinGroupInfo").append(')') }

    /**
     * Reads one JSON object. A missing or null memberName, mobile, orgName, orgType, role or
     * bindStatus makes this throw instead of returning, while absent optional fields stay null. If
     * a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): JoinGroupInfo {
        reader.beginObject()
        var address: String? = null
        var area: String? = null
        var deptNamePath: String? = null
        var employeeNum: String? = null
        var industryCategory: String? = null
        var industryItem: String? = null
        var memberId: String? = null
        var memberName: String? = null
        var mobile: String? = null
        var orgName: String? = null
        var orgType: Int? = null
        var size: String? = null
        var scene: String? = null
        var title: String? = null
        var role: String? = null
        var bindStatus: Int? = null
        var memberCount: Int? = null
        var deviceCount: Int? = null
        while (reader.hasNext()) {
            // selectName gives the index of the name in options, or -1 when the name is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> area = nullableStringAdapter.fromJson(reader)
                2 -> deptNamePath = nullableStringAdapter.fromJson(reader)
                3 -> employeeNum = nullableStringAdapter.fromJson(reader)
                4 -> industryCategory = nullableStringAdapter.fromJson(reader)
                5 -> industryItem = nullableStringAdapter.fromJson(reader)
                6 -> memberId = nullableStringAdapter.fromJson(reader)
                // A null value throws here at once, which is separate from the missingProperty
                // check at construction. For example, {"member_name": null} fails on this line,
                // while an object with no member_name key fails when the constructor is called.
                7 -> memberName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("memberName", "member_name", reader)

                8 -> mobile = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("mobile", "mobile", reader)

                9 -> orgName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("orgName", "org_name", reader)

                10 -> orgType = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("orgType", "org_type", reader)

                11 -> size = nullableStringAdapter.fromJson(reader)
                12 -> scene = nullableStringAdapter.fromJson(reader)
                13 -> title = nullableStringAdapter.fromJson(reader)
                14 -> role = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("role", "role", reader)

                15 -> bindStatus = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("bindStatus", "bind_status", reader)

                16 -> memberCount = nullableIntAdapter.fromJson(reader)
                17 -> deviceCount = nullableIntAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // The arguments are positional and follow the JoinGroupInfo constructor order. The elvis
        // throws are checked left to right, so the first required field that is still null is the
        // one reported.
        return JoinGroupInfo(address,
            area, deptNamePath, employeeNum, industryCategory, industryItem,
            memberId, memberName ?: throw Util.missingProperty("memberName", "member_name", reader),
            mobile ?: throw Util.missingProperty("mobile", "mobile", reader), orgName ?: throw Util.missingProperty("orgName", "org_name", reader),
            orgType ?: throw Util.missingProperty("orgType", "org_type", reader), size, scene, title, role ?: throw Util.missingProperty("role", "role", reader),
            bindStatus ?: throw Util.missingProperty("bindStatus", "bind_status", reader), memberCount,
            deviceCount)
    }

    /**
     * A null value is rejected; callers that need null output wrap this adapter with nullSafe(),
     * as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: JoinGroupInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written as a name followed by its value, in the same order as options.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("area")
        nullableStringAdapter.toJson(writer, value_.area)
        writer.name("dept_name_path")
        nullableStringAdapter.toJson(writer, value_.deptNamePath)
        writer.name("employee_num")
        nullableStringAdapter.toJson(writer, value_.employeeNum)
        writer.name("industry_category")
        nullableStringAdapter.toJson(writer, value_.industryCategory)
        writer.name("industry_item")
        nullableStringAdapter.toJson(writer, value_.industryItem)
        writer.name("member_id")
        nullableStringAdapter.toJson(writer, value_.memberId)
        writer.name("member_name")
        stringAdapter.toJson(writer, value_.memberName)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("org_name")
        stringAdapter.toJson(writer, value_.orgName)
        writer.name("org_type")
        intAdapter.toJson(writer, value_.orgType)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("scene")
        nullableStringAdapter.toJson(writer, value_.scene)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("bind_status")
        intAdapter.toJson(writer, value_.bindStatus)
        writer.name("member_count")
        nullableIntAdapter.toJson(writer, value_.memberCount)
        writer.name("device_count")
        nullableIntAdapter.toJson(writer, value_.deviceCount)
        writer.endObject()
    }
}
