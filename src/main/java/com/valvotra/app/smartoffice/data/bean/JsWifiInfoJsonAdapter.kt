/*
 * Converts JsWifiInfo to and from a JSON object with the five string keys bssid, ssid,
 * capabilities, status and level, using one String adapter obtained from Moshi for every field.
 * fromJson reads keys in any order into local nullable slots and skips keys it does not know. It
 * builds the object only after the closing brace, once all five keys have been seen. A JSON null
 * for any key throws as soon as it is read, while an absent key throws after the object is closed.
 * toJson writes the same five keys in a fixed order and rejects a null value.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsWifiInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsWifiInfo>() {
  /**
   * selectName returns each name's index in this list, so the when branches 0 to 4 depend on this
   * order; reordering the names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bssid", "ssid", "capabilities",
      "status", "level")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bssid")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("JsWifiInfo").append(')') }

  override fun fromJson(reader: JsonReader): JsWifiInfo {
    var bssid: String? = null
    var ssid: String? = null
    var capabilities: String? = null
    var status: String? = null
    var level: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bssid", "bssid",
            reader)
        1 -> ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "ssid",
            reader)
        2 -> capabilities = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capabilities",
            "capabilities", reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        4 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears more than once, the last value read is the one used, because each branch
    // simply overwrites its slot.
    return JsWifiInfo(
        bssid = bssid ?: throw Util.missingProperty("bssid", "bssid", reader),
        ssid = ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
        capabilities = capabilities ?: throw Util.missingProperty("capabilities", "capabilities",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsWifiInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bssid")
    stringAdapter.toJson(writer, value_.bssid)
    writer.name("ssid")
    stringAdapter.toJson(writer, value_.ssid)
    writer.name("capabilities")
    stringAdapter.toJson(writer, value_.capabilities)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.endObject()
  }
}
