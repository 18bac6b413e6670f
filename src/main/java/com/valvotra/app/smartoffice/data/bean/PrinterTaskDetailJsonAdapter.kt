/*
 * Converts PrinterTaskDetail to and from a JSON object with Moshi. fromJson reads the five known
 * keys into nullable locals and skips any others. It then builds the object through the primary
 * constructor, or, when isPdf was absent, through Kotlin's synthetic defaults constructor found by
 * reflection, so the class default applies. toJson always writes every field in a fixed order. The
 * fileList elements go through a Moshi list adapter for PrinterPrintFile.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * 打印任务详情
 */
class PrinterTaskDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterTaskDetail>() {

    /**
     * Name indices here match the when branches in fromJson, 0 for taskStatus through 4 for
     * taskCode, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "taskStatus",
            "isPdf",
            "fileList",
            "ranking",
            "taskCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "taskStatus")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isPdf")

    private val listOfPrinterPrintFileAdapter:
            JsonAdapter<MutableList<PrinterPrintFile>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, PrinterPrintFile::class.java), emptySet(), "fileList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "ranking")

    /**
     * Caches the reflectively found defaults constructor. Volatile makes a value set on one thread
     * visible to others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PrinterTaskDetail>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("PrinterTaskDetail").append(')') }

    override fun fromJson(reader: JsonReader): PrinterTaskDetail {
        var taskStatus: String? = null
        var isPdf: Boolean? = false
        var fileList: MutableList<PrinterPrintFile>? = null
        var ranking: Int? = null
        var taskCode: String? = null
        // Bit 1 is cleared once isPdf has been read; otherwise the class default is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> taskStatus  = nullableStringAdapter.fromJson(reader)
                1 -> {
                    isPdf = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPdf",
                            "isPdf", reader)
                    // Example: -1 and 2.inv() gives -3, which equals 2.inv(), so the check after
                    // the loop sees that isPdf was supplied.
                    mask0 = mask0 and 2.inv()
                }
                // A fileList or ranking that is present but null fails here with unexpectedNull.
                // One that is absent fails later with missingProperty.
                2 -> fileList = listOfPrinterPrintFileAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fileList", "fileList", reader)
                3 -> ranking = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranking",
                        "ranking", reader)
                4 -> taskCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All bits set except bit 1 means every defaulted parameter was read, so the plain
        // constructor is used and no reflection is needed.
        if (mask0 == 2.inv()) {
            return PrinterTaskDetail(
                    taskStatus = taskStatus,
                    isPdf = isPdf as Boolean,
                    fileList = fileList ?: throw Util.missingProperty("fileList", "fileList", reader),
                    ranking = ranking ?: throw Util.missingProperty("ranking", "ranking", reader),
                    taskCode = taskCode)
        } else {
            // The parameter types mirror Kotlin's synthetic constructor: the five properties, an
            // Int mask and the marker. Changing PrinterTaskDetail's constructor means changing
            // this signature too.
            val localConstructor: Constructor<PrinterTaskDetail> = this.constructorRef ?:
                    PrinterTaskDetail::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The false held in isPdf is ignored here because its mask bit is still set. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    taskStatus,
                    isPdf,
                    fileList ?: throw Util.missingProperty("fileList", "fileList", reader),
                    ranking ?: throw Util.missingProperty("ranking", "ranking", reader),
                    taskCode,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrinterTaskDetail?) {
        // Null is rejected rather than written; callers that need a JSON null must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are written too, in the same order as the options list.
        writer.beginObject()
        writer.name("taskStatus")
        nullableStringAdapter.toJson(writer, value_.taskStatus)
        writer.name("isPdf")
        booleanAdapter.toJson(writer, value_.isPdf)
        writer.name("fileList")
        listOfPrinterPrintFileAdapter.toJson(writer, value_.fileList)
        writer.name("ranking")
        intAdapter.toJson(writer, value_.ranking)
        writer.name("taskCode")
        nullableStringAdapter.toJson(writer, value_.taskCode)
        writer.endObject()
    }
}
