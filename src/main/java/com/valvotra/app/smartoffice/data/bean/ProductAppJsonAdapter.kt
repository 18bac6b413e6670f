/*
 * Converts a ProductApp to and from a JSON object keyed button_list, classify_name and
 * classify_code. It uses one list adapter for the DeviceApp entries and one string adapter shared
 * by both string fields. Parsing collects values into nullable locals while walking the object,
 * skips any key not in the options, and constructs the ProductApp only once the object is closed.
 * A null value or an absent key for any of the three fields throws. Writing emits the same three
 * keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductAppJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductApp>() {
  /**
   * Positions 0 to 2 correspond to the branches in fromJson, so the order here and the branch
   * numbers must change together.
   */
  private val options: Options = Options.of("button_list", "classify_name", "classify_code")

  private val mutableListOfDeviceAppAdapter: JsonAdapter<MutableList<DeviceApp>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, DeviceApp::class.java),
      emptySet(), "appList")

  /**
   * Although it is labelled classifyName, this single adapter also reads and writes classifyCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "classifyName")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ProductApp").append(')') }

  override fun fromJson(reader: JsonReader): ProductApp {
    var appList: MutableList<DeviceApp>? = null
    var classifyName: String? = null
    var classifyCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appList = mutableListOfDeviceAppAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("appList", "button_list", reader)
        1 -> classifyName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("classifyName", "classify_name", reader)
        2 -> classifyCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("classifyCode", "classify_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its entire value keeps the reader positioned at the next
          // key, whatever the unknown value contains.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"button_list":[],"classify_name":"A"} assigns the list and the name but throws
    // here, because classifyCode was never assigned.
    return ProductApp(
        appList = appList ?: throw Util.missingProperty("appList", "button_list", reader),
        classifyName = classifyName ?: throw Util.missingProperty("classifyName", "classify_name",
            reader),
        classifyCode = classifyCode ?: throw Util.missingProperty("classifyCode", "classify_code",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductApp?) {
    // Called directly, a null ProductApp throws before anything is written. Wrapping this adapter
    // with nullSafe() is what allows a nullable value to be serialized.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("button_list")
    // A copy of appList is passed so that the value matches the adapter's MutableList element
    // type.
    mutableListOfDeviceAppAdapter.toJson(writer, value_.appList.toMutableList())
    writer.name("classify_name")
    stringAdapter.toJson(writer, value_.classifyName)
    writer.name("classify_code")
    stringAdapter.toJson(writer, value_.classifyCode)
    writer.endObject()
  }
}
