/*
 * Converts PrinterAutoUpgradeConfig to and from a JSON object with the snake_case keys
 * earliest_upgrade_time and latest_upgrade_time. Reading matches each key against a prepared
 * options table and decodes both values with one shared Int adapter. The config is built only
 * after the object closes, so both keys must appear. Writing emits both keys in fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrinterAutoUpgradeConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterAutoUpgradeConfig>() {
    /**
     * Position matters: selectName returns 0 for earliest_upgrade_time and 1 for
     * latest_upgrade_time, and the branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("earliest_upgrade_time", "latest_upgrade_time")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "earliestUpgradeTime")

    override fun fromJson(reader: JsonReader): PrinterAutoUpgradeConfig {
        // A local left null means its key was never seen; if a key repeats, the last value wins.
        var earliestUpgradeTime: Int? = null
        var latestUpgradeTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, apart from the missing-key check below.
                0 -> earliestUpgradeTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "earliestUpgradeTime",
                    "earliest_upgrade_time",
                    reader
                )

                1 -> latestUpgradeTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "latestUpgradeTime",
                    "latest_upgrade_time",
                    reader
                )

                -1 -> {
                    // An unknown key such as "printer_id" has both its name and value skipped, so
                    // the next read starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key was absent from the object, construction fails here.
        return PrinterAutoUpgradeConfig(
            earliestUpgradeTime = earliestUpgradeTime
                ?: throw Util.missingProperty(
                    "earliestUpgradeTime",
                    "earliest_upgrade_time",
                    reader
                ),
            latestUpgradeTime = latestUpgradeTime ?: throw Util.missingProperty(
                "latestUpgradeTime",
                "latest_upgrade_time",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrinterAutoUpgradeConfig?) {
        // A null value is refused; writing null needs this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("earliest_upgrade_time")
        intAdapter.toJson(writer, value_.earliestUpgradeTime)
        writer.name("latest_upgrade_time")
        intAdapter.toJson(writer, value_.latestUpgradeTime)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(46).append("GeneratedJsonAdapter(").append("PrinterAutoUpgradeConfig").append(')').toString()
    }
}
