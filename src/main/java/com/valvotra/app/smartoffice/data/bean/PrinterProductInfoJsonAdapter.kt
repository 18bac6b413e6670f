/*
 * Converts PrinterProductInfo to and from a JSON object with the keys icon, name, model and
 * productType. Reading matches each key against a prebuilt Options table, keeps each value in a
 * nullable local, skips unknown keys, and builds the object only after the closing brace. A key
 * given as JSON null therefore fails at once, while a key left out fails only after the whole
 * object is read. Writing emits all four keys in a fixed order through one shared String adapter.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrinterProductInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterProductInfo>() {
  /**
   * selectName returns the position in this list, so the order must match branches 0 to 3 in
   * fromJson.
   */
  private val options: Options = Options.of("icon", "name", "model", "productType")

  /**
   * One String adapter is reused for all four fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PrinterProductInfo").append(')')
  }

  public override fun fromJson(reader: JsonReader): PrinterProductInfo {
    var icon: String? = null
    var name: String? = null
    var model: String? = null
    var productType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, before the rest of the object is read.
        0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
        3 -> productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "productType", reader)
      }
    }

    reader.endObject()
    // Any key absent from the object is still null here and throws missingProperty; a key that
    // appears twice keeps its last value.
    return PrinterProductInfo(
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        productType = productType ?: throw Util.missingProperty("productType", "productType", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: PrinterProductInfo?) {
    if (value_ == null) {
      // Null is rejected; the adapter returned by nullSafe() writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("productType")
    stringAdapter.toJson(writer, value_.productType)
    writer.endObject()
  }
}
