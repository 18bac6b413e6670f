/*
 * Maps JsBluetoothWriteCharacteristicsRequest to and from JSON with the keys device_id,
 * service_id, characteristic_id and value, all handled by one String adapter. fromJson walks the
 * object once, stores each recognised value, skips any other name, and throws on an explicit JSON
 * null. Only value has a default, so only its presence is tracked in mask0, while the three id
 * fields are checked for absence after the object closes. The result is built through the primary
 * constructor when value was read, or otherwise through a reflective constructor taking the mask,
 * which is cached in constructorRef. toJson always writes all four keys.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JsBluetoothWriteCharacteristicsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsBluetoothWriteCharacteristicsRequest>() {

    /**
     * Option indexes 0 to 3 match the when branches in fromJson, so reordering these names changes
     * which variable each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "device_id","service_id","characteristic_id","value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceId")

    override fun fromJson(reader: JsonReader): JsBluetoothWriteCharacteristicsRequest {
        var deviceId: String? = null
        var serviceId: String? = null
        var characteristicId: String? = null
        var value_: String? = null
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
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "device_id", reader)
                }
                1 -> {
                    serviceId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("serviceId", "service_id", reader)
                }
                2 -> {
                    characteristicId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("characteristicId", "characteristic_id", reader)
                }
                3 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                    // value is the fourth parameter, so bit 3 is cleared: -1 and 0xfffffff7 leaves
                    // 0xfffffff7.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Missing id keys are reported in declaration order, so if both device_id and service_id
        // are absent the error names device_id.
        if (mask0 == 0xfffffff7.toInt()) {
            if (deviceId == null) {
                throw Util.missingProperty("deviceId", "device_id", reader)
            }
            if (serviceId == null) {
                throw Util.missingProperty("serviceId", "service_id", reader)
            }
            if (characteristicId == null) {
                throw Util.missingProperty("characteristicId", "characteristic_id", reader)
            }
            // The cast to String holds because mask0 equals 0xfffffff7 only after the value branch
            // has assigned a non-null string.
            return JsBluetoothWriteCharacteristicsRequest(
                deviceId = deviceId,
                serviceId = serviceId,
                characteristicId = characteristicId,
                value = value_ as String
            )
        } else {
            // The extra Int parameter carries mask0, and the marker type sets this constructor
            // apart from the primary one; null is passed for it.
            val localConstructor: Constructor<JsBluetoothWriteCharacteristicsRequest> =
                this.constructorRef ?: JsBluetoothWriteCharacteristicsRequest::class.java.
                    getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // value_ may still be null here, but with bit 3 still set the constructor ignores it
            // and uses the empty-string default. A missing id throws before construction.
            return localConstructor.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                serviceId ?: throw Util.missingProperty("serviceId", "service_id", reader),
                characteristicId ?:
                    throw Util.missingProperty("characteristicId", "characteristic_id", reader),
                value_,
                mask0,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<JsBluetoothWriteCharacteristicsRequest>? = null

    override fun toJson(writer: JsonWriter, value_: JsBluetoothWriteCharacteristicsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("service_id")
        stringAdapter.toJson(writer, value_.serviceId)
        writer.name("characteristic_id")
        stringAdapter.toJson(writer, value_.characteristicId)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("JsBluetoothWriteCharacteristicsRequest").append(')') }
}
