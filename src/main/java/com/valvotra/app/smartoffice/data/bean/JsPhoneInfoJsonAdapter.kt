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
     * Index order must match the when branches in fromJson: 0 product, 1 model, 2 version, 3
     * screen_width, 4 screen_height.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product", "model", "version",
        "screen_width", "screen_height"
    )

    /**
     * One String adapter serves all three string fields; the last argument only names the property
     * in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "product"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "screenWidth"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsPhoneInfo)"
    }

    override fun fromJson(reader: JsonReader): JsPhoneInfo {
        reader.beginObject()
        var product: String? = null
        var model: String? = null
        var version: String? = null
        // Null here means the key has not been seen yet; anything still null after the loop throws
        // missingProperty.
        var screenWidth: Int? = null
        var screenHeight: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, separately from an absent
                // key, which fails after the loop.
                0 -> product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "product",
                    "product", reader
                )

                1 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "model",
                    "model", reader
                )

                2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version",
                    "version", reader
                )

                3 -> screenWidth = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "screenWidth",
                        "screen_width", reader
                    )

                4 -> screenHeight = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "screenHeight",
                        "screen_height", reader
                    )

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsPhoneInfo(
            product = product ?: throw Util.missingProperty(
                "product", "product", reader
            ),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            screenWidth = screenWidth ?: throw Util.missingProperty(
                "screenWidth",
                "screen_width", reader
            ),
            screenHeight = screenHeight ?: throw Util.missingProperty(
                "screenHeight",
                "screen_height", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsPhoneInfo?) {
        if (value_ == null) {
            // A null object is never written; callers must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five fields are always written, in the same order as options.
        writer.name("product")
        stringAdapter.toJson(writer, value_.product)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("screen_width")
        intAdapter.toJson(writer, value_.screenWidth)
        writer.name("screen_height")
        intAdapter.toJson(writer, value_.screenHeight)
        writer.endObject()
    }
}
