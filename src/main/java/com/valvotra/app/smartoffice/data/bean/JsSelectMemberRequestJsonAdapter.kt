/*
 * Reads and writes JsSelectMemberRequest as a JSON object with the keys multiple and max, using
 * boolean and int adapters obtained from the Moshi instance. fromJson records which keys it saw in
 * a bitmask. If both keys are present, it calls the normal constructor. If a key is missing, it
 * calls the Kotlin default-argument constructor, found by reflection and cached in constructorRef.
 * toJson writes both keys for every value.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsSelectMemberRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsSelectMemberRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("multiple", "max")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "multiple")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "max")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("JsSelectMemberRequest").append(')') }

  override fun fromJson(reader: JsonReader): JsSelectMemberRequest {
    // These placeholders are non-null because the default-argument constructor takes primitives,
    // and a placeholder is ignored whenever its mask bit stays set.
    var multiple: Boolean? = false
    var max: Int? = 0
    // Each set bit marks a property that still needs its default: bit 0 for multiple, bit 1 for
    // max.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // multiple
          multiple = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiple",
              "multiple", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // max
          max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
          // With only max in the input, mask0 ends as -1 and ~2 = -3. Bit 0 stays set, so the
          // constructor uses true for multiple instead of the false placeholder.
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
      JsSelectMemberRequest(
        multiple = multiple!!,
        max = max!!
      )
    } else {
      val localConstructor = constructorRef ?: JsSelectMemberRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          multiple,
          max,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsSelectMemberRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("multiple")
    booleanAdapter.toJson(writer, value_.multiple)
    writer.name("max")
    intAdapter.toJson(writer, value_.max)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<JsSelectMemberRequest>? = null
}
