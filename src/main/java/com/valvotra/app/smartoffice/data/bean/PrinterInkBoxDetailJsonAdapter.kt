/*
 * Converts PrinterInkBoxDetail to and from a JSON object whose keys match the property names.
 * Three delegate adapters come from Moshi at construction. The list adapter is built for
 * List<PrinterInkBoxColorInfo> with Types.newParameterizedType so the element type is known at
 * runtime. fromJson accumulates values in nullable locals, skips unknown keys, and enforces that
 * both required keys were present only after endObject. toJson writes all three keys in
 * declaration order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * {@code data class PrinterInkBoxDetail( val inkboxSn: String?, val inkboxStatus: String, val inkboxColors: List<PrinterInkBoxColorInfo> ) }
 */
internal class PrinterInkBoxDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterInkBoxDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inkboxSn", "inkboxStatus",
      "inkboxColors")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "inkboxSn")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(), "inkboxStatus")

  /**
   * Type erasure hides the element type of List, so the parameterized type is built explicitly for
   * Moshi to pick an element adapter.
   */
  private val listOfPrinterInkBoxColorInfoAdapter: JsonAdapter<List<PrinterInkBoxColorInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrinterInkBoxColorInfo::class.java),
      setOf(), "inkboxColors")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PrinterInkBoxDetail").append(')')
  }

  override fun fromJson(reader: JsonReader): PrinterInkBoxDetail {
    var inkboxSn: String? = null
    var inkboxStatus: String? = null
    var inkboxColors: List<PrinterInkBoxColorInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"inkboxStatus":"ok","extra":1,"inkboxColors":[]} gives index 1, then -1
      // (skipped), then 2, leaving inkboxSn null.
      when (reader.selectName(options)) {
        0 -> inkboxSn = nullableStringAdapter.fromJson(reader)
        1 -> inkboxStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inkboxStatus",
            "inkboxStatus", reader)
        2 -> inkboxColors = listOfPrinterInkBoxColorInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inkboxColors",
            "inkboxColors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // inkboxSn is passed through as read, so an absent key and an explicit null both yield null.
    return PrinterInkBoxDetail(
        inkboxSn = inkboxSn,
        inkboxStatus = inkboxStatus ?: throw Util.missingProperty("inkboxStatus", "inkboxStatus",
            reader),
        inkboxColors = inkboxColors ?: throw Util.missingProperty("inkboxColors", "inkboxColors",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrinterInkBoxDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inkboxSn")
    // A null serial goes through the nullable adapter, so whether the key appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.inkboxSn)
    writer.name("inkboxStatus")
    stringAdapter.toJson(writer, value_.inkboxStatus)
    writer.name("inkboxColors")
    listOfPrinterInkBoxColorInfoAdapter.toJson(writer, value_.inkboxColors)
    writer.endObject()
  }
}
