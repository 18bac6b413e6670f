/*
 * Maps MemberDetailInfo to and from a JSON object with snake_case keys such as active_flag and
 * dept_id. fromJson accepts keys in any order and dispatches each one by its index in options to
 * one of three shared adapters: Boolean for the flag, nullable String for the five optional
 * fields, and non-null String for the other four required ones. Values collect in local variables,
 * and the object is built only after endObject succeeds. As a result, a missing required key fails
 * with missingProperty, while a missing optional key becomes null. toJson emits the keys in the
 * order of the options list.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberDetailInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberDetailInfo>() {
  /**
   * Positions 0 to 9 are the selectName results handled in fromJson, so reordering this list means
   * renumbering the when branches.
   */
  private val options: Options = Options.of("active_flag", "avatar", "dept_id", "dept_name_path",
      "employee_num", "member_id", "name", "mobile", "title", "user_id")

  /**
   * Reads the active_flag value; in fromJson, the elvis operator turns a null result into
   * unexpectedNull rather than storing it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isActive")

  /**
   * Shared by avatar, deptNamePath, employeeNum, mobile and title; a JSON null is accepted and
   * stored as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "avatar")

  /**
   * Shared by deptId, memberId, name and userId, whose null values fromJson rejects with
   * unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deptId")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MemberDetailInfo").append(')') }

  override fun fromJson(reader: JsonReader): MemberDetailInfo {
    var isActive: Boolean? = null
    var avatar: String? = null
    var deptId: String? = null
    var deptNamePath: String? = null
    var employeeNum: String? = null
    var memberId: String? = null
    var name: String? = null
    var mobile: String? = null
    var title: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for an object with dept_id "7" and an unknown key extra, dept_id selects index 2
      // and fills deptId, while extra yields -1, so both its name and value are skipped.
      when (reader.selectName(options)) {
        0 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
            "active_flag", reader)
        // Optional fields have no elvis check, so an explicit null and an absent key both leave
        // the variable null.
        1 -> avatar = nullableStringAdapter.fromJson(reader)
        2 -> deptId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deptId",
            "dept_id", reader)
        3 -> deptNamePath = nullableStringAdapter.fromJson(reader)
        4 -> employeeNum = nullableStringAdapter.fromJson(reader)
        5 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "member_id", reader)
        6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        7 -> mobile = nullableStringAdapter.fromJson(reader)
        8 -> title = nullableStringAdapter.fromJson(reader)
        9 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked only here, after the whole object is consumed; if active_flag is
    // absent, missingProperty reports both isActive and active_flag.
    return MemberDetailInfo(
        isActive = isActive ?: throw Util.missingProperty("isActive", "active_flag", reader),
        avatar = avatar,
        deptId = deptId ?: throw Util.missingProperty("deptId", "dept_id", reader),
        deptNamePath = deptNamePath,
        employeeNum = employeeNum,
        memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        mobile = mobile,
        title = title,
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberDetailInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in options order regardless of the order in which they were read, so a
    // round trip may reorder the input.
    writer.name("active_flag")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("dept_id")
    stringAdapter.toJson(writer, value_.deptId)
    writer.name("dept_name_path")
    nullableStringAdapter.toJson(writer, value_.deptNamePath)
    writer.name("employee_num")
    nullableStringAdapter.toJson(writer, value_.employeeNum)
    writer.name("member_id")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
