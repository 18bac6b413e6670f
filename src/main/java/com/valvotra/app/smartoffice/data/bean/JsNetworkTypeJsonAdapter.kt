/*
 * Converts JsNetworkType to and from a JSON object with the keys network_type and is_connected.
 * fromJson reads both into locals, skips any other key, and tracks in mask0 whether is_connected
 * was given. A present flag leads to the plain constructor. An absent one leads to a cached
 * reflected constructor that lets the class default of true apply.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsNetworkTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsNetworkType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("network_type", "is_connected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "networkType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isConnected")

  @Volatile
  private var constructorRef: Constructor<JsNetworkType>? = null

  override fun toString(): String =
      StringBuilder(35)
      .append("GeneratedJsonAdapter(").append("JsNetworkType").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): JsNetworkType {
    var mask0: Int = -1
    // An absent key does not yield this false: the synthetic constructor sees bit 1 set and
    // substitutes the default true.
    var isConnected: Boolean? = false
    reader.beginObject()
    var networkType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // network_type is required: a JSON null throws here, and a missing key throws at
          // construction.
          networkType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType",
              "network_type", reader)
        }
        1 -> {
          isConnected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConnected",
              "is_connected", reader)
          // Mark "isConnected" as present so its default is not used
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // -1 and 0xfffffffd gives -3, that is, only bit 1 (isConnected, the second parameter) cleared.
    if (mask0 == -3) {
      return com.valvotra.app.smartoffice.data.bean.JsNetworkType(
          networkType = networkType ?: throw Util.missingProperty("networkType", "network_type",
              reader),
          isConnected = isConnected!!
      )
    } else {
      // Fields left out take their defaults through the synthetic constructor
      val localConstructor: Constructor<JsNetworkType> = this.constructorRef ?:
          JsNetworkType::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          networkType ?: throw Util.missingProperty("networkType", "network_type", reader),
          isConnected,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsNetworkType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, in this order.
    writer.beginObject()
    writer.name("network_type")
    stringAdapter.toJson(writer, value_.networkType)
    writer.name("is_connected")
    booleanAdapter.toJson(writer, value_.isConnected)
    writer.endObject()
  }
}
