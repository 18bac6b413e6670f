/*
 * Converts PrinterUpgradeInfo to and from a JSON object whose snake_case keys map to its four
 * properties. fromJson matches keys against the options table and uses a bit mask to track which
 * defaulted Int properties appeared. It then calls the normal constructor or, through a cached
 * reflective constructor, lets the class fill in defaults for the missing ones. toJson writes all
 * four keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrinterUpgradeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterUpgradeInfo>() {

    /**
     * Holds the reflective default-arguments constructor once it has been looked up; if two
     * threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<PrinterUpgradeInfo>? = null

    /**
     * selectName returns the index of the matched name in this list, so the order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("read_flag", "upgrade_status", "upgrade_step", "version")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "readFlag")
    /**
     * Shared by both nullable string properties, upgradeStep and version.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "upgradeStep")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PrinterUpgradeInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PrinterUpgradeInfo {
        var readFlag: Int = 0
        var upgradeStatus: Int = 0
        var upgradeStep: String? = null
        var version: String? = null
        // A bit is cleared for each defaulted property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here instead of falling back to the
                    // default of zero.
                    readFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readFlag", "read_flag", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    upgradeStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upgradeStatus", "upgrade_status", reader)
                    mask = mask and 2.inv()
                }
                // No mask bit is tracked for this property because it has no default; if the key
                // is absent it stays null.
                2 -> upgradeStep = nullableStringAdapter.fromJson(reader)
                3 -> version = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields do
                    // not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If both keys are present, -1 with bits 0 and 1 cleared equals -4, every argument is
        // known, and no reflection is needed.
        if (mask == -4) {
            return PrinterUpgradeInfo(
                readFlag = readFlag,
                upgradeStatus = upgradeStatus,
                upgradeStep = upgradeStep,
                version = version
            )
        }
        // Some defaulted properties were absent: use the synthetic default-arguments constructor
        val localConstructor: Constructor<PrinterUpgradeInfo> = this.constructorRef
            ?: PrinterUpgradeInfo::class.java.getDeclaredConstructor(
                Int::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in the mask tell the constructor which parameters take their defaults; for
        // example, mask -2 means only read_flag was present, so upgradeStatus becomes 0. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(readFlag, upgradeStatus, upgradeStep, version, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PrinterUpgradeInfo?) {
        if (value_ == null) {
            // Null input is rejected; callers must wrap the adapter with nullSafe to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("read_flag")
        intAdapter.toJson(writer, value_.readFlag)
        writer.name("upgrade_status")
        intAdapter.toJson(writer, value_.upgradeStatus)
        writer.name("upgrade_step")
        nullableStringAdapter.toJson(writer, value_.upgradeStep)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
