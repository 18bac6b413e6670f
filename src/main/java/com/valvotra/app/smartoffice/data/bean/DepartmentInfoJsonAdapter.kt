/*
 * Converts DepartmentInfo to and from a JSON object with the keys department_id, member_count and
 * name. fromJson collects each known key into a local nullable by its options index and skips
 * unknown keys. It then requires all three values before calling the constructor, so isChecked is
 * never read from JSON and starts at its default false. toJson writes the same three keys and
 * leaves isChecked out.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DepartmentInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DepartmentInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("department_id", "member_count",
      "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "departmentId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "memberCount")

  @Volatile
  private var constructorRef: Constructor<DepartmentInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DepartmentInfo").append(')') }

  override fun fromJson(reader: JsonReader): DepartmentInfo {
    var departmentId: String? = null
    var memberCount: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a key not in options, selectName gives -1. The value must still be skipped so the
      // reader stays aligned on the next name.
      when (reader.selectName(options)) {
        0 -> departmentId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("departmentId", "department_id", reader)
        1 -> memberCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("memberCount", "member_count", reader)
        2 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"department_id":"d1","member_count":5,"name":"HR","extra":1} yields
    // DepartmentInfo("d1", 5, "HR") with isChecked false, and the extra key is skipped. Leaving
    // out member_count throws missingProperty here instead.
    return DepartmentInfo(
        departmentId = departmentId ?:
            throw Util.missingProperty("departmentId", "department_id", reader),
        memberCount = memberCount ?:
            throw Util.missingProperty("memberCount", "member_count", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DepartmentInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("department_id")
    stringAdapter.toJson(writer, value_.departmentId)
    writer.name("member_count")
    intAdapter.toJson(writer, value_.memberCount)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
