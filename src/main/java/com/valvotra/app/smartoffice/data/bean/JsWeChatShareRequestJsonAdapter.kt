/*
 * Converts JsWeChatShareRequest to and from JSON with Moshi, mapping snake_case keys such as
 * thumb_data to the Kotlin properties. fromJson matches each key against the options table by
 * position, reads it with one of four delegate adapters, and records in mask0 which of the three
 * defaulted properties were present. If all three arrive, it calls the primary constructor
 * directly. Otherwise it looks up the defaults constructor by reflection, caches it in
 * constructorRef and passes it the mask. toJson writes all nine keys in declaration order.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsWeChatShareRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsWeChatShareRequest>() {
  /**
   * Key order matters: selectName returns these positions, and the when branches below use them as
   * cases 0 to 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "description",
      "thumb_data", "webpage_url", "user_name", "path", "with_share_ticket", "miniprogram_type")

  /**
   * Both type and title are read through this non-null adapter, while the four optional strings
   * and path share the nullable one below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "withShareTicket")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "miniProgramType")

  /**
   * Set on the first fallback call and reused after that; Volatile makes the stored constructor
   * visible to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<JsWeChatShareRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("JsWeChatShareRequest").append(')') }

  override fun fromJson(reader: JsonReader): JsWeChatShareRequest {
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var thumbData: String? = null
    var webpageUrl: String? = null
    var userName: String? = null
    var path: String? = null
    // These placeholders never act as defaults: if the key is missing, its mask bit stays set and
    // the defaults constructor substitutes the declared default.
    var withShareTicket: Boolean? = false
    var miniProgramType: Int? = 0
    // Each set bit marks a defaulted parameter at that position as absent; bits 1, 7 and 8 belong
    // to title, withShareTicket and miniProgramType.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for type, title, with_share_ticket or miniprogram_type throws, while
      // a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> thumbData = nullableStringAdapter.fromJson(reader)
        4 -> webpageUrl = nullableStringAdapter.fromJson(reader)
        5 -> userName = nullableStringAdapter.fromJson(reader)
        6 -> path = nullableStringAdapter.fromJson(reader)
        7 -> {
          withShareTicket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "withShareTicket", "with_share_ticket", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          miniProgramType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "miniProgramType", "miniprogram_type", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Example: -1 with bits 1, 7 and 8 cleared gives 0xfffffe7d, which means all three defaulted
    // keys were read, so no default is needed.
    if (mask0 == 0xfffffe7d.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JsWeChatShareRequest(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          title = title as String,
          description = description,
          thumbData = thumbData,
          webpageUrl = webpageUrl,
          userName = userName,
          path = path,
          withShareTicket = withShareTicket!!,
          miniProgramType = miniProgramType!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JsWeChatShareRequest> =
          this.constructorRef ?:
          JsWeChatShareRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the lookup above: seven strings, the Boolean, the Int, then mask0 and a
      // null marker; a missing type throws before the instance is built.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          title,
          description,
          thumbData,
          webpageUrl,
          userName,
          path,
          withShareTicket,
          miniProgramType,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every name, in the same order as options, with nullable strings going through the
   * nullable adapter; a null value_ throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: JsWeChatShareRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("thumb_data")
    nullableStringAdapter.toJson(writer, value_.thumbData)
    writer.name("webpage_url")
    nullableStringAdapter.toJson(writer, value_.webpageUrl)
    writer.name("user_name")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("with_share_ticket")
    booleanAdapter.toJson(writer, value_.withShareTicket)
    writer.name("miniprogram_type")
    intAdapter.toJson(writer, value_.miniProgramType)
    writer.endObject()
  }
}
