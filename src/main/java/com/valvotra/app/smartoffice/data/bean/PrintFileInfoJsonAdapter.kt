/*
 * Reads and writes a PrintFileInfo as a JSON object with Moshi. Five string keys are required,
 * while file_name and total_page are optional. fromJson collects each known key into a nullable
 * local and skips unknown keys. Only after the object ends does it check that the required keys
 * were seen, and then it calls the constructor. toJson writes all seven keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrintFileInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PrintFileInfo>() {
  /**
   * selectName returns these positions, and the branches 0 to 6 in fromJson rely on this order.
   */
  private val options: Options = Options.of("file_md5", "file_name", "file_suffix", "file_type",
      "file_url", "size", "total_page")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileMd5")

  /**
   * This uses the same Java type as stringAdapter; the difference is only on the Kotlin side,
   * where a null result is kept instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fileName")

  /**
   * The boxed Integer type lets a JSON null for total_page come back as null, which the primitive
   * int adapter would not accept.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "totalPage")

  /**
   * The capacity of 35 is the exact length: 21 prefix characters, 13 for PrintFileInfo and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PrintFileInfo").append(')') }

  override fun fromJson(reader: JsonReader): PrintFileInfo {
    var fileMd5: String? = null
    var fileName: String? = null
    var fileSuffix: String? = null
    var fileType: String? = null
    var fileUrl: String? = null
    var size: String? = null
    var totalPage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fileMd5 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fileMd5", "file_md5", reader)
        // Optional keys take null directly, whether the value is a JSON null or the key is
        // missing, so no unexpectedNull or missingProperty check applies to them.
        1 -> fileName = nullableStringAdapter.fromJson(reader)
        2 -> fileSuffix = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fileSuffix", "file_suffix", reader)
        3 -> fileType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fileType", "file_type", reader)
        4 -> fileUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fileUrl", "file_url", reader)
        5 -> size = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("size", "size", reader)
        6 -> totalPage = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrintFileInfo(
        fileMd5 = fileMd5 ?: throw Util.missingProperty("fileMd5", "file_md5", reader),
        fileName = fileName,
        fileSuffix = fileSuffix ?: throw Util.missingProperty("fileSuffix", "file_suffix", reader),
        fileType = fileType ?: throw Util.missingProperty("fileType", "file_type", reader),
        fileUrl = fileUrl ?: throw Util.missingProperty("fileUrl", "file_url", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader),
        totalPage = totalPage
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrintFileInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file_md5")
    stringAdapter.toJson(writer, value_.fileMd5)
    writer.name("file_name")
    // A null file name is passed to the adapter as it is, which writes a JSON null unless the
    // writer is set to drop nulls.
    nullableStringAdapter.toJson(writer, value_.fileName)
    writer.name("file_suffix")
    stringAdapter.toJson(writer, value_.fileSuffix)
    writer.name("file_type")
    stringAdapter.toJson(writer, value_.fileType)
    writer.name("file_url")
    stringAdapter.toJson(writer, value_.fileUrl)
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.name("total_page")
    nullableIntAdapter.toJson(writer, value_.totalPage)
    writer.endObject()
  }
}
