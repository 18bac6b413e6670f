/*
 * Reads and writes CheckInSetting as a one-key JSON object, mapping speed_checkin to
 * isSpeedCheckIn through a Boolean adapter taken from Moshi. The key is required: a JSON null or a
 * missing key raises an error instead of defaulting to false.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CheckInSettingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInSetting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("speed_checkin")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isSpeedCheckIn")

  /**
   * Capacity 36 is the exact length: the 21-character prefix, 14 for CheckInSetting and one
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CheckInSetting").append(')') }

  override fun fromJson(reader: JsonReader): CheckInSetting {
    var isSpeedCheckIn: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 is known, so any other key and its value are skipped and extra fields are
      // tolerated.
      when (reader.selectName(options)) {
        0 -> isSpeedCheckIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSpeedCheckIn",
            "speed_checkin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckInSetting(
        isSpeedCheckIn = isSpeedCheckIn ?: throw Util.missingProperty("isSpeedCheckIn",
            "speed_checkin", reader)
    )
  }

  /**
   * Writing emits only speed_checkin, so the output object has exactly one key.
   */
  override fun toJson(writer: JsonWriter, value_: CheckInSetting?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("speed_checkin")
    booleanAdapter.toJson(writer, value_.isSpeedCheckIn)
    writer.endObject()
  }
}
