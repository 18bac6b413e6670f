/*
 * Reads and writes JsSetColorsRequest, mapping color and style to the JSON keys
 * navigation_background_color and navigation_text_style, with one string adapter serving both.
 * fromJson tracks the keys it saw in a bitmask. When a key is missing, it uses the cached
 * default-argument constructor, so the data class defaults fill the gap.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsSetColorsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsSetColorsRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("navigation_background_color", "navigation_text_style")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("JsSetColorsRequest").append(')') }

  override fun fromJson(reader: JsonReader): JsSetColorsRequest {
    var color: String? = null
    var style: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // color
          color = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("color", "navigation_background_color", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // style
          style = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("style", "navigation_text_style", reader)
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
      JsSetColorsRequest(
        color = color!!,
        style = style!!
      )
    } else {
      // If only navigation_text_style is present, mask0 is -2 and bit 0 stays set, so color gets
      // its default and the null placeholder is ignored.
      val localConstructor = constructorRef ?: JsSetColorsRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          color,
          style,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsSetColorsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("navigation_background_color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("navigation_text_style")
    stringAdapter.toJson(writer, value_.style)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<JsSetColorsRequest>? = null
}
