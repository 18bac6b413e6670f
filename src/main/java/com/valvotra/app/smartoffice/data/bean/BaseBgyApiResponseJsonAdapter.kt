/*
 * Converts between BaseBgyApiResponse<T> and JSON objects with the keys errno, data and errmsg,
 * handing each value to a field adapter taken from the Moshi instance. Reading collects the values
 * into locals and records in a bit mask whether errmsg arrived. That mask picks either the plain
 * constructor or a cached reflective default-argument constructor. Writing emits the three keys in
 * a fixed order.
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

internal class BaseBgyApiResponseJsonAdapter<T : Any>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseBgyApiResponse<T>>() {
  init {
    // Moshi passes the type arguments of the requested parameterized type, so
    // BaseBgyApiResponse<Foo> arrives as a single entry, Foo.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("errno", "data", "errmsg")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errno")

  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errmsg")

  /**
   * This is looked up lazily on the first read that lacks errmsg, then reused. Concurrent first
   * reads may each look it up, and whichever one is stored is kept.
   */
  @Volatile
  private var constructorRef: Constructor<BaseBgyApiResponse<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BaseBgyApiResponse)"

  override fun fromJson(reader: JsonReader): BaseBgyApiResponse<T> {
    var errno: Int? = null
    var data: T? = null
    var errmsg: String? = null
    // All bits start set. Only bit 2, for the third constructor parameter errmsg, is ever cleared,
    // so a value of -1 at the end means errmsg was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errno = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errno", "errno", reader)
        }
        // The data field has no mask bit and its adapter accepts JSON null, so an absent data and
        // a null data both end up as null.
        1 -> data = dataAdapter.fromJson(reader)
        2 -> {
          errmsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errmsg", "errmsg", reader)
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
	// -1 AND 0xfffffffb gives 0xfffffffb, so this branch runs exactly when errmsg was read. A
	// missing errno still fails in both branches.
	return if (mask0 == 0xfffffffb.toInt()) {
		BaseBgyApiResponse<T>(errno ?: throw Util.missingProperty("errno", "errno", reader), data, errmsg as String)
	} else {
		// Kotlin's synthetic default-argument constructor takes the real parameters followed by
		// the mask and a marker. With mask bit 2 set, it uses the class's own default for errmsg.
		val localConstructor = this.constructorRef ?: (BaseBgyApiResponse::class.java.getDeclaredConstructor(Integer.TYPE, Any::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<BaseBgyApiResponse<T>>).also { this.constructorRef = it }
		localConstructor.newInstance(
			errno ?: throw Util.missingProperty("errno", "errno", reader),
			data,
			errmsg,
			mask0,
			null
		)
	}
  }

  override fun toJson(writer: JsonWriter, value: BaseBgyApiResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("errno")
    intAdapter.toJson(writer, value.errno)

    writer.name("data")
    dataAdapter.toJson(writer, value.data)

    writer.name("errmsg")
    stringAdapter.toJson(writer, value.errmsg)

    writer.endObject()
  }
}
