/*
 * Converts JsPhoneInfo to and from a JSON object with five string fields. fromJson matches each
 * key against the options table by position and stores its value in a local nullable variable.
 * Unknown keys are skipped. Once the object closes, it builds JsPhoneInfo and throws if any field
 * is absent. A JSON null for any field throws at once rather than counting as missing. toJson
 * writes the same five keys in fixed order and rejects a null value.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter
 */
class JsPhoneInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsPhoneInfo>() {
    /**
     * Index order must match the when branches in fromJson: 0 brand, 1 model, 2 system, 3
     * screen_width, 4 screen_height.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brand", "model", "system",
        "language", "platform"
    )

    /**
     * One String adapter is shared by all five fields; the "brand" argument only labels errors
     * raised while Moshi looks the adapter up.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "brand"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsPhoneInfo)"
    }

    override fun fromJson(reader: JsonReader): JsPhoneInfo {
        reader.beginObject()
        var brand: String? = null
        var model: String? = null
        var system: String? = null
        var language: String? = null
        var platform: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options: 0 brand, 1 model, 2 system, 3
            // language, 4 platform, and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "brand",
                    "brand", reader
                )

                1 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "model",
                    "model", reader
                )

                2 -> system = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "system",
                    "system", reader
                )

                3 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "language",
                        "language", reader
                    )

                4 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "platform",
                        "platform", reader
                    )

                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects or arrays included, so the next pass starts
                    // on a fresh key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key sent twice keeps its last value. A key never sent is still null here and throws
        // missingProperty, so {"brand":"x"} fails on model.
        return JsPhoneInfo(
            brand = brand ?: throw Util.missingProperty(
                "brand", "brand", reader
            ),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            system = system ?: throw Util.missingProperty("system", "system", reader),
            language = language ?: throw Util.missingProperty(
                "language",
                "language", reader
            ),
            platform = platform ?: throw Util.missingProperty(
                "platform",
                "platform", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsPhoneInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("system")
        stringAdapter.toJson(writer, value_.system)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
