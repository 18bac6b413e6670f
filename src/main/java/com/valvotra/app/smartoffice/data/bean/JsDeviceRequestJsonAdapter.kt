/*
 * Maps JsDeviceRequest to and from a JSON object keyed "model", "device_name" and "device_sn". No
 * constructor parameter has a default, so fromJson needs no bit mask or reflection: it collects
 * the three values, skips unknown keys, then calls the constructor directly. model and device_sn
 * go through a non-null string adapter and device_name through a nullable one.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsDeviceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsDeviceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("model", "device_name",
      "device_sn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "model")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceName")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("JsDeviceRequest").append(')') }

  override fun fromJson(reader: JsonReader): JsDeviceRequest {
    var model: String? = null
    var deviceName: String? = null
    var deviceSn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull, which differs from the missingProperty error
        // raised after the loop when the key is absent.
        0 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
            reader)
        // A JSON null and a missing key both leave deviceName null. A repeated key, here as for
        // every field, keeps its last value.
        1 -> deviceName = nullableStringAdapter.fromJson(reader)
        2 -> deviceSn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceSn",
            "device_sn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsDeviceRequest(
        model = model ?: throw Util.missingProperty("model", "model", reader),
        deviceName = deviceName,
        deviceSn = deviceSn ?: throw Util.missingProperty("deviceSn", "device_sn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsDeviceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("device_name")
    // A null deviceName passes through the nullable adapter, so whether the key appears depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.deviceName)
    writer.name("device_sn")
    stringAdapter.toJson(writer, value_.deviceSn)
    writer.endObject()
  }
}
