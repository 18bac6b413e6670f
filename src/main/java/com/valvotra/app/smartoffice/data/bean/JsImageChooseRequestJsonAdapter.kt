/*
 * Reads and writes JsImageChooseRequest as JSON with Moshi while keeping the Kotlin defaults of
 * its fields. fromJson records in a bit mask which defaulted keys appeared. If all five are
 * present it calls the normal constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, cached in constructorRef, and the mask decides which defaults
 * apply. toJson writes all seven fields in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class JsImageChooseRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsImageChooseRequest>() {
  @Volatile
  private var constructorRef: Constructor<JsImageChooseRequest>? = null

  /**
   * Positions must match the when branches: 0 for types through 6 for height, and -1 for unknown
   * keys.
   */
  private val options: Options =
      Options.of("types", "compress", "max", "crop", "crop_area", "width", "height")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "types")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "compress")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "max")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "crop_area")

  /**
   * Uses the boxed Int so that width and height may be JSON null; both fields share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "width")

  public override fun toString(): String {
    val bufferLength = 42
    return StringBuilder(bufferLength).apply {
      append("GeneratedJsonAdapter(")
      append("JsImageChooseRequest")
      append(')')
    }.toString()
  }

  public override fun fromJson(reader: JsonReader): JsImageChooseRequest {
    // Starts with all bits set. Reading a defaulted field clears its bit, from 0x1 for types to
    // 0x10 for crop_area, so a bit that stays set means the default is used.
    var mask0 = -1
    var types: List<String>? = null
    // These placeholders are not used as data: where the bit stays set, the defaults constructor
    // ignores them, but primitive parameters still need non-null values.
    var compress: Boolean? = false
    var max: Int? = 0
    var crop: Boolean? = false
    var crop_area: Double? = 0.0
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          types = listOfStringAdapter.fromJson(reader)
          // A JSON null does not fall back to the default; it fails like any other non-null field.
          if (types == null) {
            throw Util.unexpectedNull("types_", "types", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          compress = booleanAdapter.fromJson(reader)
          if (compress == null) {
            throw Util.unexpectedNull("compress", "compress", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          max = intAdapter.fromJson(reader)
          if (max == null) {
            throw Util.unexpectedNull("max", "max", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          crop = booleanAdapter.fromJson(reader)
          if (crop == null) {
            throw Util.unexpectedNull("crop", "crop", reader)
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          crop_area = doubleAdapter.fromJson(reader)
          if (crop_area == null) {
            throw Util.unexpectedNull("crop_area", "crop_area", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
        // Nullable fields need no bit: an absent key and a JSON null both leave null.
        5 -> width = nullableIntAdapter.fromJson(reader)
        6 -> height = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five defaulted keys read means bits 0 to 4 are cleared, which is -1 without 0x1F.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are present.
      return JsImageChooseRequest(
          types = types as List<String>,
          compress = compress as Boolean,
          max = max as Int,
          crop = crop as Boolean,
          crop_area = crop_area as Double,
          width = width,
          height = height
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JsImageChooseRequest> = this.constructorRef ?:
          JsImageChooseRequest::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask and a null marker follow the seven fields. For example, {"max":3} leaves mask0 at
      // 0xfffffffb, giving types photo and camera, compress true, crop false, crop_area 0.8 and
      // max 3.
      return localConstructor.newInstance(
          types,
          compress,
          max,
          crop,
          crop_area,
          width,
          height,
          mask0,
          null
      )
    }
  }

  /**
   * Every field is written, defaulted or not; whether a null width or height appears in the output
   * depends on the writer's null setting.
   */
  public override fun toJson(writer: JsonWriter, value_: JsImageChooseRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("types")
    listOfStringAdapter.toJson(writer, value_.types)
    writer.name("compress")
    booleanAdapter.toJson(writer, value_.compress)
    writer.name("max")
    intAdapter.toJson(writer, value_.max)
    writer.name("crop")
    booleanAdapter.toJson(writer, value_.crop)
    writer.name("crop_area")
    doubleAdapter.toJson(writer, value_.crop_area)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
