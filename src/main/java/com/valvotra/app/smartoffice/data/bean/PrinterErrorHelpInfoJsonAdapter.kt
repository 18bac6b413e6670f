/*
 * Converts a JSON object to and from PrinterErrorHelpInfo with Moshi's streaming reader and
 * writer. fromJson walks the object's names, keeps only errorEvent, and discards every other name
 * together with its value. It builds the object once endObject has consumed the closing brace, and
 * toJson writes that single key back. The field is required.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrinterErrorHelpInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterErrorHelpInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorEvent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "errorEvent")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PrinterErrorHelpInfo").append(')') }

  public override fun fromJson(reader: JsonReader): PrinterErrorHelpInfo {
    var errorEvent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is errorEvent, the only name in options; a repeated key overwrites the earlier
        // value, and a JSON null throws here.
        0 -> errorEvent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorEvent",
            "errorEvent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // errorEvent is still null here only when the key never appeared, so this reports an absent
    // key.
    return PrinterErrorHelpInfo(
        errorEvent = errorEvent ?: throw Util.missingProperty("errorEvent", "errorEvent", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PrinterErrorHelpInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorEvent")
    stringAdapter.toJson(writer, value_.errorEvent)
    writer.endObject()
  }
}
