/*
 * Converts DeliMaintenance to and from JSON, mapping the snake_case keys time_range, deny_ratio
 * and ext_properties onto timeRange, ratio and extProperties, while enabled and message keep their
 * names. All five keys are required and must be non-null. fromJson stores each value in a nullable
 * local and checks them together only after endObject, so the first absent one in constructor
 * order is reported. Separate Moshi adapters handle the boolean, the string, the float and the two
 * map shapes, and toJson emits the keys in the same order as options.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeliMaintenanceJsonAdapter(moshi: Moshi) : JsonAdapter<DeliMaintenance>() {
  /**
   * The position of each name here is the number matched in fromJson's when, so for example
   * deny_ratio is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "message",
      "time_range", "deny_ratio", "ext_properties")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val mapOfStringLongAdapter: JsonAdapter<Map<String, Long>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Long::class.javaObjectType),
      emptySet(), "timeRange")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "ratio")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
      emptySet(), "extProperties")

  public override fun toString(): String {
    val s = StringBuilder(37).append("GeneratedJsonAdapter(").append("DeliMaintenance").append(')')
        .toString()
    return s
  }

  override fun fromJson(reader: JsonReader): DeliMaintenance {
    var enabled: Boolean? = null
    var message: String? = null
    var timeRange: Map<String, Long>? = null
    var ratio: Float? = null
    var extProperties: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled", "enabled", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
        // Error messages name both the Kotlin property and the JSON key, for example timeRange and
        // time_range.
        2 -> timeRange = mapOfStringLongAdapter.fromJson(reader) ?: throw unexpectedNull("timeRange", "time_range", reader)
        // deny_ratio is read as a Float, and a JSON null here fails even though the key is
        // present.
        3 -> ratio = floatAdapter.fromJson(reader) ?: throw unexpectedNull("ratio", "deny_ratio", reader)
        4 -> extProperties = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("extProperties", "ext_properties", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in constructor-argument order, so input lacking both message and deny_ratio
    // reports message.
    return DeliMaintenance(
        enabled = enabled ?: throw missingProperty("enabled", "enabled", reader),
        message = message ?: throw missingProperty("message", "message", reader),
        timeRange = timeRange ?: throw missingProperty("timeRange", "time_range", reader),
        ratio = ratio ?: throw missingProperty("ratio", "deny_ratio", reader),
        extProperties = extProperties ?: throw missingProperty("extProperties", "ext_properties", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliMaintenance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("time_range")
    mapOfStringLongAdapter.toJson(writer, value_.timeRange)
    // The Kotlin property ratio is written back under deny_ratio, so this output can be read again
    // by fromJson.
    writer.name("deny_ratio")
    floatAdapter.toJson(writer, value_.ratio)
    writer.name("ext_properties")
    mapOfStringStringAdapter.toJson(writer, value_.extProperties)
    writer.endObject()
  }
}
