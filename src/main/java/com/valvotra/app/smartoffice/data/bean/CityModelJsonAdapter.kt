/*
 * Converts CityModel to and from a JSON object whose keys name and code are both required non-null
 * strings, and one Moshi String adapter handles both fields. fromJson reads the object once,
 * matches each key by its index in options and builds the model only after the object closes. A
 * missing or null value throws an exception, so no partial model is ever returned.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CityModelJsonAdapter(moshi: Moshi) : JsonAdapter<CityModel>() {
  /**
   * Indices in this list drive the when branches in fromJson: 0 is name and 1 is code, so
   * reordering it would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun toString(): String {
    val s = StringBuilder(31).append("GeneratedJsonAdapter(").append("CityModel").append(')')
        .toString()
    return s
  }

  override fun fromJson(reader: JsonReader): CityModel {
    var name: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for name throws at once, and a repeated key overwrites the earlier value.
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are only found here, after endObject: for example {"name":"X"} throws for code.
    return CityModel(
        name = name ?: throw missingProperty("name", "name", reader),
        code = code ?: throw missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CityModel?) {
    if (value_ == null) {
      // Null models cannot be written directly, so callers that need null must wrap this adapter
      // with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
