/*
 * Converts JsLocationGetRequest to and from a JSON object with one boolean key, cache. fromJson
 * clears bit 0 of a mask when the key is present and then calls the public constructor. When the
 * key is absent, the mask stays -1 and the synthetic defaults constructor supplies the default;
 * that constructor is found by reflection once and cached.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsLocationGetRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsLocationGetRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("cache")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "cache")


    @Volatile
    private var constructorRef: Constructor<JsLocationGetRequest>? = null

    override fun fromJson(reader: JsonReader): JsLocationGetRequest {
        var cache: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for cache fails here instead of falling back to the default.
                    cache = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cache", "cache", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, so this holds exactly when cache was read; an
        // empty object {} leaves mask0 at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return JsLocationGetRequest(
                cache = cache as Boolean
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<JsLocationGetRequest> = this.constructorRef ?:
        JsLocationGetRequest::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // With bit 0 set, the false passed for cache is ignored and the constructor's own default,
        // also false, applies.
        return localConstructor.newInstance(
            cache,
            mask0,/* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter,
                        value_: JsLocationGetRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cache")
        booleanAdapter.toJson(writer, value_.cache)
        writer.endObject()
    }

    /**
     * 42 is the result's exact length: 21 for the prefix, 20 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("JsLocationGetRequest").append(')')
    }
}
