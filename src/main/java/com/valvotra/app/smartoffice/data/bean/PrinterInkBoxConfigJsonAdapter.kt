/*
 * Converts PrinterInkBoxConfig to and from a JSON object with the keys ink_box_show and
 * ink_box_pigments_show_type. Each value is handled by an adapter obtained from the Moshi instance
 * at construction. Reading collects fields into local nullable variables while walking the object,
 * then checks the required flag once the object is closed. Writing emits both keys in a fixed
 * order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@code data class PrinterInkBoxConfig( @Json(name = "ink_box_show") val isShowInkBox: Boolean, @Json(name = "ink_box_pigments_show_type") val inkBoxShowType: InkBoxShowType? ) }
 */
@Suppress("unused")
internal class PrinterInkBoxConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterInkBoxConfig>() {
  /**
   * Key indices here are the numbers selectName returns below, so reordering these names must be
   * matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ink_box_show",
      "ink_box_pigments_show_type")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "isShowInkBox")

  private val nullableInkBoxShowTypeAdapter: JsonAdapter<InkBoxShowType?> =
      moshi.adapter(InkBoxShowType::class.java, setOf(), "inkBoxShowType")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PrinterInkBoxConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): PrinterInkBoxConfig {
    var isShowInkBox: Boolean? = null
    var inkBoxShowType: InkBoxShowType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a null result for the required flag is
        // rejected at once instead of being deferred.
        0 -> isShowInkBox = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowInkBox",
            "ink_box_show", reader)
        1 -> inkBoxShowType = nullableInkBoxShowTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrinterInkBoxConfig(
        isShowInkBox = isShowInkBox ?: throw Util.missingProperty("isShowInkBox", "ink_box_show",
            reader),
        inkBoxShowType = inkBoxShowType
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrinterInkBoxConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ink_box_show")
    booleanAdapter.toJson(writer, value_.isShowInkBox)
    writer.name("ink_box_pigments_show_type")
    nullableInkBoxShowTypeAdapter.toJson(writer, value_.inkBoxShowType)
    writer.endObject()
  }
}
