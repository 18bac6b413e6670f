/*
 * Converts JsInputRequest to and from JSON with Moshi, mapping confirm_text and maxlength to their
 * property names. fromJson reads the four keys into locals and clears one mask bit per key it
 * sees. With all four present it uses the normal constructor; otherwise the default-arguments
 * constructor fills in what is missing, and that constructor is looked up by reflection once and
 * cached. toJson writes all four names.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JsInputRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JsInputRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("confirm_text", "placeholder", "text", "maxlength")
    /**
     * One nullable adapter serves all three string fields. It lets JSON null through, so an
     * explicit null replaces a preset default.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "confirmText")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxLength")
    @Volatile
    private var constructorRef: Constructor<JsInputRequest>? = null

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("JsInputRequest").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): JsInputRequest {
        // Starts at 0, not null, because this boxed value is passed to the int parameter of the
        // reflective constructor even when maxlength is absent. A null there would fail, while 0
        // is ignored because the default 255 applies.
        var maxLength: Int? = 0
        reader.beginObject()
        var confirmText: String? = null
        var placeholder: String? = null
        var text: String? = null

        // Bits 0 to 3 follow parameter order: confirmText, placeholder, text, maxLength.
        var mask = -1
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    confirmText = nullableStringAdapter.fromJson(reader)
                    // 0b11111110
                    mask = mask and -2
                }
                1 -> {
                    placeholder = nullableStringAdapter.fromJson(reader)
                    // 0b11111101
                    mask = mask and -3
                }
                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // 0b11111011
                    mask = mask and -5
                }
                3 -> {
                    maxLength = intAdapter.fromJson(reader)
                    // maxLength is a non-null Int, so a JSON null is rejected.
                    if (maxLength == null) {
                        throw Util.unexpectedNull("maxLength", "maxlength", reader)
                    }
                    // 0b11110111
                    mask = mask and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 3 cleared is -16, meaning every key appeared. maxLength is then set,
        // so the !! cannot fail.
        if (mask == -16) {
            return JsInputRequest(confirmText, placeholder, text, maxLength!!)
        } else {
            val constructorRef = constructorRef ?: (JsInputRequest::class.java).getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: when only text is present, mask is -5, so bits 0, 1 and 3 stay set.
            // confirmText, placeholder and maxLength then get their defaults, while text keeps its
            // parsed value.
            return constructorRef.newInstance(confirmText, placeholder, text, maxLength, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: JsInputRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirm_text")
        nullableStringAdapter.toJson(writer, value.confirmText)
        writer.name("placeholder")
        nullableStringAdapter.toJson(writer, value.placeholder)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("maxlength")
        intAdapter.toJson(writer, value.maxLength)
        writer.endObject()
    }
}
