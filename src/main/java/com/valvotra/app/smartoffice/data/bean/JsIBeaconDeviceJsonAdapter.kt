/*
 * Converts JsIBeaconDevice to and from a JSON object with Moshi. Each field goes through one
 * adapter per value type, which is fetched once from the Moshi passed in. Reading collects the
 * fields into nullable locals in any key order and builds the object only after the closing brace,
 * so every field is required and none may be JSON null. Writing emits the five fields in a fixed
 * order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsIBeaconDeviceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsIBeaconDevice>() {
  /**
   * selectName returns a key's position here, 0 for uuid through 4 for accuracy, or -1 if the key
   * is unknown. The when branches in fromJson depend on this order.
   */
  private val options: Options = Options.of("uuid", "major", "minor", "rssi", "accuracy")

  /**
   * One String adapter serves uuid, major and minor.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "uuid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "rssi")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "accuracy")

  public override fun toString(): String {
    // Exact result length: 21 prefix characters, 15 for the class name and one parenthesis.
    val bufferLength = 37
    return StringBuilder(bufferLength).apply {
      append("GeneratedJsonAdapter(")
      append("JsIBeaconDevice")
      append(')')
    }.toString()
  }

  public override fun fromJson(reader: JsonReader): JsIBeaconDevice {
    var uuid: String? = null
    var major: String? = null
    var minor: String? = null
    var rssi: Int? = null
    var accuracy: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and unknown keys are skipped rather than
      // rejected.
      when (reader.selectName(options)) {
        0 -> {
          uuid = stringAdapter.fromJson(reader)
          // An explicit JSON null fails at once, even though the key is present.
          if (uuid == null) {
            throw Util.unexpectedNull("uuid", "uuid", reader)
          }
        }
        1 -> {
          major = stringAdapter.fromJson(reader)
          if (major == null) {
            throw Util.unexpectedNull("major", "major", reader)
          }
        }
        2 -> {
          minor = stringAdapter.fromJson(reader)
          if (minor == null) {
            throw Util.unexpectedNull("minor", "minor", reader)
          }
        }
        3 -> {
          rssi = intAdapter.fromJson(reader)
          if (rssi == null) {
            throw Util.unexpectedNull("rssi", "rssi", reader)
          }
        }
        4 -> {
          accuracy = doubleAdapter.fromJson(reader)
          if (accuracy == null) {
            throw Util.unexpectedNull("accuracy", "accuracy", reader)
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
    // A key that never appeared leaves its local null, which raises a missing-property error. For
    // example, an object without accuracy fails here after the other four fields have been read.
    return JsIBeaconDevice(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        major = major ?: throw Util.missingProperty("major", "major", reader),
        minor = minor ?: throw Util.missingProperty("minor", "minor", reader),
        rssi = rssi ?: throw Util.missingProperty("rssi", "rssi", reader),
        accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsIBeaconDevice?) {
    // This adapter cannot write null; callers must wrap it with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("major")
    stringAdapter.toJson(writer, value_.major)
    writer.name("minor")
    stringAdapter.toJson(writer, value_.minor)
    writer.name("rssi")
    intAdapter.toJson(writer, value_.rssi)
    writer.name("accuracy")
    doubleAdapter.toJson(writer, value_.accuracy)
    writer.endObject()
  }
}
