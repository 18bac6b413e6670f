/*
 * Converts JsCallRequest to and from a JSON object with a single "mobile" key, using Moshi's
 * String adapter for the value. fromJson records in a bit mask whether mobile was read. It then
 * calls the plain constructor, or reflectively calls Kotlin's default-arguments constructor so the
 * empty-string default applies. That constructor is looked up once and kept in a volatile field.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsCallRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsCallRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mobile")

  @Volatile
  private var constructorRef: Constructor<JsCallRequest>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("JsCallRequest").append(')') }

  override fun fromJson(reader: JsonReader): JsCallRequest {
    var mobile: String? = null
    // Bit 0 set means mobile has not been read and its default should apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of falling back to the empty default.
          mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
              reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, so mobile came from the JSON. For example,
    // {"mobile":"123"} returns here, while {} keeps -1 and takes the reflective path, giving
    // mobile = "".
    if (mask0 == 0xfffffffe.toInt()) {
      return JsCallRequest(
        mobile = mobile as String
      )
    } else {
      // Two threads may both look up the constructor on first use; the results are equivalent, and
      // the volatile write makes the cached one visible to later calls.
      val localConstructor: Constructor<JsCallRequest> = this.constructorRef ?:
          JsCallRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which parameters get their defaults; the trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(mobile, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsCallRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.endObject()
  }
}
