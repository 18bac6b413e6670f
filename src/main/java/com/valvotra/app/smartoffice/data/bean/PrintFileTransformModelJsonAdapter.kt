/*
 * Converts PrintFileTransformModel to and from a JSON object with the single key file. The nested
 * transform goes through Moshi's PrintFileTransform adapter. Because file is nullable, no key is
 * required.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrintFileTransformModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrintFileTransformModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file")

  private val nullablePrintFileTransformAdapter: JsonAdapter<PrintFileTransform?> =
      moshi.adapter(PrintFileTransform::class.java, emptySet(), "file")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PrintFileTransformModel" + ")"

  override fun fromJson(reader: JsonReader): PrintFileTransformModel {
    var file: PrintFileTransform? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null and an absent key both leave file as null.
        0 -> file = nullablePrintFileTransformAdapter.fromJson(reader)
        -1 -> {
          // Any other key is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} therefore gives a model whose file is null, with no error.
    return PrintFileTransformModel(
        file = file
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrintFileTransformModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file")
    // A null file is passed on to the nullable adapter and is not rejected.
    nullablePrintFileTransformAdapter.toJson(writer, value_.file)
    writer.endObject()
  }
}
