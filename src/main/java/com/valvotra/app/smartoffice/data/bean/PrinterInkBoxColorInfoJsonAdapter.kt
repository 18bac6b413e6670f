/*
 * Converts a JSON object to and from PrinterInkBoxColorInfo, using one shared String adapter for
 * all four fields. fromJson matches each name against options, stores the string under its index,
 * and skips names it does not know. After endObject it checks that all four fields were found.
 * There is no fallback value: a JSON null for any field throws unexpectedNull, and an absent key
 * throws missingProperty. toJson writes the four keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrinterInkBoxColorInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrinterInkBoxColorInfo>() {
    /**
     * The order here fixes the indexes that selectName returns, so cases 0 to 3 in fromJson must
     * follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "color",
        "colorName",
        "colorRGB",
        "tonerRemain"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "color"
        )

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PrinterInkBoxColorInfo")
            .append(')')
    }

    public override fun fromJson(reader: JsonReader): PrinterInkBoxColorInfo {
        var color: String? = null
        var colorName: String? = null
        var colorRGB: String? = null
        var tonerRemain: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice keeps its last value, since each case only assigns. A
                // value that is present but null fails here, not at construction.
                0 -> color = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "color",
                        "color", reader
                    )

                1 -> colorName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "colorName",
                        "colorName",
                        reader
                    )

                2 -> colorRGB = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "colorRGB",
                        "colorRGB",
                        reader
                    )

                3 -> tonerRemain = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "tonerRemain",
                        "tonerRemain",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when both color and colorRGB are absent the error
        // names color.
        return PrinterInkBoxColorInfo(
            color = color ?: throw Util.missingProperty("color", "color", reader),
            colorName = colorName ?: throw Util.missingProperty(
                "colorName",
                "colorName",
                reader
            ),
            colorRGB = colorRGB ?: throw Util.missingProperty(
                "colorRGB",
                "colorRGB",
                reader
            ),
            tonerRemain = tonerRemain ?: throw Util.missingProperty(
                "tonerRemain",
                "tonerRemain",
                reader
            )
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: PrinterInkBoxColorInfo?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order of options, whatever order they had when they were read.
        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("colorName")
        stringAdapter.toJson(writer, value_.colorName)
        writer.name("colorRGB")
        stringAdapter.toJson(writer, value_.colorRGB)
        writer.name("tonerRemain")
        stringAdapter.toJson(writer, value_.tonerRemain)
        writer.endObject()
    }
}
