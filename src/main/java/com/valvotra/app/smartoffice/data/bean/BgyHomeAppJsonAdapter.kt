/*
 * Converts BgyHomeApp to and from a JSON object keyed title, url, src and tips. The three string
 * fields share one String adapter, and tips uses an Int adapter. fromJson collects each value into
 * a nullable local as its key appears, in any order, then builds the object after endObject. A
 * JSON null in any field fails immediately, and a field never seen fails at construction, so all
 * four keys are required. toJson writes them back in declaration order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BgyHomeAppJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BgyHomeApp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "src",
      "tips")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The Int adapter reads tips as a whole int, so a fractional value such as 1.5 makes fromJson
   * throw instead of rounding it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "tips")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BgyHomeApp").append(')') }

  override fun fromJson(reader: JsonReader): BgyHomeApp {
    var title: String? = null
    var url: String? = null
    var src: String? = null
    var tips: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        1 -> url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("url", "url", reader)
        2 -> src = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("src", "src", reader)
        3 -> tips = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tips", "tips", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"title":"A","url":"u","src":"s"}, tips is still null at this point, so
    // construction throws missingProperty for tips.
    return BgyHomeApp(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        src = src ?: throw Util.missingProperty("src", "src", reader),
        tips = tips ?: throw Util.missingProperty("tips", "tips", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BgyHomeApp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("src")
    stringAdapter.toJson(writer, value_.src)
    writer.name("tips")
    intAdapter.toJson(writer, value_.tips)
    writer.endObject()
  }
}
