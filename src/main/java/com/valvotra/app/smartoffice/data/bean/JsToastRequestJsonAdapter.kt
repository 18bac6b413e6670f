/*
 * Converts JsToastRequest to and from a JSON object with the keys text, type and duration, handing
 * each value to an adapter taken from the given Moshi instance. Reading records in a bit mask
 * which keys appeared. When all three keys are present it calls the constructor directly;
 * otherwise it calls Kotlin's default-argument constructor, found once by reflection and then
 * cached. Writing emits all three keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsToastRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsToastRequest>() {
    /**
     * The position of each name here is the number selectName returns, so this order must match
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "type", "duration")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "duration")

    @Volatile
    private var constructorRef: Constructor<JsToastRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsToastRequest)"

    override fun fromJson(reader: JsonReader): JsToastRequest {
        // The 0 is only a placeholder: when duration is absent its bit stays set, and the
        // default-argument constructor uses its own default instead.
        var duration: Int? = 0
        reader.beginObject()
        var text: String? = null
        var type: String? = null
        // A cleared bit marks a property read from JSON; the others take the constructor defaults
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    duration = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all three bits leaves -1 & ~7 = -8, which happens only when text, type and
        // duration were all read; if only type was read the mask is -3.
        if (mask == -8) {
            return JsToastRequest(
                text = text,
                type = type as String,
                duration = duration as Int
            )
        }
        // The reflective lookup runs only while the cache is empty; threads racing here find the
        // same constructor, so a second write stores the same value.
        val localConstructor: Constructor<JsToastRequest> = this.constructorRef
            ?: JsToastRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(text, type, duration, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: JsToastRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
