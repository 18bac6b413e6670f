/*
 * Converts a ProductAppConfig to and from a JSON object with the keys classify_list, default_codes
 * and model, passing each value to an adapter obtained from the supplied Moshi instance. fromJson
 * reads the keys in any order into nullable locals and builds the object only after the closing
 * brace. A key present with a null value throws, and so does a key that never appears, so no
 * partial config is returned. toJson writes the three keys in a fixed order and refuses a null
 * root value.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductAppConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductAppConfig>() {
  /**
   * The index of each name is what the when branches in fromJson match: 0 is classify_list, 1 is
   * default_codes and 2 is model, so reordering these names means reordering the branches too.
   */
  private val options: Options = Options.of("classify_list", "default_codes", "model")

  private val mutableListOfProductAppAdapter: JsonAdapter<MutableList<ProductApp>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ProductApp::class.java),
      emptySet(), "productApps")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "defaultCodes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "model")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProductAppConfig").append(')') }

  override fun fromJson(reader: JsonReader): ProductAppConfig {
    var productApps: MutableList<ProductApp>? = null
    var defaultCodes: List<String>? = null
    var model: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> productApps = mutableListOfProductAppAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productApps", "classify_list", reader)
        1 -> defaultCodes = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("defaultCodes", "default_codes", reader)
        2 -> model = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("model", "model", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, so a nested object or array under an unknown key
          // such as "extra" is passed over and the loop stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three properties are required: an object lacking model, for example, reaches this point
    // with model still null and fails here, after the whole object has been consumed.
    return ProductAppConfig(
        productApps = productApps ?: throw Util.missingProperty("productApps", "classify_list",
            reader),
        defaultCodes = defaultCodes ?: throw Util.missingProperty("defaultCodes", "default_codes",
            reader),
        model = model ?: throw Util.missingProperty("model", "model", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductAppConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("classify_list")
    // toMutableList hands the list adapter a new mutable list, which matches the MutableList type
    // that adapter was requested for.
    mutableListOfProductAppAdapter.toJson(writer, value_.productApps.toMutableList())
    writer.name("default_codes")
    listOfStringAdapter.toJson(writer, value_.defaultCodes)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.endObject()
  }
}
