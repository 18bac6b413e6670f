/*
 * Reads and writes JsHttpRequest with Moshi. fromJson maps each key through options to a branch,
 * rejects explicit nulls, skips unknown keys, and clears a mask bit for each defaulted parameter
 * it reads. If all four defaulted parameters were present, it calls the constructor directly.
 * Otherwise it passes the mask to a cached reflective defaults constructor, so the missing ones
 * take their declared defaults. toJson writes all six keys.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsHttpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JsHttpRequest>() {
  /**
   * The order of names here fixes the selectName results 0 to 5 handled in fromJson, so reordering
   * names requires renumbering those branches.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("url", "header", "data", "method", "timeOut", "task_id")
  /**
   * Shared by url, method and task_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(),
    "url"
  )
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
    Types.newParameterizedType(
      Map::class.java, String::class.java,
      String::class.java
    ), emptySet(), "header"
  )
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
    Types.newParameterizedType(
      Map::class.java, String::class.java,
      Any::class.java
    ), emptySet(), "data"
  )
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.java, emptySet(),
    "timeOut"
  )

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("JsHttpRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): JsHttpRequest {
    var url: String? = null
    var header: Map<String, String>? = null
    var data: Map<String, Any>? = null
    var method: String? = null
    // Starts at 0 rather than null. When timeOut is absent its mask bit stays set, so this 0 is
    // ignored and the default 60 is used.
    var timeOut: Int? = 0
    var taskId: String? = null
    reader.beginObject()
    // Each cleared bit marks a defaulted parameter read from JSON; set bits take the constructor default.
    var specialMask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // url has no default, so no mask bit is cleared. Its absence is caught after the loop by
        // missingProperty.
        0 -> {
          url =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "url",
              "url", reader
            )
        }

        1 -> {
          header = mapOfStringStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
              "header_", "header", reader
            )
          // Bits 1 to 4 (values 2, 4, 8, 16) follow the parameter positions of header, data,
          // method and timeOut. Each is cleared only after a non-null value has been stored.
          specialMask = specialMask and 2.inv()
        }

        2 -> {
          data = mapOfStringAnyAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
              "data_",
              "data", reader
            )
          specialMask = specialMask and 4.inv()
        }

        3 -> {
          method = stringAdapter.fromJson(reader)
          if (method == null) {
            throw Util.unexpectedNull("method", "method", reader)
          }
          specialMask = specialMask and 8.inv()
        }

        4 -> {
          timeOut = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "timeOut",
            "timeOut", reader
          )
          specialMask = specialMask and 16.inv()
        }

        // task_id, like url, is required and clears no bit.
        5 -> {
          taskId = stringAdapter.fromJson(reader)
          if (taskId == null) {
            throw Util.unexpectedNull(
              "taskId",
              "task_id", reader
            )
          }
        }
      }
    }
    reader.endObject()
    // -1 with bits 1 to 4 cleared is -31, meaning all four defaulted fields were read, so the !!
    // below cannot fail. Example: a body missing method clears only 2, 4 and 16, giving -23. That
    // takes the reflective path with method null, and the default GET is used.
    if (specialMask == -31) {
      return JsHttpRequest(
        url = url ?: throw Util.missingProperty(
          "url",
          "url", reader
        ),
        header = header!!,
        data = data!!,
        method = method!!,
        timeOut = timeOut!!,
        taskId = taskId ?: throw Util.missingProperty(
          "taskId", "task_id", reader
        )
      )
    } else {
      var localConstructor: Constructor<JsHttpRequest>? = this.constructorRef
      // Looked up once and stored in the volatile constructorRef. The signature is the six
      // parameters, then the int mask, then the default-constructor marker.
      localConstructor = localConstructor ?: JsHttpRequest::class.java.getDeclaredConstructor(
        String::class.java,
        MutableMap::class.java,
        MutableMap::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
      // url is checked before taskId, so a body missing both reports url.
      return localConstructor.newInstance(
        url ?: throw Util.missingProperty(
          "url",
          "url", reader
        ),
        header,
        data,
        method,
        timeOut,
        taskId ?: throw Util.missingProperty(
          "taskId", "task_id", reader
        ),
        specialMask,
        null
      )
    }
  }

  @Volatile
  private var constructorRef: Constructor<JsHttpRequest>? = null

  /**
   * Writes all six keys in options order, including values equal to their defaults.
   */
  override fun toJson(writer: JsonWriter, value: JsHttpRequest?) {
    value ?: throw NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    )
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("header")
    mapOfStringStringAdapter.toJson(writer, value.header)
    writer.name("data")
    mapOfStringAnyAdapter.toJson(writer, value.data)
    writer.name("method")
    stringAdapter.toJson(writer, value.method)
    writer.name("timeOut")
    intAdapter.toJson(writer, value.timeOut)
    writer.name("task_id")
    stringAdapter.toJson(writer, value.taskId)
    writer.endObject()
  }
}
