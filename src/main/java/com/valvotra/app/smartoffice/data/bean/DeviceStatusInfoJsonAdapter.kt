/*
 * Reads and writes DeviceStatusInfo as a JSON object holding one online_flag boolean, using a
 * Boolean adapter obtained from Moshi. Reading ignores every other key, rejects a null flag and
 * fails if the flag never appears; writing emits just that key.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class DeviceStatusInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceStatusInfo>() {
  /**
   * Index 0 is the only named match; every other key selects -1 and is skipped.
   */
  private val options: Options = Options.of("online_flag")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isOnline")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DeviceStatusInfo").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceStatusInfo {
    var isOnline: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null flag throws here rather than defaulting to false.
        0 -> isOnline = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOnline",
            "online_flag", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an input such as {} the flag is still null and missingProperty is thrown.
    return DeviceStatusInfo(
        isOnline = isOnline ?: throw missingProperty("isOnline", "online_flag", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceStatusInfo?) {
    // Null values are refused; wrap with nullSafe to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("online_flag")
    booleanAdapter.toJson(writer, value_.isOnline)
    writer.endObject()
  }
}
