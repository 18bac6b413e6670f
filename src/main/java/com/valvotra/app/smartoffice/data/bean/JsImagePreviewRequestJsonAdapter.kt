/*
 * Converts JsImagePreviewRequest to and from JSON with Moshi, reading the keys current and urls
 * and skipping any other key. fromJson records in a bit mask whether the defaulted parameter
 * current appeared. If it did, it builds the object directly; otherwise it calls the constructor
 * Kotlin generates for default arguments, which is found by reflection once and then cached.
 * toJson always writes both names.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsImagePreviewRequest 图片预览
 */
internal class JsImagePreviewRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JsImagePreviewRequest>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 is current and 1 is urls.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current", "urls")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "current")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "urls")

    /**
     * Cached reflective constructor; it is volatile so a lookup made on one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsImagePreviewRequest>? = null
    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("JsImagePreviewRequest").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): JsImagePreviewRequest {
        var current: Int? = null
        var urls: List<String>? = null
        // All bits set means every defaulted parameter is still missing. Bit 0 belongs to current
        // and is cleared once that key is read, even when its value is null, so an explicit null
        // is kept instead of the default 0.
        var mask = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    current = nullableIntAdapter.fromJson(reader)
                    // 0b11111110
                    mask = mask and -2
                }
                1 -> {
                    urls = listOfStringAdapter.fromJson(reader)
                    // urls is non-null in the data class, so a JSON null fails here rather than
                    // later at construction.
                    if (urls == null) {
                        throw Util.unexpectedNull("urls", "urls", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are consumed along with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means only bit 0 was cleared, so current was supplied and the normal constructor
        // runs; urls may still be absent, hence the check.
        if (mask == -2) {
            if (urls == null) {
                throw Util.missingProperty("urls", "urls", reader)
            }
            return JsImagePreviewRequest(current, urls)
        }

        // The synthetic constructor takes the declared parameters, then an int mask and a marker.
        // Set bits tell it to apply the default, so when current is absent the mask stays -1 and
        // current becomes 0.
        val localConstructor: Constructor<JsImagePreviewRequest> = constructorRef
            ?: JsImagePreviewRequest::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return localConstructor.newInstance(
            current,
            urls ?: throw Util.missingProperty("urls", "urls", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: JsImagePreviewRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        nullableIntAdapter.toJson(writer, value.current)
        writer.name("urls")
        listOfStringAdapter.toJson(writer, value.urls)
        writer.endObject()
    }
}
