/*
 * Converts PrintSelectFile to and from a JSON object with the keys type, paths and total_page.
 * fromJson fills nullable locals while scanning keys in any order, skipping unknown ones. It then
 * requires all three, so an absent key throws missingProperty and an explicit null throws
 * unexpectedNull. toJson writes the three keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PrintSelectFileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrintSelectFile>() {
  /**
   * The position of each name is the index that selectName returns and that the when branches
   * below match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "paths", "total_page")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * This builds the parameterized List<String> type so Moshi can supply an adapter for the list
   * and its string elements.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "paths")

  /**
   * This is the primitive int adapter, so a JSON null for total_page comes back as null and is
   * rejected below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalPage")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PrintSelectFile" + ")"

  override fun fromJson(reader: JsonReader): PrintSelectFile {
    var type: String? = null
    var paths: List<String>? = null
    var totalPage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> paths = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paths",
            "paths", reader)
        2 -> totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage",
            "total_page", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":"pdf","paths":[],"total_page":0} succeeds. An empty list and zero pages
    // are accepted, since no range is checked.
    return PrintSelectFile(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        paths = paths ?: throw Util.missingProperty("paths", "paths", reader),
        totalPage = totalPage ?: throw Util.missingProperty("totalPage", "total_page", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrintSelectFile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("paths")
    listOfStringAdapter.toJson(writer, value_.paths)
    writer.name("total_page")
    intAdapter.toJson(writer, value_.totalPage)
    writer.endObject()
  }
}
