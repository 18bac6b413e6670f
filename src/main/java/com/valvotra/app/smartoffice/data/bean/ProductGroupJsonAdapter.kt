/*
 * Converts ProductGroup to and from a JSON object whose five keys match the property names, all
 * required and non-null. fromJson collects keys in any order into nullable locals, skips unknown
 * keys and builds the object only after the closing brace. A key that never appears therefore
 * surfaces as missingProperty, and an explicit null as unexpectedNull. toJson writes the five keys
 * back in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProductGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductGroup>() {
  /**
   * Indexes 0 to 4 here are the branches of the when in fromJson, so reordering one requires
   * reordering the other.
   */
  private val options: Options = Options.of("code", "icon", "id", "name", "seq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * The Int type maps to a primitive int, and fromJson rejects a null result instead of storing
   * it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "seq")

  override fun toString(): String = "GeneratedJsonAdapter(ProductGroup)"

  override fun fromJson(reader: JsonReader): ProductGroup {
    var code: String? = null
    var icon: String? = null
    var id: String? = null
    var name: String? = null
    var seq: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped together with their values, and a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> seq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so when several keys are missing the error names the
    // first of code, icon, id, name and seq that is absent.
    return ProductGroup(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        seq = seq ?: throw Util.missingProperty("seq", "seq", reader)
    )
  }

  /**
   * A null value throws rather than being written as JSON null; wrap this adapter with nullSafe
   * for nullable use.
   */
  override fun toJson(writer: JsonWriter, value_: ProductGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.endObject()
  }
}
