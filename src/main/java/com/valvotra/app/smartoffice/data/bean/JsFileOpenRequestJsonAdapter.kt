/*
 * Reads and writes JsFileOpenRequest as JSON with a required file_paths string array and an
 * optional action key. fromJson keeps a bit mask of whether action appeared. A missing action must
 * take the constructor default, but a present one, even null, is passed through as read. toJson
 * always writes both keys, and writes a null action as null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsFileOpenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsFileOpenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file_paths", "action")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "paths")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  @Volatile
  private var constructorRef: Constructor<JsFileOpenRequest>? = null

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("JsFileOpenRequest").append(')') }

  override fun fromJson(reader: JsonReader): JsFileOpenRequest {
    reader.beginObject()
    var paths: List<String>? = null
    var action: String? = null
    // Every bit starts set, which means each defaulted parameter is still absent. Bit 1 stands for
    // action and is cleared once that key is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> paths = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paths",
            "file_paths", reader)

        1 -> {
          action = nullableStringAdapter.fromJson(reader)
          // $mask 0xfffffffd
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only when action was present, so the plain constructor can take
    // every value as read. For example, {"file_paths":["a"],"action":null} gives action null.
    return if (mask0 == 0xfffffffd.toInt()) {
      JsFileOpenRequest(
        paths = paths ?: throw Util.missingProperty("paths", "file_paths", reader),
        action = action
      )
    } else {
      // Otherwise, Kotlin's defaults constructor is found by reflection and cached in
      // constructorRef. It is given the mask so that it fills action with an empty string; for
      // example, {"file_paths":["a"]} yields action "". Two threads may both look it up, and
      // either will find an equivalent constructor.
      val localConstructor: Constructor<JsFileOpenRequest> = this.constructorRef ?:
          JsFileOpenRequest::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          paths ?: throw Util.missingProperty("paths", "file_paths", reader),
          action,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsFileOpenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file_paths")
    listOfStringAdapter.toJson(writer, value_.paths)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
