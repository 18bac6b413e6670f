/*
 * Reads and writes JsDataTrackRequest as a JSON object with "event_name" and "data" keys, passing
 * the string and the String-to-Any map to Moshi adapters. In fromJson, name is required and its
 * absence throws. A missing data key is tracked in a bit mask so the empty HashMap default can
 * apply through a reflectively called constructor, which is cached after the first lookup.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsDataTrackRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsDataTrackRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event_name", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<JsDataTrackRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("JsDataTrackRequest").append(')') }

  override fun fromJson(reader: JsonReader): JsDataTrackRequest {
    var name: String? = null
    var data_: Map<String, Any>? = null
    // Only bit 1 (data, parameter index 1) is ever cleared, because name has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for event_name throws at once rather than being treated as missing.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "event_name", reader)
        1 -> {
          data_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFD is -1 with bit 1 cleared, meaning data was read. For example,
    // {"event_name":"open","data":{}} returns here, while {"event_name":"open"} takes the
    // reflective path and gets an empty map.
    if (mask0 == 0xFFFFFFFD.toInt()) {
      return JsDataTrackRequest(
          name = name ?: throw Util.missingProperty("name", "event_name", reader),
      data = data_ as Map<String, Any>
      )
    } else {
      val localConstructor: Constructor<JsDataTrackRequest> = this.constructorRef ?:
          JsDataTrackRequest::class.java.getDeclaredConstructor(String::class.java,
          Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // name is checked before the call, so a missing event_name is reported by its JSON key.
      // data_ may be null here and is replaced by the default because its mask bit is still set.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "event_name", reader),
          data_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsDataTrackRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("data")
    // data is written even when it is the default empty map, giving "data":{}.
    mapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
