/*
 * Reads and writes JsSetRightRequest with the keys text and icon through one nullable string
 * adapter. fromJson marks the keys it saw in a bitmask and uses the cached default-argument
 * constructor when a key is absent. toJson writes both keys even when a value is null.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsSetRightRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsSetRightRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "icon")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("JsSetRightRequest").append(')') }

  override fun fromJson(reader: JsonReader): JsSetRightRequest {
    var text: String? = null
    var icon: String? = null
    // mask0 starts at -1 with every bit set, meaning every property still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // text
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // icon
          icon = nullableStringAdapter.fromJson(reader)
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
    // -4: both properties were present, so no defaults are needed
    @Suppress("UNCHECKED_CAST") return if (mask0 == -4) {
      // The properties are nullable, so text and icon pass straight through without !!, null
      // included.
      JsSetRightRequest(
        text = text,
        icon = icon
      )
    } else {
      val localConstructor = constructorRef ?: JsSetRightRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Example: {"text": null} leaves mask0 at -2, so text is null while icon takes its default.
      localConstructor.newInstance(
          text,
          icon,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsSetRightRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<JsSetRightRequest>? = null
}
