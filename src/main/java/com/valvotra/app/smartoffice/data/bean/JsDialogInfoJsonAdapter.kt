/*
 * Converts JsDialogInfo to and from a JSON object with the keys cancel, confirm and data as a
 * Moshi adapter. fromJson reads keys in any order, throws on a null or missing cancel or confirm,
 * and keeps a bitmask of whether data appeared. It then calls the plain constructor or a defaults
 * constructor that is found by reflection and cached. toJson always writes all three keys.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsDialogInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsDialogInfo>() {
  /**
   * Key order fixes what selectName returns: 0 cancel, 1 confirm, 2 data, and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cancel", "confirm", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "cancel")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<JsDialogInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JsDialogInfo").append(')') }

  override fun fromJson(reader: JsonReader): JsDialogInfo {
    var cancel: Boolean? = null
    var confirm: Boolean? = null
    var data: String? = null
    // All bits start set, and a set bit asks the defaults constructor for that parameter's
    // default; only bit 2 (data) is cleared, so -1 becomes -5 once data is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cancel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancel", "cancel",
              reader)
        }
        1 -> {
          confirm = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirm",
              "confirm", reader)
        }
        2 -> {
          data = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so data ends up null instead of its
          // default.
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 means data was present, so every argument is known and no default is needed.
    return if (mask0 == -5) {
      JsDialogInfo(
        cancel = cancel ?: throw Util.missingProperty("cancel", "cancel", reader),
        confirm = confirm ?: throw Util.missingProperty("confirm", "confirm", reader),
        data = data
      )
    } else {
      // Threads racing here each look up an equal Constructor, and the volatile field publishes
      // whichever is stored last.
      val localConstructor = constructorRef ?:
          JsDialogInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          cancel ?: throw Util.missingProperty("cancel", "cancel", reader),
          confirm ?: throw Util.missingProperty("confirm", "confirm", reader),
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: JsDialogInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cancel")
    booleanAdapter.toJson(writer, value.cancel)
    writer.name("confirm")
    booleanAdapter.toJson(writer, value.confirm)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
