/*
 * Converts MemberAddErrorInfo to and from a JSON object with the keys message, mobile and name.
 * fromJson walks the object once, matching each key by its index in options and reading every
 * value through one shared String adapter. It builds the instance only after endObject. All three
 * properties are required: a JSON null fails at once with unexpectedNull, and an absent key fails
 * with missingProperty after the object closes. toJson writes the three keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberAddErrorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberAddErrorInfo>() {
  /**
   * The index of each key here must match the when branches in fromJson: 0 is message, 1 is mobile
   * and 2 is name.
   */
  private val options: Options = Options.of("message", "mobile", "name")

  /**
   * One non-null String adapter serves all three fields; the "message" argument names a property
   * for error reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MemberAddErrorInfo").append(')') }

  override fun fromJson(reader: JsonReader): MemberAddErrorInfo {
    var message: String? = null
    var mobile: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unrecognised key returns -1, so fields the server adds later are skipped instead of
      // failing the parse.
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
            "mobile", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins before these null
    // checks run.
    return MemberAddErrorInfo(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberAddErrorInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
