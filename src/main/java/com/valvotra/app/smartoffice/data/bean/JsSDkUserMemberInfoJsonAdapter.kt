/*
 * Converts JsSDkUserMemberInfo to and from JSON objects. fromJson reads keys in any order into
 * local nullable slots, then builds the data class, rejecting null or absent values for the eight
 * non-null fields. toJson writes all twelve keys in a fixed order. Delegate adapters are fetched
 * once at construction and used in both directions.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsSDkUserMemberInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsSDkUserMemberInfo>() {
  /**
   * The order here fixes the indexes selectName returns, so the when branches in fromJson must
   * stay aligned with it; an unlisted name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "employee_num",
      "ext_id", "is_admin", "is_su", "member_id", "mobile", "name", "origin_member_id", "region",
      "seq_no", "user_id")

  /**
   * Used for the four optional strings, so a JSON null is stored as null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "extId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAdmin")

  /**
   * Capacity 41 equals the built text's length: 21 for the prefix, 19 for the class name, 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("JsSDkUserMemberInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): JsSDkUserMemberInfo {
    // Each slot stays null until its key is read, which lets the constructor call tell absent keys
    // from present ones; a repeated key overwrites the earlier value.
    var avatar: String? = null
    var employeeNum: String? = null
    var extId: String? = null
    var isAdmin: Boolean? = null
    var isSu: Boolean? = null
    var memberId: String? = null
    var mobile: String? = null
    var name: String? = null
    var originMemberId: String? = null
    var region: String? = null
    var seqNo: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = nullableStringAdapter.fromJson(reader)
        1 -> employeeNum = nullableStringAdapter.fromJson(reader)
        // A present key whose value comes back null fails at once, naming both the Kotlin property
        // and the JSON key.
        2 -> extId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extId", "ext_id",
            reader)
        3 -> isAdmin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdmin",
            "is_admin", reader)
        4 -> isSu = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSu", "is_su",
            reader)
        5 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "member_id", reader)
        6 -> mobile = nullableStringAdapter.fromJson(reader)
        7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        8 -> originMemberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originMemberId", "origin_member_id", reader)
        9 -> region = nullableStringAdapter.fromJson(reader)
        10 -> seqNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seqNo", "seq_no",
            reader)
        11 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name and then its whole value,
          // including any nested object or array, are skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required slots still null here were never sent; for example, an object lacking seq_no ends
    // the loop with seqNo null and throws missingProperty for seqNo/seq_no.
    return JsSDkUserMemberInfo(
        avatar = avatar,
        employeeNum = employeeNum,
        extId = extId ?: throw Util.missingProperty("extId", "ext_id", reader),
        isAdmin = isAdmin ?: throw Util.missingProperty("isAdmin", "is_admin", reader),
        isSu = isSu ?: throw Util.missingProperty("isSu", "is_su", reader),
        memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
        mobile = mobile,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        originMemberId = originMemberId ?: throw Util.missingProperty("originMemberId", "origin_member_id", reader),
        region = region,
        seqNo = seqNo ?: throw Util.missingProperty("seqNo", "seq_no", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsSDkUserMemberInfo?) {
    // A null value is refused instead of being written as JSON null; wrapping the adapter with
    // nullSafe() changes that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    // Optional values go through the writer, which may drop the name of a null value depending on
    // its serialize-nulls setting.
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("employee_num")
    nullableStringAdapter.toJson(writer, value_.employeeNum)
    writer.name("ext_id")
    stringAdapter.toJson(writer, value_.extId)
    writer.name("is_admin")
    booleanAdapter.toJson(writer, value_.isAdmin)
    writer.name("is_su")
    booleanAdapter.toJson(writer, value_.isSu)
    writer.name("member_id")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("origin_member_id")
    stringAdapter.toJson(writer, value_.originMemberId)
    writer.name("region")
    nullableStringAdapter.toJson(writer, value_.region)
    writer.name("seq_no")
    stringAdapter.toJson(writer, value_.seqNo)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
