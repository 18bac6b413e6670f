/*
 * Reads and writes CheckInWifiInfoRequest as a flat JSON object of four string fields. fromJson
 * consumes one object, collects each recognised key into a nullable local, and skips unknown keys
 * together with their values. It then requires all four fields before constructing. toJson emits
 * mac_address, name, sig and time in that order. A single string adapter reads and writes every
 * field.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInWifiInfoRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInWifiInfoRequest>() {
  /**
   * The option order fixes the indexes the when below branches on: 0 is mac_address, 1 is name, 2
   * is sig and 3 is time.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mac_address", "name", "sig", "time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "mac_address")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckInWifiInfoRequest").append(')') }

  override fun fromJson(reader: JsonReader): CheckInWifiInfoRequest {
    var mac_address: String? = null
    var name: String? = null
    var sig: String? = null
    var time: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value for a known key fails immediately with unexpectedNull, naming both the
        // property and the JSON key.
        0 -> mac_address = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mac_address", "mac_address", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> sig = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sig", "sig",
            reader)
        3 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName has to run before
          // skipValue discards that name's value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only mac_address and name passes the loop but throws
    // missingProperty for sig.
    return CheckInWifiInfoRequest(
        mac_address = mac_address ?: throw Util.missingProperty("mac_address", "mac_address",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        sig = sig ?: throw Util.missingProperty("sig", "sig", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInWifiInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mac_address")
    stringAdapter.toJson(writer, value_.mac_address)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sig")
    stringAdapter.toJson(writer, value_.sig)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
