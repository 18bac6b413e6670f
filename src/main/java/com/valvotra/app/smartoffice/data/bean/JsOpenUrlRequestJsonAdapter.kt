/*
 * Maps JsOpenUrlRequest to and from JSON using the keys url, open_browser and fullscreen, and
 * reads or writes only these three. fromJson collects values into locals and clears a mask bit for
 * each flag it meets. When both flags appeared, it calls the constructor directly. Otherwise it
 * calls the cached default-argument constructor, so missing flags become false.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsOpenUrlRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsOpenUrlRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "open_browser",
      "fullscreen")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "openBrowser")

  @Volatile
  private var constructorRef: Constructor<JsOpenUrlRequest>? = null

  override fun toString(): String =
      StringBuilder(38)
      .append("GeneratedJsonAdapter(").append("JsOpenUrlRequest").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): JsOpenUrlRequest {
    var mask0: Int = -1
    // Both flags accept JSON null: a present null clears its bit and stays null, whereas an absent
    // key becomes false through the default.
    var openBrowser: Boolean? = null
    var fullscreen: Boolean? = null
    reader.beginObject()
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // url is required and non-null: a null throws now, and absence throws at construction.
          url = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("url", "url", reader)
        }
        1 -> {
          openBrowser = nullableBooleanAdapter.fromJson(reader)
          // Mark "openBrowser" as present so its default is not used
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          fullscreen = nullableBooleanAdapter.fromJson(reader)
          // Mark "fullscreen" as present so its default is not used
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1 and 2 gives -1 & ~2 & ~4 = -7. With only open_browser present the mask is
    // -3, so the reflective path runs and fullscreen takes false.
    if (mask0 == -7) {
      return com.valvotra.app.smartoffice.data.bean.JsOpenUrlRequest(
          url = url ?: throw Util.missingProperty("url", "url", reader),
          openBrowser = openBrowser,
          fullscreen = fullscreen
      )
    } else {
      // Fields left out take their defaults through the synthetic constructor
      val localConstructor: Constructor<JsOpenUrlRequest> = this.constructorRef ?:
          JsOpenUrlRequest::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          url ?: throw Util.missingProperty("url", "url", reader),
          openBrowser,
          fullscreen,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsOpenUrlRequest?) {
    // A null request is rejected rather than written; callers that need null use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("open_browser")
    nullableBooleanAdapter.toJson(writer, value_.openBrowser)
    writer.name("fullscreen")
    nullableBooleanAdapter.toJson(writer, value_.fullscreen)
    writer.endObject()
  }
}
