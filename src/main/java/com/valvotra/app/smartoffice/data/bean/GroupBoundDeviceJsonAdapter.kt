/*
 * Converts GroupBoundDevice to and from JSON objects with snake_case keys through Moshi. fromJson
 * matches each key by its position in the options table, reads the value with one of the shared
 * delegate adapters, then builds the object. It calls the primary constructor when isSelected was
 * present, or a cached default-argument constructor when it was not, so the class default applies.
 * toJson writes all eleven properties in a fixed order. Required keys that are null or missing
 * raise Moshi's Util exceptions.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupBoundDeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupBoundDevice>() {
    /**
     * selectName returns the index of the matched key in this list, and the when branches in
     * fromJson depend on those indexes, so reordering the list would send values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_id",
        "connect_type", "device_type", "device_sn", "group_id", "model", "name", "online_flag",
        "product_icon", "status", "isSelected")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "appId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "connectType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isOnline")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<GroupBoundDevice>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GroupBoundDevice").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupBoundDevice {
        // Each set bit marks a constructor parameter that should take its default value; only bit
        // 10 (0x400, the eleventh parameter isSelected) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        var appId: String? = null
        var connectType: String? = null
        var DeviceType: String? = null
        var sn: String? = null
        var groupId: String? = null
        var model: String? = null
        var name: String? = null
        var isOnline: Boolean? = null
        var icon: String? = null
        var status: Int? = null
        // This initial false is not what fills in a missing isSelected; when the key is absent,
        // the default comes from the class through the mask path below.
        var isSelected: Boolean? = false
        while (reader.hasNext()) {
            // An index of -1 means the key is not in options, and its value is skipped.
            when (reader.selectName(options)) {
                // Only app_id and device_type accept JSON null; the other keys throw on a null
                // value.
                0 -> appId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    connectType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("connectType", "connect_type", reader)
                }
                2 -> DeviceType = nullableStringAdapter.fromJson(reader)
                3 -> {
                    sn = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sn", "device_sn", reader)
                }
                4 -> {
                    groupId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("groupId", "group_id", reader)
                }
                5 -> {
                    model = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("model", "model", reader)
                }
                6 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name", "name", reader)
                }
                7 -> {
                    isOnline = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isOnline", "online_flag", reader)
                }
                8 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("icon", "product_icon", reader)
                }
                9 -> {
                    status = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                }
                10 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isSelected", "isSelected", reader)
                    // Starting from -1, clearing bit 10 gives 0x400.inv() (0xFFFFFBFF), which is
                    // exactly the value tested after the loop.
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means isSelected was supplied, so the primary constructor can take every value
        // directly without reflection.
        return if (mask0 == 0x400.inv())
        {
            GroupBoundDevice(
                appId = appId,
                connectType = connectType ?: throw Util.missingProperty("connectType",
                "connect_type", reader),
                deviceType = DeviceType,
                sn = sn ?: throw Util.missingProperty("sn", "device_sn", reader),
                groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
                model = model ?: throw Util.missingProperty("model", "model", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isOnline = isOnline ?: throw Util.missingProperty("isOnline", "online_flag",
                reader),
                icon = icon ?: throw Util.missingProperty("icon", "product_icon", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                isSelected = isSelected as Boolean
            )
        }
        else
        {
            // The parameter types are the eleven properties followed by an Int mask and the marker
            // type, the shape of Kotlin's synthetic default-argument constructor;
            // getDeclaredConstructor throws if the class does not declare it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: GroupBoundDevice::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Required properties are still checked before newInstance, and the trailing null
            // fills the marker slot.
            localConstructor.newInstance(appId,
                connectType ?: throw Util.missingProperty("connectType", "connect_type", reader),
                DeviceType,
                sn ?: throw Util.missingProperty("sn", "device_sn", reader),
                groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
                model ?: throw Util.missingProperty("model", "model", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                isOnline ?: throw Util.missingProperty("isOnline", "online_flag", reader),
                icon ?: throw Util.missingProperty("icon", "product_icon", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                isSelected,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupBoundDevice?) {
        // A null value cannot be written as an object here; nullable values must go through
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_id")
        nullableStringAdapter.toJson(writer, value_.appId)
        writer.name("connect_type")
        stringAdapter.toJson(writer, value_.connectType)
        writer.name("device_type")
        nullableStringAdapter.toJson(writer, value_.deviceType)
        writer.name("device_sn")
        stringAdapter.toJson(writer, value_.sn)
        writer.name("group_id")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("online_flag")
        booleanAdapter.toJson(writer, value_.isOnline)
        writer.name("product_icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
