/*
 * Converts JsBeaconRequest to and from JSON with keys uuids and interval, where uuids is required
 * and interval may be left out. While reading, a bit mask records which defaulted parameters
 * appeared. If all of them appeared, the ordinary constructor is called. Otherwise the class's
 * defaults constructor is found by reflection and cached in constructorRef, and the mask tells it
 * to supply interval's default. Writing always emits both keys.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsBeaconRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsBeaconRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuids", "interval")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "uuids")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "interval")

    /**
     * Set after the first reflective lookup and reused afterwards. Being volatile, a value stored
     * by one thread is visible to others; a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsBeaconRequest>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("JsBeaconRequest").append(')') }

    override fun fromJson(reader: JsonReader): JsBeaconRequest {
        var uuids: List<String>? = null
        // Starts at 0 rather than null so that a non-null Int is always passed to the reflective
        // constructor. When the mask bit for interval is still set, that constructor ignores this
        // value and uses its own default.
        var interval: Int? = 0
        // All bits set means every defaulted parameter is still missing. Bit 1 (value 2) stands
        // for interval, the second parameter; bit 0 is never cleared because uuids has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuids =
                            listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuids",
                                    "uuids", reader)
                }
                1 -> {
                    interval =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval",
                                    "interval", reader)
                    // Clear the bit to indicate it's been set.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"uuids":["a"],"interval":500} clears bit 1, taking mask0 from -1 to -3
        // (0xfffffffd), so the direct path runs. {"uuids":["a"]} leaves mask0 at -1 and takes the
        // reflective path, which gives interval 0.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return JsBeaconRequest(
                    uuids = uuids ?: throw Util.missingProperty("uuids", "uuids", reader),
                    interval = interval!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    JsBeaconRequest::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: the list, the interval, the mask, then a
            // null marker. Because uuids is checked for absence on both paths, a missing uuids
            // fails either way.
            return localConstructor.newInstance(
                    uuids ?: throw Util.missingProperty("uuids", "uuids", reader),
                    interval,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsBeaconRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuids")
        listOfStringAdapter.toJson(writer, value_.uuids)
        writer.name("interval")
        intAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }
}
