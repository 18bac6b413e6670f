/*
 * Converts GroupInviteQrCodeInfo to and from JSON with Moshi for the keys create_time,
 * expire_time, qr_code and valid_day. fromJson scans the object once, storing each matched value
 * in a nullable local and skipping unknown keys. After endObject it builds the instance, throwing
 * if any of the four was absent. toJson always emits all four keys in the same order. Both
 * directions share the options table and the String and Int adapters created in the constructor.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupInviteQrCodeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupInviteQrCodeInfo>() {
    /**
     * selectName returns the index in this list, so create_time is 0 and valid_day is 3, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("create_time", "expire_time",
        "qr_code", "valid_day")
    /**
     * Three of the four properties are strings, so this one adapter reads and writes createTime,
     * expireTime and qrCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "createTime")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "validDay")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GroupInviteQrCodeInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupInviteQrCodeInfo {
        var createTime: String? = null
        var expireTime: String? = null
        var qrCode: String? = null
        var validDay: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    createTime = this.stringAdapter.fromJson(reader)
                    // A present but null create_time fails here with unexpectedNull, not later
                    // with missingProperty.
                    if (createTime == null) {
                        throw Util.unexpectedNull("createTime", "create_time", reader)
                    }
                }
                1 -> {
                    expireTime = this.stringAdapter.fromJson(reader)
                    if (expireTime == null) {
                        throw Util.unexpectedNull("expireTime", "expire_time", reader)
                    }
                }
                2 -> {
                    qrCode = this.stringAdapter.fromJson(reader)
                    if (qrCode == null) {
                        throw Util.unexpectedNull("qrCode", "qr_code", reader)
                    }
                }
                3 -> {
                    // valid_day goes through the Int adapter, so a value that is not an integer
                    // fails inside fromJson before this null check.
                    validDay = this.intAdapter.fromJson(reader)
                    if (validDay == null) {
                        throw Util.unexpectedNull("validDay", "valid_day", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its whole value are consumed so the next hasNext sees
                    // the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis turns a key that was never seen into missingProperty; for example, an object
        // with only qr_code fails on createTime first, since the arguments are evaluated in order.
        return GroupInviteQrCodeInfo(
            createTime = createTime ?: throw Util.missingProperty("createTime", "create_time", reader),
            expireTime = expireTime ?: throw Util.missingProperty("expireTime", "expire_time", reader),
            qrCode = qrCode ?: throw Util.missingProperty("qrCode", "qr_code", reader),
            validDay = validDay ?: throw Util.missingProperty("validDay", "valid_day", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupInviteQrCodeInfo?) {
        // Writing requires a non-null value; nullSafe() gives a wrapper that writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever order they were read in.
        writer.beginObject()
        writer.name("create_time")
        this.stringAdapter.toJson(writer, value_.createTime)
        writer.name("expire_time")
        this.stringAdapter.toJson(writer, value_.expireTime)
        writer.name("qr_code")
        this.stringAdapter.toJson(writer, value_.qrCode)
        writer.name("valid_day")
        this.intAdapter.toJson(writer, value_.validDay)
        writer.endObject()
    }
}
