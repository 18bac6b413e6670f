/*
 * Converts between JSON objects and PrinterDetail values with Moshi, handing each of the fifteen
 * known keys to a delegate adapter that is resolved once from the Moshi instance in the
 * constructor. fromJson walks the object key by key and stores each value in a local variable. It
 * then checks that printerProductInfo and printerFunction arrived before building the result,
 * while every other field may be absent or null. toJson writes the same fifteen keys in options
 * order, delegating each value, and the adapter keeps no state between calls beyond the delegates
 * fixed at construction.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrinterDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrinterDetail>() {
    /**
     * Key table for selectName. A name's position here is the index matched in fromJson's when
     * (for example, printerFunction is 14), so reordering or inserting a name needs the same
     * change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode",
        "errorHelpInfo", "errorMsg", "printerProductInfo", "inkBoxConfig",
        "inkboxDetails", "networkMode", "onlineStatus", "printerIp", "printerType",
        "upgradeFlag", "workContent", "workStatus", "wifiSignal", "printerFunction")

    /**
     * One String? adapter serves all eight string fields. The errorCode name is only what this
     * lookup passes to Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorCode")

    private val nullablePrinterErrorHelpInfoAdapter: JsonAdapter<PrinterErrorHelpInfo?> =
        moshi.adapter(PrinterErrorHelpInfo::class.java, emptySet(), "errorHelpInfo")

    /**
     * Declared non-null, unlike its neighbours: fromJson turns a JSON null for this key into an
     * error instead of storing it.
     */
    private val printerProductInfoAdapter: JsonAdapter<PrinterProductInfo> =
        moshi.adapter(PrinterProductInfo::class.java, emptySet(), "printerProductInfo")

    private val nullablePrinterInkBoxConfigAdapter: JsonAdapter<PrinterInkBoxConfig?> =
        moshi.adapter(PrinterInkBoxConfig::class.java, emptySet(), "inkBoxConfig")

    /**
     * Built from a parameterized List<PrinterInkBoxDetail> type, so Moshi supplies a list adapter
     * that reads each element through the PrinterInkBoxDetail adapter.
     */
    private val nullableListOfPrinterInkBoxDetailAdapter: JsonAdapter<List<PrinterInkBoxDetail>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PrinterInkBoxDetail::class.java), emptySet(), "inkboxDetails")

    /**
     * javaObjectType requests the boxed Boolean so the adapter can yield null, whereas
     * Boolean::class.java would be the primitive type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "upgradeFlag")

    private val nullablePrinterWifiSignalAdapter: JsonAdapter<PrinterWifiSignal?> =
        moshi.adapter(PrinterWifiSignal::class.java, emptySet(), "wifiSignal")

    private val printerFunctionAdapter: JsonAdapter<PrinterFunction> =
        moshi.adapter(PrinterFunction::class.java, emptySet(), "printerFunction")

    /**
     * A capacity of 35 matches the text exactly: 21 characters for the prefix, 13 for
     * PrinterDetail and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PrinterDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): PrinterDetail {
        // Every field starts null, so after the loop a null means the key never appeared or held
        // JSON null. For the two required fields only absence can reach the later checks, because
        // an explicit null throws inside the loop.
        var errorCode: String? = null
        var errorHelpInfo: PrinterErrorHelpInfo? = null
        var errorMsg: String? = null
        var printerProductInfo: PrinterProductInfo? = null
        var inkBoxConfig: PrinterInkBoxConfig? = null
        var inkboxDetails: List<PrinterInkBoxDetail>? = null
        var networkMode: String? = null
        var onlineStatus: String? = null
        var printerIp: String? = null
        var printerType: String? = null
        var upgradeFlag: Boolean? = null
        var workContent: String? = null
        var workStatus: String? = null
        var wifiSignal: PrinterWifiSignal? = null
        var printerFunction: PrinterFunction? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. A key
            // repeated in the object is read again, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> errorCode = nullableStringAdapter.fromJson(reader)
                1 -> errorHelpInfo = nullablePrinterErrorHelpInfoAdapter.fromJson(reader)
                2 -> errorMsg = nullableStringAdapter.fromJson(reader)
                3 -> {
                    // A JSON null here throws a JsonDataException that names both the property and
                    // the JSON key, rather than leaving the field null.
                    printerProductInfo = printerProductInfoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("printerProductInfo", "printerProductInfo", reader)
                }
                4 -> inkBoxConfig = nullablePrinterInkBoxConfigAdapter.fromJson(reader)
                5 -> inkboxDetails = nullableListOfPrinterInkBoxDetailAdapter.fromJson(reader)
                6 -> networkMode = nullableStringAdapter.fromJson(reader)
                7 -> onlineStatus = nullableStringAdapter.fromJson(reader)
                8 -> printerIp = nullableStringAdapter.fromJson(reader)
                9 -> printerType = nullableStringAdapter.fromJson(reader)
                10 -> upgradeFlag = nullableBooleanAdapter.fromJson(reader)
                11 -> workContent = nullableStringAdapter.fromJson(reader)
                12 -> workStatus = nullableStringAdapter.fromJson(reader)
                13 -> wifiSignal = nullablePrinterWifiSignalAdapter.fromJson(reader)
                14 -> {
                    printerFunction = printerFunctionAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("printerFunction", "printerFunction", reader)
                }
                -1 -> {
                    // Unknown keys are dropped: skipName consumes the name that selectName left
                    // unread, then skipValue discards the whole value, nested content included, so
                    // the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checked only after endObject, so the object is fully consumed first. A missing required
        // key fails with a JsonDataException that carries the reader's path.
        if (printerProductInfo == null) {
            throw Util.missingProperty("printerProductInfo", "printerProductInfo", reader)
        }

        if (printerFunction == null) {
            throw Util.missingProperty("printerFunction", "printerFunction", reader)
        }

        // Arguments are positional, so their order must match PrinterDetail's constructor. The two
        // null checks above let the required values pass as non-null.
        return PrinterDetail(
            errorCode,
            errorHelpInfo,
            errorMsg,
            printerProductInfo,
            inkBoxConfig,
            inkboxDetails,
            networkMode,
            onlineStatus,
            printerIp,
            printerType,
            upgradeFlag,
            workContent,
            workStatus,
            wifiSignal,
            printerFunction
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrinterDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order, each name followed at once by its delegate's value.
        // Nullable fields are handed over even when null, so whether a null key appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("errorHelpInfo")
        nullablePrinterErrorHelpInfoAdapter.toJson(writer, value_.errorHelpInfo)
        writer.name("errorMsg")
        nullableStringAdapter.toJson(writer, value_.errorMsg)
        writer.name("printerProductInfo")
        printerProductInfoAdapter.toJson(writer, value_.printerProductInfo)
        writer.name("inkBoxConfig")
        nullablePrinterInkBoxConfigAdapter.toJson(writer, value_.inkBoxConfig)
        writer.name("inkboxDetails")
        nullableListOfPrinterInkBoxDetailAdapter.toJson(writer, value_.inkboxDetails)
        writer.name("networkMode")
        nullableStringAdapter.toJson(writer, value_.networkMode)
        writer.name("onlineStatus")
        nullableStringAdapter.toJson(writer, value_.onlineStatus)
        writer.name("printerIp")
        nullableStringAdapter.toJson(writer, value_.printerIp)
        writer.name("printerType")
        nullableStringAdapter.toJson(writer, value_.printerType)
        writer.name("upgradeFlag")
        nullableBooleanAdapter.toJson(writer, value_.upgradeFlag)
        writer.name("workContent")
        nullableStringAdapter.toJson(writer, value_.workContent)
        writer.name("workStatus")
        nullableStringAdapter.toJson(writer, value_.workStatus)
        writer.name("wifiSignal")
        nullablePrinterWifiSignalAdapter.toJson(writer, value_.wifiSignal)
        writer.name("printerFunction")
        printerFunctionAdapter.toJson(writer, value_.printerFunction)
        writer.endObject()
    }
}
