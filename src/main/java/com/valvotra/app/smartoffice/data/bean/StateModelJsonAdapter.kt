/*
 * Converts StateModel to and from JSON with Moshi. fromJson requires non-null name and code
 * strings, both read through one shared string adapter. It treats City as an optional list whose
 * elements are decoded by the CityModel adapter that Moshi supplies. toJson writes name, code and
 * City in that order.
 */
package com.valvotra.app.smartoffice.data.bean

import java.io.IOException
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StateModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StateModel>() {
    /**
     * "City" matches only with this exact capitalization; a lowercase "city" key falls to the
     * unknown-name branch and is skipped, which leaves city null.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "code",
        "City",
    )

    /**
     * name and code both read through this one adapter, since they are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableListOfCityModelAdapter: JsonAdapter<List<CityModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CityModel::class.java),
            emptySet(), "city")

    override fun toString(): String {
        return "GeneratedJsonAdapter(StateModel)"
    }

    override fun fromJson(reader: JsonReader): StateModel {
        var _reader_name1: String? = null
        var _reader_code2: String? = null
        var _reader_city3: List<CityModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _reader_name1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader)
                1 -> _reader_code2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader)
                // An absent key and an explicit null both leave city null; an empty array gives an
                // empty list.
                2 -> _reader_city3 = nullableListOfCityModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"A","code":"B"} yields StateModel("A", "B", null), while leaving
        // out "code" throws missingProperty with both the property name and the JSON key.
        return StateModel(
            name = _reader_name1 ?: throw Util.missingProperty("name", "name", reader),
            code = _reader_code2 ?: throw Util.missingProperty("code", "code", reader),
            city = _reader_city3,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: StateModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("City")
        // A null city list is still passed to the nullable adapter under the City name rather than
        // skipped by this code.
        nullableListOfCityModelAdapter.toJson(writer, value_.city)
        writer.endObject()
    }
}
