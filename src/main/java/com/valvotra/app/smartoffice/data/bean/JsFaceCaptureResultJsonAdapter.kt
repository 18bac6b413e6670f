/*
 * Converts a JsFaceCaptureResult to and from a JSON object with two string keys, "url" and "data",
 * both required and non-null. fromJson reads the object in one pass, storing each known key's
 * value and skipping any other key, and builds the result only after the object is closed. toJson
 * writes both keys in that fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsFaceCaptureResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsFaceCaptureResult>() {
  /**
   * The key order sets the indexes that selectName returns: 0 is url, 1 is data, and -1 means any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("JsFaceCaptureResult").append(')') }

  override fun fromJson(reader: JsonReader): JsFaceCaptureResult {
    reader.beginObject()
    var url: String? = null
    var data_: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, while a repeated key just overwrites the earlier
        // value.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)

        1 -> data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
      }
    }
    reader.endObject()
    return JsFaceCaptureResult(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsFaceCaptureResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
