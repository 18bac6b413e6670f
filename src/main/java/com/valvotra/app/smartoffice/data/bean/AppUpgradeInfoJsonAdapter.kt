/*
 * Converts AppUpgradeInfo to and from a JSON object with title, version, contents and jump_link
 * keys. Three adapters taken from the Moshi instance handle plain strings, a list of strings and
 * the nullable link. fromJson reads keys in any order into nullable locals and checks the required
 * ones afterwards, while toJson writes the four keys in a fixed order. Only jump_link may be
 * absent or null.
 */
package com.valvotra.app.smartoffice.data.bean

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for the [AppUpgradeInfo] class.
 */
class AppUpgradeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppUpgradeInfo>() {

    /**
     * The index selectName returns comes from this order, so it must match the when branches 0 to
     * 3 in fromJson.
     */
    private val options = JsonReader.Options.of("title", "version", "contents", "jump_link")

    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "title")

    /**
     * newParameterizedType builds the List<String> type so Moshi can supply a list adapter that
     * reads each element as a string.
     */
    private val listOfStringAdapter =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            kotlin.collections.emptySet(),
            "contents"
        )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "jumpLink")

    override fun fromJson(reader: JsonReader): AppUpgradeInfo {
        // Locals start as null so that an absent key can be told apart from a present one after
        // the loop.
        var title: String? = null
        var version: String? = null
        var contents: List<String>? = null
        var jumpLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                // A JSON null for contents fails here, while an empty array is accepted and gives
                // an empty list.
                2 -> contents = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader)
                // Either a JSON null or an absent jump_link key leaves jumpLink null.
                3 -> jumpLink = nullableStringAdapter.fromJson(reader)
                // Unknown name: skip both the name and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // title, version and contents still null here never appeared in the object, so
        // missingProperty fails; jumpLink needs no such check.
        return AppUpgradeInfo(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
            jumpLink = jumpLink
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AppUpgradeInfo?) {
        // A null value_ is rejected before anything is written, so the writer is left untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("contents")
        listOfStringAdapter.toJson(writer, value_.contents)
        writer.name("jump_link")
        nullableStringAdapter.toJson(writer, value_.jumpLink)
        writer.endObject()
    }

    /**
     * The capacity 36 equals 21 + 14 + 1, the lengths of the three appended pieces.
     */
    override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(").append("AppUpgradeInfo").append(')')
        .toString()
}
