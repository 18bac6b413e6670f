/*
 * Converts CheckInGpsInfo to and from a JSON object with the keys lat, lgt, location, name and
 * range. fromJson reads the keys in any order through the options table and records in mask0 which
 * of lat and lgt arrived. It then builds the object with the ordinary constructor, or, when either
 * of those two is absent, with a reflected defaults constructor that is cached in constructorRef.
 * toJson writes all five keys back in a fixed order through the same string and int adapters.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CheckInGpsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInGpsInfo>() {

  /**
   * selectName returns a key's position in this list, from 0 for lat to 4 for range, or -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lgt", "location", "name",
      "range")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lat")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "range")

  @Volatile
  private var constructorRef: Constructor<CheckInGpsInfo>? = null

  override fun toString(): String {
    // 36 is the exact length of GeneratedJsonAdapter(CheckInGpsInfo).
    val sb = (36).let{ StringBuilder(it) }
    sb.append( "GeneratedJsonAdapter").append('(')
    sb.append( "CheckInGpsInfo")
    sb.append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): CheckInGpsInfo {
    // Every bit starts set; reading lat clears bit 0 and reading lgt clears bit 1, so a bit that
    // is still set marks a parameter left to its default.
    var mask0 = -1
    var lat: String? = null
    var lgt: String? = null
    var location: String? = null
    var name: String? = null
    var range: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lgt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lgt", "lgt", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> range = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range", "range",
            reader)
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffc only when both low bits were cleared, which means lat and lgt
    // were both assigned and the casts below hold. Example: a body with only lat gives 0xfffffffe,
    // which takes the reflective path with lgt defaulted.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CheckInGpsInfo(
        lat = lat as String,
        lgt = lgt as String,
        location = location ?: throw Util.missingProperty("location", "location", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        range = range ?: throw Util.missingProperty("range", "range", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckInGpsInfo> = this.constructorRef ?:
          CheckInGpsInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The arguments follow the lookup above: four strings, range, the mask, then null in the
      // marker slot. A missing location, name or range still throws, even on this path.
      return localConstructor.newInstance(
          lat, 
          lgt,
          location
              ?: throw Util.missingProperty("location", "location", reader), 
          name
              ?: throw Util.missingProperty("name", "name", reader), 
          range
              ?: throw Util.missingProperty("range", "range", reader), 
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckInGpsInfo?) {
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
    writer.name("range")
    intAdapter.toJson(writer, value_.range)
    writer.endObject()
  }
}
