/*
 * Converts JsBluetoothConnectRequest to and from JSON with the keys "device_id" and "timeout". The
 * timeout key may be omitted, and then the class's declared default applies. fromJson records in a
 * bit mask whether timeout was seen. If it was, fromJson calls the constructor directly; otherwise
 * it calls Kotlin's default-arguments constructor through reflection so the default is applied.
 * That reflective constructor is looked up once and cached in constructorRef. toJson always writes
 * both keys.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class JsBluetoothConnectRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JsBluetoothConnectRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "timeout")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deviceId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "timeout")

    @Volatile
    private var constructorRef: Constructor<JsBluetoothConnectRequest>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("JsBluetoothConnectRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): JsBluetoothConnectRequest {
        var deviceId: String? = null
        // Starts at 0 rather than null so the reflective path can pass a placeholder int when the
        // key is absent.
        var timeout: Int? = 0

        // All bits set means every defaultable parameter still takes its default; bit 1 stands for
        // timeout, the second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deviceId", "device_id", reader)
                }
                1 -> {
                    timeout = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timeout", "timeout", reader)
                    // Clearing bit 1 marks timeout as supplied by the JSON.
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared. For {"device_id":"a","timeout":5} the mask
        // becomes that value, so the constructor is called directly with 5. For {"device_id":"a"}
        // the mask stays -1, so the reflective branch runs. timeout!! cannot throw here, because
        // the bit is cleared only after a non-null assignment.
        return if (mask0 == 0xfffffffd.toInt()) {
            JsBluetoothConnectRequest(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                timeout = timeout!!
            )
        } else {
            // The parameter list (String, int, int mask, DefaultConstructorMarker) matches the
            // constructor Kotlin generates for a class with default arguments.
            val localConstructor: Constructor<JsBluetoothConnectRequest> =
                this.constructorRef ?:
                JsBluetoothConnectRequest::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Because the mask's bit 1 is still set, the placeholder timeout of 0 is ignored and
            // the declared default is used; null fills the marker slot.
            localConstructor.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                timeout, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: JsBluetoothConnectRequest?) {
        if (value == null) {
            // A null value is rejected; only an adapter wrapped with nullSafe() writes JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("timeout")
        intAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }
}
