/*
 * Converts HomeAppHelpData to and from a JSON object whose keys match the property names exactly.
 * fromJson reads each known key into a nullable local through the Int adapter or the shared String
 * adapter and skips all other keys. Once the object closes, it requires all five values. No
 * parameter has a default, so the constructor is called directly, without a mask or reflection.
 * toJson writes the five keys in declaration order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HomeAppHelpDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeAppHelpData>() {
    /**
     * selectName returns the position in this list, so icon maps to branch 0 and jumpLink to
     * branch 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "content",
            "operateText", "jumpLink")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun toString(): String = "GeneratedJsonAdapter(${"HomeAppHelpData"})"

    override fun fromJson(reader: JsonReader): HomeAppHelpData {
        var icon: Int? = null
        var title: String? = null
        var content: String? = null
        var operateText: String? = null
        var jumpLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated keys overwrite earlier values, and an explicit null for any key throws
            // unexpectedNull immediately.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    icon =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                }
                1 -> {
                    title =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                                    reader)
                }
                2 -> {
                    content =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
                                    reader)
                }
                3 -> {
                    operateText =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operateText",
                                    "operateText", reader)
                }
                4 -> {
                    jumpLink =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jumpLink", "jumpLink",
                                    reader)
                }
            }
        }
        reader.endObject()
        // Absent keys are only checked after endObject, so an object without title fails with
        // missingProperty naming both the property and its JSON key.
        return HomeAppHelpData(
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                operateText = operateText ?: throw Util.missingProperty("operateText", "operateText", reader),
                jumpLink = jumpLink ?: throw Util.missingProperty("jumpLink", "jumpLink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeAppHelpData?) {
        // A null value is rejected before anything is written, so the writer is left untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        intAdapter.toJson(writer, value_.icon)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("content")
        stringAdapter.toJson(writer, value_.content)

        writer.name("operateText")
        stringAdapter.toJson(writer, value_.operateText)

        writer.name("jumpLink")
        stringAdapter.toJson(writer, value_.jumpLink)

        writer.endObject()
    }
}
