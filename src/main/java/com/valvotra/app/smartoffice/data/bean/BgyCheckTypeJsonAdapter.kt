/*
 * Converts BgyCheckType to and from a JSON object keyed id, type, title and config. fromJson reads
 * the object once, matches each key by its index in options, and stores each value in a nullable
 * local. It builds the object only after endObject, so keys may arrive in any order. Unknown keys
 * are skipped. A JSON null for any field throws at once, and a field never seen throws when the
 * object is built. toJson rejects a null value and writes all four fields in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BgyCheckTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BgyCheckType>() {
  /**
   * The order of these names sets the indexes 0 to 3 that selectName returns below, so reordering
   * them without changing the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "config")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "config")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BgyCheckType").append(')') }

  override fun fromJson(reader: JsonReader): BgyCheckType {
    var id: String? = null
    var type: String? = null
    var title: String? = null
    var config: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options and leaves that name unread, so the -1
      // branch must skip both the name and its value before the loop continues.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        2 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        3 -> config = mapOfStringStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("config", "config", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key repeated in the input keeps its last value, because each branch overwrites its local;
    // for example, two "id" entries leave the second one here.
    return BgyCheckType(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        config = config ?: throw Util.missingProperty("config", "config", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BgyCheckType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("config")
    mapOfStringStringAdapter.toJson(writer, value_.config)
    writer.endObject()
  }
}
