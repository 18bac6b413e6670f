/*
 * Converts between a JSON object and a DeviceApp value using Moshi. fromJson reads the object once
 * and matches each key against options by index. It reads each value through one of two String
 * adapters and builds DeviceApp only after endObject, once every required field has been seen.
 * toJson writes all seven keys back in a fixed order. Both directions use the adapters taken from
 * the Moshi instance at construction, so the key list and the branch indices must stay in step.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeviceAppJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceApp>() {
    /**
     * Key order here fixes the index that selectName returns: button_code is 0 and url is 6, so
     * adding or reordering a key means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "button_code", "button_name",
        "icon", "min_android_version_visible",
        "org_visible", "role_visible", "url"
    )

    /**
     * One adapter instance serves every required String field, and each call site still checks its
     * fromJson result for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "buttonCode"
    )

    /**
     * Used only for min_android_version_visible, the one key whose value may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "minVersion"
    )

    override fun toString(): String {
        // Capacity 31 is the exact length of the result: 21 characters of prefix, 9 for DeviceApp
        // and 1 for the closing parenthesis.
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("DeviceApp").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): DeviceApp {
        // Each field starts null, so after the loop a null means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        var buttonCode: String? = null
        var buttonName: String? = null
        var icon: String? = null
        var minVersion: String? = null
        var orgVisible: String? = null
        var roleVisible: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"icon":"a","extra":1}, icon selects 2 and extra selects -1, so the name and
            // whole value of extra are skipped and the loop moves on.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    buttonCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails at once, and the error names
                    // both the Kotlin property and the JSON key.
                    if (buttonCode == null) {
                        throw unexpectedNull(
                            "buttonCode",
                            "button_code", reader
                        )
                    }
                }

                1 -> {
                    buttonName = stringAdapter.fromJson(reader)
                    if (buttonName == null) {
                        throw unexpectedNull(
                            "buttonName",
                            "button_name", reader
                        )
                    }
                }

                2 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw unexpectedNull("icon", "icon", reader)
                    }
                }

                3 ->                     // Nullable type adapter; call directly.
                    minVersion = nullableStringAdapter.fromJson(reader)

                4 -> {
                    orgVisible = stringAdapter.fromJson(reader)
                    if (orgVisible == null) {
                        throw unexpectedNull(
                            "orgVisible",
                            "org_visible", reader
                        )
                    }
                }

                5 -> {
                    roleVisible = stringAdapter.fromJson(reader)
                    if (roleVisible == null) {
                        throw unexpectedNull(
                            "roleVisible",
                            "role_visible", reader
                        )
                    }
                }

                6 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw unexpectedNull("url", "url", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent required keys are reported only here, after the object is closed; minVersion is
        // not checked, so a missing one becomes null.
        if (buttonCode == null) {
            throw missingProperty("buttonCode", "button_code", reader)
        }
        if (buttonName == null) {
            throw missingProperty("buttonName", "button_name", reader)
        }
        if (icon == null) {
            throw missingProperty("icon", "icon", reader)
        }
        if (orgVisible == null) {
            throw missingProperty("orgVisible", "org_visible", reader)
        }
        if (roleVisible == null) {
            throw missingProperty("roleVisible", "role_visible", reader)
        }
        if (url == null) {
            throw missingProperty("url", "url", reader)
        }
        return DeviceApp(
            buttonCode = buttonCode,
            buttonName = buttonName,
            icon = icon,
            minVersion = minVersion,
            orgVisible = orgVisible,
            roleVisible = roleVisible,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceApp?) {
        // Null input is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written under the same JSON names that options reads, so output fed back to
        // fromJson restores the same field values.
        writer.beginObject()
        writer.name("button_code")
        stringAdapter.toJson(writer, value_.buttonCode)
        writer.name("button_name")
        stringAdapter.toJson(writer, value_.buttonName)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("min_android_version_visible")
        // minVersion may be null, so it goes through the nullable adapter rather than
        // stringAdapter.
        nullableStringAdapter.toJson(writer, value_.minVersion)
        writer.name("org_visible")
        stringAdapter.toJson(writer, value_.orgVisible)
        writer.name("role_visible")
        stringAdapter.toJson(writer, value_.roleVisible)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
