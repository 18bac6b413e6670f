/*
 * Converts JsDialogRequest to and from JSON as a Moshi adapter. fromJson matches the seven keys in
 * any order and skips unknown ones. It throws when type or title is missing or null, or when a
 * non-null field is given an explicit null. A bitmask records which defaulted fields were present.
 * If all of them were present, the plain constructor is used; otherwise the cached defaults
 * constructor fills the rest. toJson writes all seven keys in declaration order.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsDialogRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsDialogRequest>() {
  /**
   * Indexes 0 to 6 from selectName follow this order; type and title are the only keys with no
   * default.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "content",
      "input_value", "input_placeholder", "cancel_text", "confirm_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<JsDialogRequest>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("JsDialogRequest").append(')') }

  override fun fromJson(reader: JsonReader): JsDialogRequest {
    var type: String? = null
    var title: String? = null
    var content: String? = null
    var inputValue: String? = null
    var inputPlaceholder: String? = null
    var cancelText: String? = null
    var confirmText: String? = null
    // Bits 2 to 6 stand for content, inputValue, inputPlaceholder, cancelText and confirmText;
    // each one is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          // A JSON null for content or inputValue is kept as null and still clears the bit, so the
          // default "" is not applied.
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          inputValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // These three fields are non-null, so an explicit JSON null throws instead of falling
          // back to the default.
          inputPlaceholder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputPlaceholder", "input_placeholder", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          cancelText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelText",
              "cancel_text", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          confirmText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmText",
              "confirm_text", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 2 to 6 removes 124 from -1, which gives -125. The casts below hold because
    // each of those three fields was then read and null-checked.
    return if (mask0 == -125) {
      JsDialogRequest(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        content = content,
        inputValue = inputValue,
        inputPlaceholder = inputPlaceholder as String,
        cancelText = cancelText as String,
        confirmText = confirmText as String
      )
    } else {
      // Example: with only type, title and content sent, mask0 is -5. Bits 3 to 6 stay set, so the
      // defaults constructor supplies "", "", "取消" and "确定".
      val localConstructor = constructorRef ?:
          JsDialogRequest::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
      }
      // Arguments follow the synthetic signature: seven Strings, then the mask, then null for the
      // marker parameter.
      localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          content,
          inputValue,
          inputPlaceholder,
          cancelText,
          confirmText,
          mask0,
          null
      )
    }
  }

  /**
   * Null content or inputValue values are handed to the nullable adapter; whether a JSON null is
   * written depends on the writer.
   */
  override fun toJson(writer: JsonWriter, value: JsDialogRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("input_value")
    nullableStringAdapter.toJson(writer, value.inputValue)
    writer.name("input_placeholder")
    stringAdapter.toJson(writer, value.inputPlaceholder)
    writer.name("cancel_text")
    stringAdapter.toJson(writer, value.cancelText)
    writer.name("confirm_text")
    stringAdapter.toJson(writer, value.confirmText)
    writer.endObject()
  }
}
