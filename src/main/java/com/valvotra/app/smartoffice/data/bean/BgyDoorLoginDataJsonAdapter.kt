/*
 * Converts BgyDoorLoginData to and from a JSON object with a single sid key. fromJson scans every
 * key and keeps the last sid it reads. It skips unknown keys together with their values. It throws
 * if sid is JSON null or never appears. toJson rejects a null value and writes only sid.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BgyDoorLoginDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BgyDoorLoginData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sid")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BgyDoorLoginData").append(')') }

  override fun fromJson(reader: JsonReader): BgyDoorLoginData {
    var sid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for sid and -1 for any other key without consuming it, which is why the
      // -1 branch skips both the name and the value.
      when (reader.selectName(options)) {
        0 -> sid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sid", "sid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BgyDoorLoginData(
        sid = sid ?: throw Util.missingProperty("sid", "sid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BgyDoorLoginData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sid")
    stringAdapter.toJson(writer, value_.sid)
    writer.endObject()
  }
}
