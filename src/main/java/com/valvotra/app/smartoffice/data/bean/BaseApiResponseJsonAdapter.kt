/*
 * Reads and writes BaseApiResponse<T> as JSON, handing the data field to an adapter resolved for
 * the single concrete type argument. While reading, fromJson records in a bit mask which defaulted
 * parameters appeared. If msg was present it calls the primary constructor. Otherwise it invokes
 * the Kotlin defaults constructor through reflection, so msg gets its declared default. That
 * constructor is looked up once and then cached.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseApiResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<BaseApiResponse<T>>() {

    init {
        // types[0] supplies the data adapter, so exactly one type argument is required.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "msg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "code")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
        moshi.adapter<T?>(types[0], emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "msg")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Concurrent first
     * calls may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<BaseApiResponse<T>>? = null

    override fun toString(): String = StringBuilder(37)
        .append("GeneratedJsonAdapter(").append("BaseApiResponse").append(')').toString()

    override fun fromJson(reader: JsonReader): BaseApiResponse<T> {
        var code: Int? = null
        var data: T? = null
        var msg: String? = null
        // Every bit starts set, and a set bit tells the defaults constructor to use the default
        // for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    }
                1 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                    }
                2 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                    // Clearing bit 2, which stands for the third parameter msg, records that the
                    // JSON supplied it.
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // The target is -1 with bit 2 cleared, which is -5, so it matches only when msg was read.
        // For example, {"code":0} leaves mask0 at -1 and takes the reflective path.
        if (mask0 == (0.inv() xor (1 shl 2))) {
            // All parameters with defaults are set, invoke the constructor directly
			@Suppress("UNCHECKED_CAST")
            return BaseApiResponse<T>(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                    data = data,
                    msg = msg as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BaseApiResponse<T>> =
				this.constructorRef	?: (BaseApiResponse::class.java.getDeclaredConstructor(Int::class.java,
					Any::class.java, String::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<BaseApiResponse<T>>).also { this.constructorRef = it }
            // The arguments follow the defaults constructor's signature: the three properties,
            // then the mask, then null for the marker. msg may be null here, but it is ignored
            // because its mask bit is set.
            return localConstructor.newInstance(
					code ?: throw Util.missingProperty("code", "code", reader),
					data,
					msg,
					mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BaseApiResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
