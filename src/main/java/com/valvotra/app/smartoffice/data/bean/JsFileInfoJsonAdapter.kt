/*
 * Reads and writes JsFileInfo as a JSON object whose three keys, file_name, file_path and
 * file_size, are all required and non-null. fromJson collects the values in one pass, skipping
 * unknown names, and builds the object after endObject. toJson writes the three keys in the same
 * order. For example, {"file_name":"a.txt","file_path":"/d/a.txt","file_size":12} reads as
 * JsFileInfo("a.txt", "/d/a.txt", 12).
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsFileInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsFileInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file_name", "file_path", "file_size")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileName")

  /**
   * A JSON null for file_size is caught below by unexpectedNull rather than becoming zero.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "fileSize")

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("JsFileInfo").append(')') }

  override fun fromJson(reader: JsonReader): JsFileInfo {
    reader.beginObject()
    var fileName: String? = null
    var filePath: String? = null
    // Null here means the key has not been seen yet, and any value still null after the loop
    // triggers missingProperty.
    var fileSize: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
            "file_name", reader)

        1 -> filePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath",
            "file_path", reader)

        2 -> fileSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSize",
            "file_size", reader)
      }
    }
    reader.endObject()
    // Each missing key throws with both the Kotlin property name and the JSON name, so an object
    // that lacks only file_size still fails.
    return JsFileInfo(
        fileName = fileName ?: throw Util.missingProperty("fileName", "file_name", reader),
        filePath = filePath ?: throw Util.missingProperty("filePath", "file_path", reader),
        fileSize = fileSize ?: throw Util.missingProperty("fileSize", "file_size", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsFileInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file_name")
    stringAdapter.toJson(writer, value_.fileName)
    writer.name("file_path")
    stringAdapter.toJson(writer, value_.filePath)
    writer.name("file_size")
    longAdapter.toJson(writer, value_.fileSize)
    writer.endObject()
  }
}
