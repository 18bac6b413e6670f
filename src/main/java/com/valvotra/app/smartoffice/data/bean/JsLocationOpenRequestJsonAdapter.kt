/*
 * Converts JsLocationOpenRequest to and from JSON objects keyed latitude, longitude, name, address
 * and scale. While it reads, it records in a bit mask which of the three defaulted parameters
 * actually appeared. If all three appeared, it calls the ordinary constructor. Otherwise it passes
 * the mask to the Kotlin synthetic defaults constructor, which fills the gaps with "", "" and 16.
 * Latitude and longitude have no default, so an absent key is an error on either path.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class JsLocationOpenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsLocationOpenRequest>() {
    /**
     * The index that selectName returns follows this order, so the when branches 0 to 4 depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "name",
            "address", "scale")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "latitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "scale")

    /**
     * The constructor is looked up once and then reused. Concurrent readers may each do the
     * lookup, but they all store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<JsLocationOpenRequest>? = null

    override fun fromJson(reader: JsonReader): JsLocationOpenRequest {
        var latitude: Float? = null
        var longitude: Float? = null
        var name: String? = null
        var address: String? = null
        // This 0 is only a placeholder for a primitive slot. When scale is absent, its mask bit
        // stays set and the constructor uses 16 instead.
        var scale: Int? = 0
        // Bits 2, 3 and 4 match the parameter positions of name, address and scale. A set bit
        // means "use the default". The mask starts at -1, so all defaults apply, and each key that
        // is read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "latitude", reader)
                1 -> longitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "longitude", reader)
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    scale = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale",
                            reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 4, 8 and 16 cleared gives 0xffffffe3. For example, JSON with name and scale
        // but no address leaves bit 8 set, giving 0xffffffeb, so control takes the else branch.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return JsLocationOpenRequest(
                    latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                    longitude = longitude ?: throw Util.missingProperty("longitude", "longitude",
                            reader),
                    name = name as String,
                    address = address as String,
                    scale = scale as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<JsLocationOpenRequest> =
                    this.constructorRef ?:
                    JsLocationOpenRequest::class.java.getDeclaredConstructor(Float::class.java,
                    Float::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor parameter list is the five fields, then the int mask, then the
                // marker, matching the arguments passed below.
                this.constructorRef = it }
            // Null name or address values are passed as they are. For each one, the mask bit still
            // set makes the constructor substitute the default, so no null reaches the object.
            return localConstructor.newInstance(
                    latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                    longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                    name,
                    address,
                    scale,
                    mask0,
                    /*DefaultConstructorMarker*/null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: JsLocationOpenRequest?) {
        // The adapter never writes a JSON null for the object itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        floatAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        floatAdapter.toJson(writer, value_.longitude)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("scale")
        intAdapter.toJson(writer, value_.scale)
        writer.endObject()
    }

    /**
     * The capacity is exact: 21 for the prefix, 21 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("JsLocationOpenRequest").append(')')
    }
}
