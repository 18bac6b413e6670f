/*
 * Converts BgyHomeInfo to and from a JSON object through Moshi, handing each field to a child
 * adapter built once in the constructor. Reading accepts keys in any order, matches them by index
 * against a fixed option table, and skips unknown keys. Writing emits all four keys in a fixed
 * order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BgyHomeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BgyHomeInfo>() {
  /**
   * selectName returns positions in this table, so the order must match cases 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "hasRule", "checkType",
      "list")

  private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Boolean::class.javaObjectType), emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasRule")

  private val nullableListOfBgyCheckTypeAdapter: JsonAdapter<List<BgyCheckType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BgyCheckType::class.java),
      emptySet(), "checkType")

  private val nullableListOfBgyHomeAppAdapter: JsonAdapter<List<BgyHomeApp>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BgyHomeApp::class.java),
      emptySet(), "list")

  /**
   * 33 is the exact label length: 21 for the prefix, 11 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BgyHomeInfo").append(')') }

  override fun fromJson(reader: JsonReader): BgyHomeInfo {
    var type: Map<String, Boolean>? = null
    var hasRule: Boolean? = null
    var checkType: List<BgyCheckType>? = null
    var list: List<BgyHomeApp>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = mapOfStringBooleanAdapter.fromJson(reader)
          // An explicit JSON null for type or hasRule fails at once, while an absent key is caught
          // only after the object ends.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          hasRule = booleanAdapter.fromJson(reader)
          if (hasRule == null) {
            throw Util.unexpectedNull("hasRule", "hasRule", reader)
          }
        }
        // checkType and list treat null and absence alike and stay null in the result.
        2 -> checkType = nullableListOfBgyCheckTypeAdapter.fromJson(reader)
        3 -> list = nullableListOfBgyHomeAppAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed along with the name, or the next key would be read out of
          // place.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, and a missing type or hasRule throws here.
    return BgyHomeInfo(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        hasRule = hasRule ?: throw Util.missingProperty("hasRule", "hasRule", reader),
        checkType = checkType,
        list = list
    )
  }

  override fun toJson(writer: JsonWriter, value_: BgyHomeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    mapOfStringBooleanAdapter.toJson(writer, value_.type)
    writer.name("hasRule")
    booleanAdapter.toJson(writer, value_.hasRule)
    // checkType and list names are written even when their values are null.
    writer.name("checkType")
    nullableListOfBgyCheckTypeAdapter.toJson(writer, value_.checkType)
    writer.name("list")
    nullableListOfBgyHomeAppAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
