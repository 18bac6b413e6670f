/*
 * Reads and writes JsBluetoothStatus as a JSON object keyed is_open and is_discovering, sharing
 * one Boolean adapter for both fields. fromJson skips unknown names, rejects JSON null for either
 * key, and tracks in mask0 whether is_discovering, the only defaulted field, was present. When it
 * was present, the primary constructor is used. When it was not, a reflective constructor taking
 * the mask is resolved once, cached in constructorRef, and left to apply the default.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsBluetoothStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsBluetoothStatus>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("is_open", "is_discovering")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isOpen")

    override fun fromJson(reader: JsonReader): JsBluetoothStatus {
        var isOpen: Boolean? = null
        var isDiscovering: Boolean? = false
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was read from the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // is_open has no default, so it takes no mask bit, and its absence is only caught
                // after the object ends.
                0 -> isOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpen",
                    "is_open", reader)
                1 -> {
                    isDiscovering = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isDiscovering", "is_discovering", reader)
                    // Bit 1 stands for the second constructor parameter, so clearing it turns -1
                    // into 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffd.toInt()) {
            if (isOpen == null) {
                throw Util.missingProperty("isOpen", "is_open", reader)
            }
            return JsBluetoothStatus(isOpen, isDiscovering!!)
        } else {
            val localConstructor: Constructor<JsBluetoothStatus> = this.constructorRef ?:
            JsBluetoothStatus::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A missing is_open fails here even on the reflective path, because the class gives it
            // no default.
            return localConstructor.newInstance(
                isOpen ?: throw Util.missingProperty("isOpen", "is_open", reader),
                isDiscovering,
                mask0,
                null
            )
        }
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race between
     * threads at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsBluetoothStatus>? = null

    override fun toJson(writer: JsonWriter, value_: JsBluetoothStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_open")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.name("is_discovering")
        booleanAdapter.toJson(writer, value_.isDiscovering)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JsBluetoothStatus").append(')') }
}
