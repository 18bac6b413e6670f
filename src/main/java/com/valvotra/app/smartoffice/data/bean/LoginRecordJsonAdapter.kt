/*
 * Converts LoginRecord to and from a JSON object with the keys timestamp and user_agent, reading
 * and writing both through one Moshi String adapter. fromJson accepts the keys in any order and
 * skips unknown ones. It throws at once on a JSON null and throws on a missing key after the
 * object closes. toJson writes both keys and rejects a null record.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRecordJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginRecord>() {
  /**
   * selectName returns 0 for timestamp and 1 for user_agent, which matches the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "user_agent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timestamp")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LoginRecord").append(')') }

  override fun fromJson(reader: JsonReader): LoginRecord {
    var timestamp: String? = null
    var userAgent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        // Errors pass the Kotlin property name userAgent and the JSON key user_agent separately,
        // so messages can show both forms.
        1 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent",
            "user_agent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginRecord(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        userAgent = userAgent ?: throw Util.missingProperty("userAgent", "user_agent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginRecord?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("user_agent")
    stringAdapter.toJson(writer, value_.userAgent)
    writer.endObject()
  }
}
