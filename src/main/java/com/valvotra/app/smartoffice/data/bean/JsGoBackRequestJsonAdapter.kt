/*
 * Converts JsGoBackRequest to and from JSON with Moshi, reading only the redirect_url key and
 * skipping all others. fromJson records in a bit mask whether redirect_url appeared. If it did,
 * the public constructor is called. Otherwise a defaults constructor is found by reflection,
 * cached in constructorRef, and used instead.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsGoBackRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JsGoBackRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("redirect_url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "url"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("JsGoBackRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): JsGoBackRequest {
        // Each cleared bit marks a parameter read from JSON; set bits take the constructor default.
        var specialMask = -1
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2. An explicit JSON null still clears it, so
                    // {"redirect_url":null} yields url null, while a missing key keeps the bit set
                    // and yields the default empty string.
                    specialMask = 1.inv() and specialMask
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        if (specialMask == -2) {
            return JsGoBackRequest(url)
        } else {
            // The lookup result is cached after the first call. This constructor takes the url,
            // the mask and a marker, and applies the default to every parameter whose mask bit is
            // still set.
            var localConstructor: Constructor<JsGoBackRequest>? = this.constructorRef
            localConstructor = localConstructor
                ?: JsGoBackRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef  = it
                }

            return localConstructor.newInstance(url, specialMask, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<JsGoBackRequest>? = null

    override fun toJson(writer: JsonWriter, value: JsGoBackRequest?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // redirect_url is written for every value, including a null url, through the nullable
        // string adapter.
        writer.name("redirect_url")
        this.nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
