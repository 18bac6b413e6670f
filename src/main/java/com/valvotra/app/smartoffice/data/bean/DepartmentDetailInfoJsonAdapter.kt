/*
 * Converts DepartmentDetailInfo to and from a JSON object with snake_case keys. fromJson matches
 * each key to its position in options and collects values into local nullables. It skips unknown
 * keys and builds the object only after endObject, so department_id and name must be present and
 * non-null, while the manager fields may be absent or null. toJson writes all four keys in a fixed
 * order and emits null for a department with no manager.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DepartmentDetailInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DepartmentDetailInfo>() {
  /**
   * selectName returns the index in this list, so 0 means department_id and 3 means manager_name;
   * reordering the list breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("department_id", "name",
      "manager_id", "manager_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "departmentId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "managerId")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DepartmentDetailInfo").append(')') }

  override fun fromJson(reader: JsonReader): DepartmentDetailInfo {
    var departmentId: String? = null
    var name: String? = null
    var managerId: String? = null
    var managerName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> departmentId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("departmentId", "department_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        2 -> managerId = nullableStringAdapter.fromJson(reader)
        3 -> managerName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null. For example, a body holding only name fails
    // here with missingProperty for department_id, while absent manager fields stay null.
    return DepartmentDetailInfo(
        departmentId = departmentId ?:
            throw Util.missingProperty("departmentId", "department_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        managerId = managerId,
        managerName = managerName
    )
  }

  override fun toJson(writer: JsonWriter, value_: DepartmentDetailInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("department_id")
    stringAdapter.toJson(writer, value_.departmentId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("manager_id")
    nullableStringAdapter.toJson(writer, value_.managerId)
    writer.name("manager_name")
    nullableStringAdapter.toJson(writer, value_.managerName)
    writer.endObject()
  }
}
