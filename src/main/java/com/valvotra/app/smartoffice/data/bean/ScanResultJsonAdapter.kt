/*
 * Converts ScanResult to and from JSON with Moshi: a string under code_type and a string-to-string
 * map under code_param. On read, both keys are required and must be non-null, and unknown keys are
 * skipped. toJson writes code_type and then code_param.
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

class ScanResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScanResult>() {
    /**
     * selectName returns 0 for code_type and 1 for code_param, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code_type",
        "code_param",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "codeType")

    /**
     * Building the map type with its parameters keeps the String key and value types visible to
     * Moshi when it resolves the map adapter.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "codeParam")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScanResult)"
    }

    override fun fromJson(reader: JsonReader): ScanResult {
        var _reader_codeType1: String? = null
        var _reader_codeParam2: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _reader_codeType1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "codeType", "code_type", reader)
                // An explicit "code_param": null throws here, while an empty object {} gives an
                // empty map.
                1 -> _reader_codeParam2 = mapOfStringStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("codeParam", "code_param", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code_type":"x"} is read without error but then throws missingProperty for
        // code_param here, after the whole object has been consumed.
        return ScanResult(
            codeType = _reader_codeType1 ?: throw Util.missingProperty("codeType", "code_type", reader),
            codeParam = _reader_codeParam2 ?: throw Util.missingProperty("codeParam", "code_param", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ScanResult?) {
        // Only non-null values can be written; a nullable ScanResult needs the adapter wrapped
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code_type")
        stringAdapter.toJson(writer, value_.codeType)
        writer.name("code_param")
        mapOfStringStringAdapter.toJson(writer, value_.codeParam)
        writer.endObject()
    }
}
