/*
 * Reads and writes a JsLocationInfo as a JSON object with the keys latitude, longitude, name and
 * address. fromJson matches each key to a slot and skips unknown keys. It builds the object only
 * after the closing brace, so every key must have appeared by then. toJson always writes all four
 * keys in the same fixed order. One shared adapter serves both coordinates, and another serves
 * both strings.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class JsLocationInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsLocationInfo>() {
    /**
     * selectName returns the position of a key in this list, 0 through 3, or -1 for an unknown
     * key, so the order here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "name",
            "address")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "latitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): JsLocationInfo {
        var latitude: Double? = null
        var longitude: Double? = null
        var name: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull. A key that is absent
                // only fails after endObject, with missingProperty. If a key appears twice, the
                // later value replaces the earlier one.
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "longitude", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required here, so one absent key, such as an object with no address,
        // aborts the whole read.
        return JsLocationInfo(
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: JsLocationInfo?) {
        // The adapter never writes a JSON null for the object itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    /**
     * The capacity is exact: 21 characters for the prefix, 14 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("JsLocationInfo").append(')')
    }
}
