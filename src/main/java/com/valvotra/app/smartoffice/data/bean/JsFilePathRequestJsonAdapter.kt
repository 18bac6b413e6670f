/*
 * Reads and writes JsFilePathRequest as a JSON object with one required, non-null string key,
 * file_path. fromJson skips any other key and fails if file_path is absent or null. toJson rejects
 * a null request, so nullable values need the nullSafe wrapper.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsFilePathRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsFilePathRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file_path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filePath")

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("JsFilePathRequest").append(')') }

  override fun fromJson(reader: JsonReader): JsFilePathRequest {
    reader.beginObject()
    var filePath: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // If file_path appears more than once, the last value wins.
        0 -> filePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath",
            "file_path", reader)
      }
    }
    reader.endObject()
    return JsFilePathRequest(
        filePath = filePath ?: throw Util.missingProperty("filePath", "file_path", reader)
    )
  }

  /**
   * Only file_path is written, so this adapter does not serialise any other state of the request.
   */
  override fun toJson(writer: JsonWriter, value_: JsFilePathRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file_path")
    stringAdapter.toJson(writer, value_.filePath)
    writer.endObject()
  }
}
