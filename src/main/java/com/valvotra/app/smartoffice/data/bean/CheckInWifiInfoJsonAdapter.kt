/*
 * Converts CheckInWifiInfo to and from a JSON object whose keys are mac_address and name, both
 * strings. fromJson walks the object once. It matches each key by index against options, keeps
 * values in nullable locals, and builds the object only after endObject. toJson writes both keys
 * in a fixed order. One shared string adapter handles both fields.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInWifiInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInWifiInfo>() {
  /**
   * Index 0 matches mac_address and index 1 matches name, and selectName returns -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mac_address", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "mac")

  /**
   * The capacity 37 is exactly the length of GeneratedJsonAdapter(CheckInWifiInfo).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckInWifiInfo").append(')') }

  override fun fromJson(reader: JsonReader): CheckInWifiInfo {
    var mac: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is caught only after the
        // loop.
        0 -> mac = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mac",
            "mac_address", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites its local, so the last value read wins.
    return CheckInWifiInfo(
        mac = mac ?: throw Util.missingProperty("mac", "mac_address", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInWifiInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mac_address")
    stringAdapter.toJson(writer, value_.mac)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
