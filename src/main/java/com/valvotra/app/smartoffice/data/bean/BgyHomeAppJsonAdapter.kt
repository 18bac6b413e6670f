package com.valvotra.app.smartoffice.data.bean

import ma.JsonAdapter
import ma.JsonReader
import ma.JsonWriter
import ma.Moshi
import na.Util

class BgyHomeAppJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BgyHomeApp>() {
  /**
   * Positions 0 to 3 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "src",
      "tips")

  /**
   * Though labelled "title", this one adapter also reads and writes url and src.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "tips")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BgyHomeApp").append(')') }

  override fun fromJson(reader: JsonReader): BgyHomeApp {
    var title: String? = null
    var url: String? = null
    var src: String? = null
    var tips: Int? = null
    reader.b()
    while (reader.u()) {
      when (reader.n0(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        1 -> url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("url", "url", reader)
        2 -> src = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("src", "src", reader)
        // A JSON null for tips throws instead of defaulting to zero.
        3 -> tips = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tips", "tips", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z0()
          reader.E0()
        }
      }
    }
    reader.d()
    // Any field never seen throws, naming it; a repeated key overwrites the earlier value.
    return BgyHomeApp(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        src = src ?: throw Util.missingProperty("src", "src", reader),
        tips = tips ?: throw Util.missingProperty("tips", "tips", reader)
    )
  }

  /**
   * Fields are written in the same order as options; a null value is refused.
   */
  override fun toJson(writer: JsonWriter, value_: BgyHomeApp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.L("title")
    stringAdapter.toJson(writer, value_.title)
    writer.L("url")
    stringAdapter.toJson(writer, value_.url)
    writer.L("src")
    stringAdapter.toJson(writer, value_.src)
    writer.L("tips")
    intAdapter.toJson(writer, value_.tips)
    writer.u()
  }
}
