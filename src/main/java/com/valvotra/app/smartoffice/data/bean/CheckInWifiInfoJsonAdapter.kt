package com.valvotra.app.smartoffice.data.bean

import ma.JsonAdapter
import ma.JsonReader
import ma.JsonWriter
import ma.Moshi
import na.Util

class CheckInWifiInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInWifiInfo>() {
  /**
   * Index order must match the when branches in fromJson: 0 is mac_address, 1 is name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mac_address", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "mac")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckInWifiInfo").append(')') }

  override fun fromJson(reader: JsonReader): CheckInWifiInfo {
    var mac: String? = null
    var name: String? = null
    reader.b()
    while (reader.u()) {
      when (reader.n0(options)) {
        // An explicit JSON null fails here, while an absent key fails after the loop. A repeated
        // key keeps its last value.
        0 -> mac = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mac",
            "mac_address", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z0()
          reader.E0()
        }
      }
    }
    reader.d()
    // Missing-key errors name both the property and its JSON key.
    return CheckInWifiInfo(
        mac = mac ?: throw Util.missingProperty("mac", "mac_address", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInWifiInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.L("mac_address")
    stringAdapter.toJson(writer, value_.mac)
    writer.L("name")
    stringAdapter.toJson(writer, value_.name)
    writer.u()
  }
}
