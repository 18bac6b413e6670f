/*
 * Reads and writes JsMiniProgramRequest as a JSON object with the keys user_name, path and
 * miniprogram_type, for a Moshi instance. fromJson matches keys through the options table, keeps
 * each value in a local, and records in a bit mask whether miniprogram_type appeared. If it did,
 * the request is built with the ordinary constructor. Otherwise a reflected default-argument
 * constructor is looked up once, kept in constructorRef, and given the mask so the declared
 * default fills the gap.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsMiniProgramRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsMiniProgramRequest>() {
  /**
   * The index of each name here is what selectName returns: 0 for user_name, 1 for path and 2 for
   * miniprogram_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_name", "path",
      "miniprogram_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "path")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "type")

  /**
   * This is kept across calls. If two threads race, both look up the same constructor, so the
   * later write only repeats the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<JsMiniProgramRequest>? = null

  override fun toString(): String =
      StringBuilder(42)
      .append("GeneratedJsonAdapter(").append("JsMiniProgramRequest").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): JsMiniProgramRequest {
    var type: Int? = 0
    // A cleared bit marks a defaulted parameter that was read. Bit 2 (value 4) belongs to type,
    // the third parameter.
    var mask0: Int = -1
    reader.beginObject()
    var userName: String? = null
    var path: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key has its name and value consumed so the reader stays aligned for the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here, while an absent key fails later through
          // missingProperty.
          userName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userName", "user_name", reader)
        }
        1 -> path = nullableStringAdapter.fromJson(reader)
        2 -> {
          type = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "miniprogram_type", reader)
          // Mark "type" as present so its default is not used
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // -1 with bit 2 cleared gives -5, so this branch runs exactly when miniprogram_type was
    // present.
    if (mask0 == -5) {
      return com.valvotra.app.smartoffice.data.bean.JsMiniProgramRequest(
          userName = userName ?: throw Util.missingProperty("userName", "user_name", reader),
          path = path,
          type = type!!
      )
    } else {
      // Fields left out take their defaults through the synthetic constructor
      val localConstructor: Constructor<JsMiniProgramRequest> = this.constructorRef ?:
          JsMiniProgramRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          userName ?: throw Util.missingProperty("userName", "user_name", reader),
          path,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsMiniProgramRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_name")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("miniprogram_type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
