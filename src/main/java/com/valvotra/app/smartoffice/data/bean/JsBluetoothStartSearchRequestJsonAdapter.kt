/*
 * Converts JsBluetoothStartSearchRequest to and from a JSON object with a single "interval" key,
 * using Moshi's streaming reader and writer. fromJson scans the object's names, passes the value
 * to the Int adapter, and records in a bitmask whether the key appeared. That mask then decides
 * between the plain constructor and a reflective constructor that takes the mask. The reflective
 * constructor is looked up once and cached in constructorRef.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsBluetoothStartSearchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsBluetoothStartSearchRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("interval")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "interval")

    override fun fromJson(reader: JsonReader): JsBluetoothStartSearchRequest {
        var interval: Int? = 0
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was read from the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    interval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval",
                        "interval", reader)
                    // Clears bit 0, which stands for the first constructor parameter, to record
                    // that interval came from the JSON so its default is not applied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals this only when interval was read (-1 becomes 0xfffffffe). Otherwise the
        // mask-taking constructor sees bit 0 still set and lets the class's declared default
        // supply interval.
        if (mask0 == 0xfffffffe.toInt()) {
            return JsBluetoothStartSearchRequest(interval = interval!!)
        } else {
            val localConstructor: Constructor<JsBluetoothStartSearchRequest> = this.constructorRef ?:
            JsBluetoothStartSearchRequest::class.java.getDeclaredConstructor(Int::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(interval, mask0, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<JsBluetoothStartSearchRequest>? = null

    override fun toJson(writer: JsonWriter, value_: JsBluetoothStartSearchRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interval")
        intAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("JsBluetoothStartSearchRequest").append(')') }
}
