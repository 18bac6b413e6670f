/*
 * Reads and writes ProductService. id, name and icon may be null or absent; only url must carry a
 * string. Known keys are matched by their position in options and held in nullable locals. The
 * object is built after endObject, so key order in the JSON does not matter. toJson always emits
 * id, name, icon, url in that order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ProductService under the JSON names id, name, icon, url. A required key that is absent or null
 * fails with a JsonDataException; unknown keys are skipped.
 */
class ProductServiceJsonAdapter(moshi: Moshi) : JsonAdapter<ProductService>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon", "url")

    /**
     * Both adapters come from the same String lookup. Their Kotlin nullability decides whether a
     * null read is kept (id, name, icon) or rejected (url).
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductService").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductService {
        var id: String? = null
        var name: String? = null
        var icon: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or an absent key leaves the field null: {"url":"u","icon":null}
                // gives id, name and icon all null.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                // url is the one required field. An explicit null fails here; a missing key fails
                // when the object is built.
                3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductService(
            id = id,
            name = name,
            icon = icon,
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Null optional fields go through the writer's null handling instead of being left out by
        // this code.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
