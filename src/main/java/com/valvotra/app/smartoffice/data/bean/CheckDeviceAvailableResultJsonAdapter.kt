/*
 * Reads and writes CheckDeviceAvailableResult as a JSON object with a single result key, using a
 * Moshi boolean adapter. Keys other than result are skipped. If result appears twice, the last
 * value wins.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckDeviceAvailableResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckDeviceAvailableResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "result")

  /**
   * 48 is the exact label length: 21 for the prefix, 26 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CheckDeviceAvailableResult").append(')') }

  override fun fromJson(reader: JsonReader): CheckDeviceAvailableResult {
    var result: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = booleanAdapter.fromJson(reader)
          // A literal null is rejected here, while a missing key is rejected only after endObject,
          // when the object is built.
          if (result == null) {
            throw Util.unexpectedNull("result", "result", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckDeviceAvailableResult(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckDeviceAvailableResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
