/*
 * Converts LocalContactData to and from JSON with the keys name, mobile and isChecked. fromJson
 * requires name and mobile, but isChecked may be absent, so a bit mask records whether it was
 * supplied. The mask then chooses between the plain constructor and the synthetic defaults
 * constructor, which is found by reflection once and then cached. toJson always writes all three
 * keys.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalContactDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocalContactData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "mobile", "isChecked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isChecked")

  @Volatile
  private var constructorRef: Constructor<LocalContactData>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LocalContactData").append(')') }

  override fun fromJson(reader: JsonReader): LocalContactData {
    var name: String? = null
    var mobile: String? = null
    var isChecked: Boolean? = false
    // Bit 2 (value 4) stands for isChecked, and a set bit asks for the declared default; all bits
    // start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
            "mobile", reader)
        2 -> {
          isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
              "isChecked", reader)
          // Clearing bit 2 turns -1 into -5, which records that isChecked came from the JSON.
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -5 means the one defaulted parameter was supplied, so the normal constructor is
    // used. For example, {"name":"a","mobile":"1","isChecked":true} takes this path, while
    // {"name":"a","mobile":"1"} leaves mask0 at -1 and goes below.
    if (mask0 == -5) {
      @Suppress("UNCHECKED_CAST")
      return LocalContactData(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
          isChecked = isChecked!!
      )
    }
    // The synthetic constructor takes the declared parameters, the mask and a marker. When bit 2
    // is set it uses the declared default for isChecked and ignores the false passed in.
    val localContactDataConstructor = this.constructorRef ?:
        LocalContactData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localContactDataConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
        isChecked,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalContactData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("isChecked")
    booleanAdapter.toJson(writer, value_.isChecked)
    writer.endObject()
  }
}
