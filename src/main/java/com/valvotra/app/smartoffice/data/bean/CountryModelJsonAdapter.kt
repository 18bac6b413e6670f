/*
 * Reads and writes CountryModel as a JSON object in which name and code must be present non-null
 * strings. state is an optional list of StateModel, decoded by a Moshi list adapter. fromJson
 * collects each key into a local, skips unknown keys and builds the model after the object ends.
 * toJson writes all three keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CountryModelJsonAdapter(moshi: Moshi) : JsonAdapter<CountryModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "code", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Each list element is parsed by whatever adapter Moshi resolves for StateModel, and a JSON null
   * for state yields null.
   */
  private val nullableListOfStateModelAdapter: JsonAdapter<List<StateModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StateModel::class.java), emptySet(),
      "state")

  public override fun toString(): String {
    val s = StringBuilder(34).append("GeneratedJsonAdapter(").append("CountryModel").append(')')
        .toString()
    return s
  }

  override fun fromJson(reader: JsonReader): CountryModel {
    var name: String? = null
    var code: String? = null
    reader.beginObject()
    // state starts as null and has no missing-property check, so {"name":"A","code":"B"} gives
    // state = null.
    var state: List<StateModel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        2 -> state = nullableListOfStateModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CountryModel(
        name = name ?: throw missingProperty("name", "name", reader),
        code = code ?: throw missingProperty("code", "code", reader),
        state = state
    )
  }

  override fun toJson(writer: JsonWriter, value_: CountryModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("state")
    // The state key is passed to the writer even when the list is null, and the list adapter and
    // the writer decide how that null is emitted.
    nullableListOfStateModelAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
