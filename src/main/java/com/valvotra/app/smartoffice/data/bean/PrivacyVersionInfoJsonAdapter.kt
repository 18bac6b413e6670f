/*
 * Converts PrivacyVersionInfo to and from JSON, where version is a non-null Int with a default and
 * the three strings may be null or absent. fromJson records in a bit mask whether version
 * appeared. If it did, the primary constructor is called directly; otherwise a reflective
 * constructor that takes the mask applies the declared default. toJson writes all four names on
 * every call.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrivacyVersionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivacyVersionInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version", "id", "url",
            "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "version")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<PrivacyVersionInfo>? = null

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PrivacyVersionInfo").append(')') }

    public override fun fromJson(reader: JsonReader): PrivacyVersionInfo {
        var version: Int? = 0
        var id: String? = null
        var url: String? = null
        var description: String? = null
        reader.beginObject()
        // All bits set means every defaulted parameter is still unset; bit 0 stands for version.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                            "version", reader)
                    // Clearing bit 0 marks version as supplied, so -1 becomes 0xfffffffe.
                    mask0 = mask0 and 1.inv()
                }
                // An absent id and an explicit null id both end as null, and neither raises an
                // error.
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> url = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input with version 3 gives mask 0xfffffffe and takes the direct call, while
        // input without version leaves the mask at -1 and takes the reflective branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            PrivacyVersionInfo(
                version = version as Int,
                id = id,
                url = url,
                description = description
            )
        } else {
            // The defaults constructor takes the four fields, then the mask, then a marker
            // parameter.
            val localConstructor: Constructor<PrivacyVersionInfo> = constructorRef ?:
            PrivacyVersionInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Bit 0 set in the mask makes the constructor ignore the version passed in and use 0;
            // the trailing null fills the marker slot.
            localConstructor.newInstance(version, id, url, description, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PrivacyVersionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
