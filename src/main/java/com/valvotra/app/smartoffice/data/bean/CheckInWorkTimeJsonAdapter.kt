/*
 * Converts CheckInWorkTime to and from a JSON object with the integer keys start and end. fromJson
 * accepts the keys in any order, keeps the last value seen for each and skips unknown keys. After
 * closing the object, it throws if either value is still unset. toJson writes start, then end.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInWorkTimeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInWorkTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  /**
   * One Int adapter reads both fields, and a JSON null for either is rejected rather than becoming
   * zero.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "start")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckInWorkTime").append(')') }

  override fun fromJson(reader: JsonReader): CheckInWorkTime {
    var start: Int? = null
    var end: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> start = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        1 -> end = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both values stay nullable until here, so a missing key is told apart from a real 0; for
    // example, {"start": 9} fails on end.
    return CheckInWorkTime(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInWorkTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    intAdapter.toJson(writer, value_.start)
    writer.name("end")
    intAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
