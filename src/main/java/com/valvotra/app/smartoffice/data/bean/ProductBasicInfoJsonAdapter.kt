/*
 * Reads and writes ProductBasicInfo as a JSON object with group_id, icon, model, name and seq. The
 * four text fields share one String adapter, and seq uses an Int adapter from the same Moshi
 * instance. fromJson accepts the keys in any order, ignores unknown ones, and builds the object
 * only after endObject, so each of the five fields must be present and non-null. toJson writes
 * them in the order of the options and rejects a null root value.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductBasicInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductBasicInfo>() {
  /**
   * group_id is the JSON spelling of groupId. The other four keys are spelled the same as their
   * property names.
   */
  private val options: Options = Options.of("group_id", "icon", "model", "name", "seq")

  /**
   * This adapter is shared by groupId, icon, model and name, despite its groupId label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  /**
   * In Kotlin, Int::class.java is the primitive int class, so this looks up Moshi's adapter for
   * primitive integers.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seq")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProductBasicInfo").append(')') }

  override fun fromJson(reader: JsonReader): ProductBasicInfo {
    var groupId: String? = null
    var icon: String? = null
    var model: String? = null
    var name: String? = null
    var seq: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> groupId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("groupId", "group_id", reader)
        1 -> icon = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("icon", "icon", reader)
        2 -> model = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("model", "model", reader)
        3 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        // seq is kept as Int? only so that its absence can be detected when the object is built. A
        // present value is unboxed into the constructor.
        4 -> seq = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("seq", "seq", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key and its full value, nested or not, are consumed here so that the next
          // hasNext check sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"group_id":"g1","icon":"i","model":"m","name":"n"} fills four locals, leaves
    // seq null, and throws a missing-property error naming seq and its JSON key.
    return ProductBasicInfo(
        groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        seq = seq ?: throw Util.missingProperty("seq", "seq", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductBasicInfo?) {
    // The null check comes before beginObject, so a rejected call leaves nothing half-written in
    // the writer.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group_id")
    stringAdapter.toJson(writer, value_.groupId)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.endObject()
  }
}
