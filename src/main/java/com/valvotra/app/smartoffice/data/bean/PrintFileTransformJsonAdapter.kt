/*
 * Converts PrintFileTransform to and from a JSON object with the keys file_id, file_status,
 * original_file and print_file. fromJson reads the keys in any order into local variables, skips
 * unknown keys, and builds the object once the closing brace is read. The first three fields are
 * required and may not be null, while print_file may be absent or null. toJson writes all four
 * keys in a fixed order. Both directions pass the nested PrintFileInfo values to Moshi's adapter
 * for that type.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PrintFileTransformJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrintFileTransform>() {
  /**
   * The index of each name here is the number that selectName returns, so this order must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("file_id", "file_status",
      "original_file", "print_file")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "fileId")

  private val printFileInfoAdapter: JsonAdapter<PrintFileInfo> =
      moshi.adapter(PrintFileInfo::class.java, emptySet(), "originalFile")

  /**
   * This asks for the same class as printFileInfoAdapter but types it as nullable, so a JSON null
   * for print_file is kept as null instead of raising an error.
   */
  private val nullablePrintFileInfoAdapter: JsonAdapter<PrintFileInfo?> =
      moshi.adapter(PrintFileInfo::class.java, emptySet(), "printFile")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PrintFileTransform" + ")"

  override fun fromJson(reader: JsonReader): PrintFileTransform {
    var fileId: String? = null
    var fileStatus: String? = null
    var originalFile: PrintFileInfo? = null
    var printFile: PrintFileInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1. If a key repeats, its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A present but null file_id fails here with unexpectedNull. An absent one fails later
        // with missingProperty.
        0 -> fileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileId",
            "file_id", reader)
        1 -> fileStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileStatus",
            "file_status", reader)
        2 -> originalFile = printFileInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "originalFile", "original_file", reader)
        3 -> printFile = nullablePrintFileInfoAdapter.fromJson(reader)
        -1 -> {
          // Both the name and its whole value, even a nested object or array, are consumed so the
          // loop stays in step.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"file_id":"a","file_status":"s","original_file":{}} builds a transform with
    // printFile null. Dropping original_file throws missingProperty.
    return PrintFileTransform(
        fileId = fileId ?: throw Util.missingProperty("fileId", "file_id", reader),
        fileStatus = fileStatus ?: throw Util.missingProperty("fileStatus", "file_status", reader),
        originalFile = originalFile ?: throw Util.missingProperty("originalFile", "original_file",
            reader),
        printFile = printFile
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrintFileTransform?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file_id")
    stringAdapter.toJson(writer, value_.fileId)
    writer.name("file_status")
    stringAdapter.toJson(writer, value_.fileStatus)
    writer.name("original_file")
    printFileInfoAdapter.toJson(writer, value_.originalFile)
    // print_file is always named. How a null value is written depends on the writer's null
    // setting.
    writer.name("print_file")
    nullablePrintFileInfoAdapter.toJson(writer, value_.printFile)
    writer.endObject()
  }
}
