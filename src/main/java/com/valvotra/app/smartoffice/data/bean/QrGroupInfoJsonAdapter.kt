/*
 * Maps JSON objects to QrGroupInfo and back with Moshi. fromJson reads the object in a single
 * pass: it matches each key to an index in options and keeps the value in a local nullable slot,
 * then builds QrGroupInfo after endObject. toJson writes the four keys in a fixed order. The three
 * delegate adapters are looked up from Moshi once, at construction, and both directions use them.
 */
package com.valvotra.app.smartoffice.data.bean

import java.io.IOException
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrGroupInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QrGroupInfo>() {
    /**
     * The order of these names sets the indices that selectName returns, so the when branches 0 to
     * 3 in fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active_flag",
        "admin_avatar",
        "admin_name",
        "member_name",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "activeFlag")

    /**
     * Used for both admin_avatar and member_name, so either key may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "adminAvatar")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "adminName")

    override fun toString(): String {
        return "GeneratedJsonAdapter(QrGroupInfo)"
    }

    override fun fromJson(reader: JsonReader): QrGroupInfo {
        var _reader_activeFlag1: Boolean? = null
        var _reader_adminAvatar2: String? = null
        var _reader_adminName3: String? = null
        var _reader_memberName4: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the last value wins. An explicit null for active_flag
                // fails here, before construction.
                0 -> _reader_activeFlag1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "activeFlag", "active_flag", reader)
                1 -> _reader_adminAvatar2 = nullableStringAdapter.fromJson(reader)
                2 -> _reader_adminName3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "adminName", "admin_name", reader)
                3 -> _reader_memberName4 = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name moves the reader to the next key, so
                    // an unknown key with a nested object or array is consumed whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read. For example,
        // {"admin_name":"A"} fails for the missing active_flag, while an absent avatar or member
        // name becomes null.
        return QrGroupInfo(
            activeFlag = _reader_activeFlag1 ?: throw Util.missingProperty("activeFlag", "active_flag", reader),
            adminName = _reader_adminName3 ?: throw Util.missingProperty("adminName", "admin_name", reader),
            adminAvatar = _reader_adminAvatar2,
            memberName = _reader_memberName4,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: QrGroupInfo?) {
        // Null input is rejected because this adapter always writes an object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active_flag")
        booleanAdapter.toJson(writer, value_.activeFlag)
        writer.name("admin_avatar")
        nullableStringAdapter.toJson(writer, value_.adminAvatar)
        writer.name("admin_name")
        stringAdapter.toJson(writer, value_.adminName)
        writer.name("member_name")
        nullableStringAdapter.toJson(writer, value_.memberName)
        writer.endObject()
    }
}
