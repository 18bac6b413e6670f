/*
 * Converts between BaseJsResult<T> and JSON objects with the keys code, msg and data, using one
 * field adapter per key from Moshi. Each key that is read clears its own bit in a mask. If all
 * three keys arrived, the primary constructor is called. Otherwise a cached reflective
 * default-argument constructor fills in the missing fields from BaseJsResult's defaults. Writing
 * always emits all three keys.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import java.lang.reflect.Type
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BaseJsResultJsonAdapter<T : Any>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseJsResult<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msg")

  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<BaseJsResult<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BaseJsResult)"

  override fun fromJson(reader: JsonReader): BaseJsResult<T> {
    // These starting values are only placeholders. A missing field keeps its mask bit set, so the
    // constructor default is used in its place.
    var code: Int? = 0
    var msg: String? = null
    var data: T? = null
    // Bits 0, 1 and 2 stand for code, msg and data, following the constructor's parameter order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
		  // Unknown name, skip it.
		  reader.skipName()
		  reader.skipValue()
		}
      }
    }
    reader.endObject()
	// Clearing bits 0 to 2 from -1 gives 0xfffffff8. For example, {"code":5} leaves 0xfffffffe,
	// with bits 1 and 2 still set, so msg and data take their defaults and code is 5.
	return if (mask0 == 0xfffffff8.toInt()) {
		BaseJsResult<T>(code as Int, msg as String, data)
	} else {
		// The parameter list is the erased constructor's parameters plus the mask and the marker.
		// It is looked up once and then kept in the volatile field.
		val localConstructor = this.constructorRef ?: (BaseJsResult::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java, Any::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<BaseJsResult<T>>).also { this.constructorRef = it }
		localConstructor.newInstance(code, msg, data, mask0, null)
	}
  }

  override fun toJson(writer: JsonWriter, value: BaseJsResult<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)

    writer.name("msg")
    stringAdapter.toJson(writer, value.msg)

    writer.name("data")
    dataAdapter.toJson(writer, value.data)

    writer.endObject()
  }
}
