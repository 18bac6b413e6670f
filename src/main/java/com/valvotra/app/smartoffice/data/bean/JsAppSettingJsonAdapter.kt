/*
 * Converts JsAppSetting objects to and from JSON objects whose snake_case keys map onto its
 * camelCase properties. Reading fills one nullable local per property while keys arrive in any
 * order, and builds the object only after the closing brace is consumed. Writing emits all four
 * keys in a fixed order. Both directions share the per-type adapters that are obtained from the
 * Moshi instance once, at construction.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsAppSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsAppSetting>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 is wifi_enabled through 3 is
     * location_authorized. These indexes must match the branches in fromJson, so reordering one
     * without the other sends values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wifi_enabled",
            "bluetooth_enabled", "location_enabled", "location_authorized")

    /**
     * One Boolean adapter serves all three Boolean properties, even though it is requested under
     * the name of only the first of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "wifiEnable")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "locationAuthorized")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("JsAppSetting").append(')') }

    override fun fromJson(reader: JsonReader): JsAppSetting {
        // Locals start as null so that, after the loop, null means the key never appeared. An
        // explicit JSON null is a different case and is rejected inside the loop instead. A
        // repeated key simply overwrites the earlier value.
        var wifiEnable: Boolean? = null
        var bluetoothEnable: Boolean? = null
        var locationEnable: Boolean? = null
        var locationAuthorized: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> wifiEnable =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wifiEnable",
                                "wifi_enabled", reader)
                1 -> bluetoothEnable =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bluetoothEnable",
                                "bluetooth_enabled", reader)
                2 -> locationEnable =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationEnable",
                                "location_enabled", reader)
                3 -> locationAuthorized =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationAuthorized",
                                "location_authorized", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any missing-key check, so a missing property is
        // reported only after the whole object has been read.
        reader.endObject()
        // Every property is required. For example, {"wifi_enabled":true} reaches here with the
        // other three locals null. It then fails on bluetooth_enabled, because that is the first
        // missing property checked in argument order.
        return JsAppSetting(
                wifiEnable = wifiEnable ?: throw Util.missingProperty("wifiEnable", "wifi_enabled",
                        reader),
                bluetoothEnable = bluetoothEnable ?: throw Util.missingProperty("bluetoothEnable",
                        "bluetooth_enabled", reader),
                locationEnable = locationEnable ?: throw Util.missingProperty("locationEnable",
                        "location_enabled", reader),
                locationAuthorized = locationAuthorized ?: throw
                Util.missingProperty("locationAuthorized", "location_authorized", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsAppSetting?) {
        // Null input is refused rather than written as a JSON null, so nullable output needs a
        // wrapping adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is always written, false booleans included, in the same order as the
        // options list.
        writer.beginObject()
        writer.name("wifi_enabled")
        booleanAdapter.toJson(writer, value_.wifiEnable)
        writer.name("bluetooth_enabled")
        booleanAdapter.toJson(writer, value_.bluetoothEnable)
        writer.name("location_enabled")
        booleanAdapter.toJson(writer, value_.locationEnable)
        writer.name("location_authorized")
        stringAdapter.toJson(writer, value_.locationAuthorized)
        writer.endObject()
    }
}
