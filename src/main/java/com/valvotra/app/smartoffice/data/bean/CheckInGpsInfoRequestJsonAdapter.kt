/*
 * Converts CheckInGpsInfoRequest to and from a JSON object with six string keys: lat, lgt,
 * location, name, sig and time. fromJson collects the values in any key order and skips unknown
 * keys. Every key is required, so it always calls the constructor directly and needs no mask or
 * reflection. toJson writes the same six keys in a fixed order through one shared string adapter.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CheckInGpsInfoRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInGpsInfoRequest>() {

  /**
   * Indexes 0 to 5 match the when branches in fromJson, so reordering this list would send values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lgt", "location", "name",
      "sig", "time")

  /**
   * One adapter serves all six fields because each one is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lat")

  override fun toString(): String {
    // 43 is the exact length of GeneratedJsonAdapter(CheckInGpsInfoRequest).
    val sb = (43).let{ StringBuilder(it) }
    sb.append( "GeneratedJsonAdapter").append('(')
    sb.append( "CheckInGpsInfoRequest")
    sb.append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): CheckInGpsInfoRequest {
    var lat: String? = null
    var lgt: String? = null
    var location: String? = null
    var name: String? = null
    var sig: String? = null
    var time: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws unexpectedNull here, while a key that never appears is
        // caught only after the loop, by missingProperty.
        0 -> lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        1 -> lgt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lgt", "lgt", reader)
        2 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> sig = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sig", "sig", reader)
        5 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
      }
    }
    reader.endObject()
    // Example: a body without sig gets through the loop but throws missingProperty for sig at this
    // point.
    return CheckInGpsInfoRequest(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lgt = lgt ?: throw Util.missingProperty("lgt", "lgt", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        sig = sig ?: throw Util.missingProperty("sig", "sig", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInGpsInfoRequest?) {
    // Null values are refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    stringAdapter.toJson(writer, value_.lat)
    writer.name("lgt")
    stringAdapter.toJson(writer, value_.lgt)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sig")
    stringAdapter.toJson(writer, value_.sig)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
