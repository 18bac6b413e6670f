/*
 * Converts UploadFileInfo to and from a flat JSON object whose keys follow the options list, three
 * of them in snake case. fromJson stores each recognised key in a nullable local and skips unknown
 * keys. It checks required fields only after the whole object has been consumed. toJson writes
 * every property in one fixed order. Five value adapters are obtained from Moshi once, in the
 * constructor, and fields of the same type share them.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadFileInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadFileInfo>() {
    /**
     * Each name's position is the index selectName returns in fromJson, so inserting or reordering
     * names means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "checksum", "compressed", "id", "name", "size", "url", "status", "type",
        "unique_name", "storage_path", "public_flag"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "checksum")
    /**
     * Requested with the boxed Boolean type so a JSON null can come back as null; compressed and
     * publicFlag both use it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "compressed")
    /**
     * Requested with the primitive long type, unlike the boxed type used for the nullable status
     * field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "size")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uniqueName")

    override fun fromJson(reader: JsonReader): UploadFileInfo {
        // All locals start null, so after the loop null means the key was absent or, for nullable
        // fields, explicitly null.
        var checksum: String? = null
        var compressed: Boolean? = null
        var id: String? = null
        var name: String? = null
        var size: Long? = null
        var url: String? = null
        var status: Int? = null
        var type: String? = null
        var uniqueName: String? = null
        var storagePath: String? = null
        var publicFlag: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject an explicit JSON null here via unexpectedNull, which
                // names both the property and the JSON key; the nullable branches simply store
                // null.
                0 -> checksum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checksum", "checksum", reader)
                1 -> compressed = nullableBooleanAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A repeated key overwrites the earlier value: {"size":1,"size":2} yields size 2.
                4 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                5 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                6 -> status = nullableIntAdapter.fromJson(reader)
                7 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                8 -> uniqueName = nullableStringAdapter.fromJson(reader)
                9 -> storagePath = nullableStringAdapter.fromJson(reader)
                10 -> publicFlag = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key such as "owner" is dropped together with its whole value,
                    // nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key that never appeared fails here with missingProperty; the five nullable
        // fields stay null instead.
        return UploadFileInfo(
            checksum = checksum ?: throw Util.missingProperty("checksum", "checksum", reader),
            compressed = compressed,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            status = status,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            uniqueName = uniqueName,
            storagePath = storagePath,
            publicFlag = publicFlag
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadFileInfo?) {
        // A null object is refused rather than written as JSON null; wrapping this adapter with
        // nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checksum")
        stringAdapter.toJson(writer, value_.checksum)
        writer.name("compressed")
        // A null here goes to the writer as a JSON null, and whether the key itself appears in the
        // output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.compressed)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("unique_name")
        nullableStringAdapter.toJson(writer, value_.uniqueName)
        writer.name("storage_path")
        nullableStringAdapter.toJson(writer, value_.storagePath)
        writer.name("public_flag")
        nullableBooleanAdapter.toJson(writer, value_.publicFlag)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${("UploadFileInfo")})"
    }


}
