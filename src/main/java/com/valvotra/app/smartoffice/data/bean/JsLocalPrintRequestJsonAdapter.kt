/*
 * Converts JsLocalPrintRequest to and from a JSON object with snake_case keys, using Moshi
 * adapters for lists of strings, strings, ints and booleans. fromJson walks the object once. It
 * matches each key to an index in options, decodes the value with the adapter for that type and
 * clears that property's bit in a mask. After the object closes, the mask decides the constructor:
 * the public one when every defaulted property was read, otherwise the synthetic defaults
 * constructor, which is found by reflection once and cached. toJson writes all sixteen keys in one
 * fixed order.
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
 * Takes the Moshi instance only to look up the four value adapters when the adapter is
 * constructed.
 */
class JsLocalPrintRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsLocalPrintRequest>() {

    /**
     * Key order here fixes the indices returned by selectName, so branch 0 is file_paths through
     * branch 15 for print_page_order; inserting or reordering a key shifts every branch and every
     * mask bit after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "file_paths",
            "ip_address",
            "protocol_type",
            "print_direction",
            "print_start_page",
            "print_end_page",
            "paper_type",
            "paper_size",
            "print_color",
            "print_whole",
            "duplex_mode",
            "print_dpi",
            "print_quality",
            "is_borderless",
            "copies",
            "print_page_order",
        )

    /**
     * One adapter per value type is shared by all properties of that type; the last argument only
     * names the first property that uses it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "paths"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ip")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "protocolType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "printWhole")

    @Volatile
    private var constructorRef: Constructor<JsLocalPrintRequest>? = null

    /**
     * Reads one JSON object and builds a JsLocalPrintRequest, throwing when a listed key carries
     * null or when file_paths or ip_address is absent; keys not in options are skipped, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): JsLocalPrintRequest {
        var paths: List<String>? = null
        var ip: String? = null
        // These starting values are only placeholders for properties absent from the JSON; the
        // mask tells the defaults constructor to ignore them and use the declared defaults
        // instead.
        var protocolType: Int? = 0
        var printDirection: Int? = 0
        var startPage: Int? = 0
        var endPage: Int? = 0
        var paperType: String? = null
        var paperSize: String? = null
        var printColor: String? = null
        var printWhole: Boolean? = false
        var duplexMode: Int? = 0
        var dpi: Int? = 0
        var printQuality: String? = null
        var isBorderless: Boolean? = false
        var copies: Int? = 0
        var order: String? = null
        // Bit i stands for constructor parameter i, and all bits start set; each defaulted
        // property read from the JSON clears its bit, from bit 2 for protocol_type to bit 15 for
        // print_page_order, while bits 0 and 1 (paths, ip) and bits 16 to 31 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes both the unmatched key and its whole value, nested or not, so the
                    // loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // paths and ip clear no bit because they have no default, so their absence is
                    // caught only after the loop by missingProperty.
                    paths =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "paths",
                            "file_paths",
                            reader
                        )
                }

                1 -> {
                    ip = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ip", "ip_address", reader)
                }

                2 -> {
                    protocolType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "protocolType",
                            "protocol_type",
                            reader
                        )
                    // Clears bit 2, since 0x4 is 1 shl 2; starting from -1 this gives 0xfffffffb,
                    // and clearing again for a repeated key changes nothing.
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    printDirection = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "printDirection",
                            "print_direction",
                            reader
                        )
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    startPage = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "startPage",
                            "print_start_page",
                            reader
                        )
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    endPage = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endPage", "print_end_page", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    paperType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paperType",
                            "paper_type",
                            reader
                        )
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    paperSize = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paperSize",
                            "paper_size",
                            reader
                        )
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    printColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "printColor",
                            "print_color",
                            reader
                        )
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    printWhole = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "printWhole",
                            "print_whole",
                            reader
                        )
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    duplexMode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "duplexMode",
                            "duplex_mode",
                            reader
                        )
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    dpi = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dpi", "print_dpi", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    printQuality = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "printQuality",
                            "print_quality",
                            reader
                        )
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    isBorderless = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isBorderless",
                            "is_borderless",
                            reader
                        )
                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    copies = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("copies", "copies", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    order = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "order",
                            "print_page_order",
                            reader
                        )
                    mask0 = mask0 and 0x00008000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff0003 is the mask with bits 2 through 15 all cleared, which happens only when all
        // fourteen defaulted keys appeared, so every placeholder was overwritten and the casts
        // below cannot meet null.
        if (mask0 == 0xffff0003.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return JsLocalPrintRequest(
                paths = paths ?: throw Util.missingProperty("paths", "file_paths", reader),
                ip = ip ?: throw Util.missingProperty("ip", "ip_address", reader),
                protocolType = protocolType as Int,
                printDirection = printDirection as Int,
                startPage = startPage as Int,
                endPage = endPage as Int,
                paperType = paperType as String,
                paperSize = paperSize as String,
                printColor = printColor as String,
                printWhole = printWhole as Boolean,
                duplexMode = duplexMode as Int,
                dpi = dpi as Int,
                printQuality = printQuality as String,
                isBorderless = isBorderless as Boolean,
                copies = copies as Int,
                order = order as String
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<JsLocalPrintRequest> = this.constructorRef ?:
            JsLocalPrintRequest::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Arguments follow the parameter order given to getDeclaredConstructor, then the mask and
        // a null marker. If only file_paths, ip_address and copies were present, mask0 is
        // 0xffffbfff and every parameter except paths, ip and copies takes its declared default,
        // whatever placeholder is passed.
        return localConstructor.newInstance(
            paths ?: throw Util.missingProperty("paths", "file_paths",
                    reader),
                ip ?: throw Util.missingProperty("ip", "ip_address",
                    reader),
                protocolType,
                printDirection,
                startPage,
                endPage,
                paperType,
                paperSize,
                printColor,
                printWhole,
                duplexMode,
                dpi,
                printQuality,
                isBorderless,
                copies,
                order,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes every property, including those still holding defaults, under the same keys fromJson
     * reads and in the options order; a null value is rejected unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter,
        value_: JsLocalPrintRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("file_paths")
        listOfStringAdapter.toJson(writer, value_.paths)

        writer.name("ip_address")
        stringAdapter.toJson(writer, value_.ip)

        writer.name("protocol_type")
        intAdapter.toJson(writer, value_.protocolType)

        writer.name("print_direction")
        intAdapter.toJson(writer, value_.printDirection)

        writer.name("print_start_page")
        intAdapter.toJson(writer, value_.startPage)

        writer.name("print_end_page")
        intAdapter.toJson(writer, value_.endPage)

        writer.name("paper_type")
        stringAdapter.toJson(writer, value_.paperType)

        writer.name("paper_size")
        stringAdapter.toJson(writer, value_.paperSize)

        writer.name("print_color")
        stringAdapter.toJson(writer, value_.printColor)

        writer.name("print_whole")
        booleanAdapter.toJson(writer, value_.printWhole)

        writer.name("duplex_mode")
        intAdapter.toJson(writer, value_.duplexMode)

        writer.name("print_dpi")
        intAdapter.toJson(writer, value_.dpi)

        writer.name("print_quality")
        stringAdapter.toJson(writer, value_.printQuality)

        writer.name("is_borderless")
        booleanAdapter.toJson(writer, value_.isBorderless)

        writer.name("copies")
        intAdapter.toJson(writer, value_.copies)

        writer.name("print_page_order")
        stringAdapter.toJson(writer, value_.order)

        writer.endObject()
    }

    /**
     * The builder capacity 41 is the exact length of the result: 21 characters for the prefix, 19
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("JsLocalPrintRequest").append(')')
    }
}
