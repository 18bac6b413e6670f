/*
 * Reads and writes JsFileUploadRequest as a JSON object of nine keys. fromJson collects each value
 * into a nullable local and records in a bit mask which defaulted properties arrived. Once the
 * object closes, it calls the primary constructor if all six defaulted properties were present.
 * Otherwise it calls the Kotlin synthetic defaults constructor, which it finds by reflection and
 * caches in constructorRef. A required key that is missing or null throws, and unknown keys are
 * skipped. toJson writes all nine keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class JsFileUploadRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsFileUploadRequest>() {
    /**
     * This order fixes the indexes that selectName returns and that the when branches match. Each
     * index also equals the constructor parameter position used for the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "task_id", "url", "name", "files", "form_data",
        "header", "show_progress", "title", "content"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "taskId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "name")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet<Annotation>(), "files"
        )

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet<Annotation>(), "formData"
        )

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet<Annotation>(), "header"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "isShowProgress")

    /**
     * Holds the cached synthetic constructor; it is volatile so a lookup done by one thread is
     * seen by others. Concurrent first calls may each resolve it, and either result is used.
     */
    @Volatile
    private var constructorRef: Constructor<JsFileUploadRequest>? = null

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("JsFileUploadRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): JsFileUploadRequest {
        var taskId: String? = null
        var url: String? = null
        var name: String? = null
        var files: List<String>? = null
        var formData: Map<String, Any>? = null
        var header: Map<String, String>? = null
        var isShowProgress: Boolean? = null
        var title: String? = null
        var content: String? = null

        // each bit cleared marks a defaulted property that was present in the JSON
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required keys, a JSON null fails here, while a missing key fails after the
                // loop at construction.
                0 -> taskId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("taskId", "task_id", reader)

                1 -> url =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)

                2 -> {
                    // A JSON null is kept as null rather than replaced by the default "file",
                    // because clearing bit 2 tells the constructor not to apply the default.
                    name = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -0x5
                }

                3 -> files = listOfStringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("files", "files", reader)

                4 -> {
                    formData = mapOfStringAnyAdapter.fromJson(reader)
                        ?: throw unexpectedNull("formData", "form_data", reader)
                    // A null form_data throws even though the property has a default; only an
                    // absent key gets the empty map.
                    _mask0 = _mask0 and -0x11
                }

                5 -> {
                    header = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("header_", "header", reader)
                    _mask0 = _mask0 and -0x21
                }

                6 -> {
                    isShowProgress = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and -0x41
                }

                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -0x81
                }

                8 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -0x101
                }

                -1 -> {
                    // Unknown keys are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x1f5 is -1 with bits 2, 4, 5, 6, 7 and 8 cleared (4+16+32+64+128+256 = 500 = 0x1f4),
        // so it can only be reached when all six of those branches ran.
        if (_mask0 == -0x1f5) {
            // every defaulted property was present, so the primary constructor can be used
            return JsFileUploadRequest(
                taskId = taskId ?: throw missingProperty("taskId", "task_id", reader),
                url = url ?: throw missingProperty("url", "url", reader),
                name = name,
                files = files ?: throw missingProperty("files", "files", reader),
                formData = formData as Map<String, Any>,
                header = header as Map<String, String>,
                isShowProgress = isShowProgress,
                title = title,
                content = content
            )
        } else {
            // the synthetic defaults constructor fills in the properties missing from the JSON
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the synthetic constructor: the nine properties, then
                // an int mask and the DefaultConstructorMarker. Any change to the data class
                // fields needs matching changes here.
                localConstructor = JsFileUploadRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, MutableMap::class.java, MutableMap::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // The constructor is stored only after a successful lookup, so a failing
                // getDeclaredConstructor is retried on the next call.
                this.constructorRef = localConstructor
            }

            // Each set bit in _mask0 makes the constructor use that parameter's default. For
            // example, JSON with task_id, url, files and title leaves the mask at -0x81, with only
            // bit 7 cleared. Name, formData, header, isShowProgress and content then get their
            // defaults, while title keeps its value. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                taskId ?: throw missingProperty("taskId", "task_id", reader),
                url ?: throw missingProperty("url", "url", reader),
                name,
                files ?: throw missingProperty("files", "files", reader),
                formData,
                header,
                isShowProgress,
                title,
                content,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsFileUploadRequest?) {
        if (value_ == null) {
            // A null top-level value is rejected here; nullable values must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("task_id")
        stringAdapter.toJson(writer, value_.taskId)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("name")
        // A null name, isShowProgress, title or content is passed to the writer as null. Whether
        // the key is then emitted depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("files")
        listOfStringAdapter.toJson(writer, value_.files)
        writer.name("form_data")
        mapOfStringAnyAdapter.toJson(writer, value_.formData)
        writer.name("header")
        mapOfStringStringAdapter.toJson(writer, value_.header)
        writer.name("show_progress")
        nullableBooleanAdapter.toJson(writer, value_.isShowProgress)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
