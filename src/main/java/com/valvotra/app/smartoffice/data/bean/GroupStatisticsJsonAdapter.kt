/*
 * Reads and writes GroupStatistics as a JSON object with snake_case keys, using one Int adapter
 * and one String adapter taken from Moshi when the adapter is built. fromJson collects each known
 * key into a nullable local. It then builds the object, either directly or, when cert_type is
 * absent, through a cached synthetic defaults constructor, so the class's own default for certType
 * applies. toJson writes all five keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GroupStatisticsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupStatistics>() {
    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches in fromJson: admin_count is 0 and cert_type is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("admin_count", "device_count",
            "member_count", "org_id", "cert_type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "adminCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "orgId")

    /**
     * Holds the reflected defaults constructor after its first lookup. It is volatile so a value
     * stored by one thread is seen by others; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GroupStatistics>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GroupStatistics"})"

    override fun fromJson(reader: JsonReader): GroupStatistics {
        var adminCount: Int? = null
        var deviceCount: Int? = null
        var memberCount: Int? = null
        var orgId: String? = null
        // Starts at 0 rather than null so it can be passed as a placeholder to the defaults
        // constructor when cert_type is absent; that constructor uses the default instead because
        // the mask bit stays set.
        var certType: Int? = 0
        // Bit mask of parameters that still need their default. -1 sets every bit, and only bit 4
        // (value 16, the fifth parameter certType) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here at once, while a key that is missing
                    // entirely is only detected after the loop.
                    adminCount =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminCount", "admin_count",
                                    reader)
                }
                1 -> {
                    deviceCount =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceCount", "device_count",
                                    reader)
                }
                2 -> {
                    memberCount =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberCount", "member_count",
                                    reader)
                }
                3 -> {
                    orgId =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id",
                                    reader)
                }
                4 -> {
                    certType =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("certType", "cert_type",
                                    reader)
                    // -1 and 0xffffffef gives 0xffffffef, which is exactly the value tested after
                    // the loop.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // For example, if cert_type was read, mask0 equals 0xffffffef and the plain constructor
        // runs. If it was not read, mask0 stays -1 and bit 4 tells the synthetic constructor to
        // use certType's default. The four required fields throw missingProperty in either branch.
        return if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            GroupStatistics(
                    adminCount = adminCount ?: throw Util.missingProperty("adminCount", "admin_count",
                            reader),
                    deviceCount = deviceCount ?: throw Util.missingProperty("deviceCount", "device_count",
                            reader),
                    memberCount = memberCount ?: throw Util.missingProperty("memberCount", "member_count",
                            reader),
                    orgId = orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
                    certType = certType as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GroupStatistics> =
                    this.constructorRef ?: GroupStatistics::class.java.getDeclaredConstructor(
                            Int::class.java, Int::class.java, Int::class.java, String::class.java,
                            Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the looked-up signature: the four fields, certType, the mask, and
            // null for the marker parameter.
            localConstructor.newInstance(
                    adminCount ?: throw Util.missingProperty("adminCount", "admin_count", reader),
                    deviceCount ?: throw Util.missingProperty("deviceCount", "device_count", reader),
                    memberCount ?: throw Util.missingProperty("memberCount", "member_count", reader),
                    orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
                    certType,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupStatistics?) {
        // Only non-null values can be written; a nullable field of this type needs the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("admin_count")
        intAdapter.toJson(writer, value_.adminCount)

        writer.name("device_count")
        intAdapter.toJson(writer, value_.deviceCount)

        writer.name("member_count")
        intAdapter.toJson(writer, value_.memberCount)

        writer.name("org_id")
        stringAdapter.toJson(writer, value_.orgId)

        writer.name("cert_type")
        intAdapter.toJson(writer, value_.certType)

        writer.endObject()
    }
}
