/*
 * Converts PrinterTaskInfo to and from JSON with Moshi, reading totalNum and firstTaskInfo and
 * skipping any other keys. The nested object is handed to the PrinterTaskDetail adapter that Moshi
 * resolves, so that adapter's rules for required fields apply inside firstTaskInfo.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 打印任务信息
 */
class PrinterTaskInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterTaskInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalNum",
        "firstTaskInfo"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "totalNum"
    )

    private val nullablePrinterTaskDetailAdapter: JsonAdapter<PrinterTaskDetail?> = moshi.adapter(
        PrinterTaskDetail::class.java,
        emptySet(), "firstTaskInfo"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PrinterTaskInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PrinterTaskInfo {
        var totalNum: Int? = null
        var firstTaskInfo: PrinterTaskDetail? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is totalNum and 1 is firstTaskInfo, following the options order. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                // totalNum is required. An explicit null throws unexpectedNull here, and an absent
                // key throws missingProperty when the object is built.
                0 -> totalNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalNum", "totalNum", reader
                )
                // firstTaskInfo may be null or absent, and then it stays null.
                1 -> firstTaskInfo = nullablePrinterTaskDetailAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrinterTaskInfo(
            totalNum = totalNum ?: throw Util.missingProperty("totalNum", "totalNum", reader),
            firstTaskInfo = firstTaskInfo)
    }

    override fun toJson(writer: JsonWriter, value_: PrinterTaskInfo?) {
        // Null input throws instead of producing a JSON null; wrap the adapter with nullSafe() for
        // that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalNum")
        intAdapter.toJson(writer, value_.totalNum)
        writer.name("firstTaskInfo")
        nullablePrinterTaskDetailAdapter.toJson(writer, value_.firstTaskInfo)
        writer.endObject()
    }
}
