/*
 * Reads and writes the JSON object for DeviceBindInfo through Moshi, mapping snake_case keys such
 * as device_name and has_permission onto its five properties. fromJson accepts the keys in any
 * order. It sends the string values through one shared String adapter and has_permission through a
 * primitive Boolean adapter, and builds the value only after endObject, when all five fields are
 * present. toJson writes the same five keys in the order of options.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeviceBindInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceBindInfo>() {
    /**
     * Index order here drives the branches in fromJson: device_name is 0, has_permission is 1 and
     * sn is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_name", "has_permission",
        "org_id", "org_name", "sn"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "deviceName"
    )

    /**
     * Built for the primitive boolean class, which matches the non-null hasPermission property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "hasPermission"
    )

    override fun toString(): String {
        // Capacity 36 equals the length of the result: 21 characters of prefix, 14 for
        // DeviceBindInfo and 1 for the parenthesis.
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("DeviceBindInfo").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): DeviceBindInfo {
        var deviceName: String? = null
        // Boxed so that null can mark a has_permission key that never arrived, which a plain false
        // default could not tell apart from a real false.
        var hasPermission: Boolean? = null
        var orgId: String? = null
        var orgName: String? = null
        var sn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their full value, so extra
            // fields, even nested objects, do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    if (deviceName == null) {
                        throw unexpectedNull(
                            "deviceName",
                            "device_name", reader
                        )
                    }
                }

                1 -> {
                    hasPermission = booleanAdapter.fromJson(reader)
                    // A literal null for has_permission throws here rather than being read as
                    // false.
                    if (hasPermission == null) {
                        throw unexpectedNull(
                            "hasPermission",
                            "has_permission", reader
                        )
                    }
                }

                2 -> {
                    orgId = stringAdapter.fromJson(reader)
                    if (orgId == null) {
                        throw unexpectedNull(
                            "orgId",
                            "org_id", reader
                        )
                    }
                }

                3 -> {
                    orgName = stringAdapter.fromJson(reader)
                    if (orgName == null) {
                        throw unexpectedNull(
                            "orgName",
                            "org_name", reader
                        )
                    }
                }

                4 -> {
                    sn = stringAdapter.fromJson(reader)
                    if (sn == null) {
                        throw unexpectedNull("sn", "sn", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Every field is required: for an object lacking sn, the first four checks pass and the
        // fifth throws, naming sn and its JSON key.
        if (deviceName == null) {
            throw missingProperty("deviceName", "device_name", reader)
        }
        if (hasPermission == null) {
            throw missingProperty("hasPermission", "has_permission", reader)
        }
        if (orgId == null) {
            throw missingProperty("orgId", "org_id", reader)
        }
        if (orgName == null) {
            throw missingProperty("orgName", "org_name", reader)
        }
        if (sn == null) {
            throw missingProperty("sn", "sn", reader)
        }
        return DeviceBindInfo(
            deviceName = deviceName,
            hasPermission = hasPermission,
            orgId = orgId,
            orgName = orgName,
            sn = sn
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceBindInfo?) {
        // Null input throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("device_name")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("has_permission")
        // The Kotlin Boolean is boxed explicitly before it is passed to the adapter.
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.hasPermission))
        writer.name("org_id")
        stringAdapter.toJson(writer, value_.orgId)
        writer.name("org_name")
        stringAdapter.toJson(writer, value_.orgName)
        writer.name("sn")
        stringAdapter.toJson(writer, value_.sn)
        writer.endObject()
    }
}
