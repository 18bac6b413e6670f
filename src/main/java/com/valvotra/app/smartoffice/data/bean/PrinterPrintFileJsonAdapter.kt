/*
 * Converts PrinterPrintFile to and from a JSON object keyed by its property names. One nullable
 * string adapter serves both fileId and fileSuffix, and a non-null one serves fileName; all are
 * fetched from Moshi at construction. Reading fills nullable locals, skips unrecognised keys and
 * requires fileName only after the object ends. Writing emits the three keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@code data class PrinterPrintFile( val fileId: String?, val fileName: String, val fileSuffix: String? ) }
 */
internal class PrinterPrintFileJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterPrintFile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fileId", "fileName",
      "fileSuffix")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "fileId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(), "fileName")

  /**
   * The initial capacity 38 equals the length of "GeneratedJsonAdapter(PrinterPrintFile)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PrinterPrintFile").append(')')
  }

  override fun fromJson(reader: JsonReader): PrinterPrintFile {
    var fileId: String? = null
    var fileName: String? = null
    var fileSuffix: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fileId = nullableStringAdapter.fromJson(reader)
        // A JSON null for fileName is rejected here, whereas an absent key only fails at
        // construction below.
        1 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
            "fileName", reader)
        2 -> fileSuffix = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"fileName":"a"} yields PrinterPrintFile(null, "a", null), while {} throws a
    // missing-property error for fileName.
    return PrinterPrintFile(
        fileId = fileId,
        fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
        fileSuffix = fileSuffix
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrinterPrintFile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileId")
    nullableStringAdapter.toJson(writer, value_.fileId)
    writer.name("fileName")
    stringAdapter.toJson(writer, value_.fileName)
    writer.name("fileSuffix")
    nullableStringAdapter.toJson(writer, value_.fileSuffix)
    writer.endObject()
  }
}
