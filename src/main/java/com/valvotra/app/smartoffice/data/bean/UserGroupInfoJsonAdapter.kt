/*
 * Converts UserGroupInfo to and from JSON objects by matching each key to a constructor parameter.
 * fromJson gathers values into nullable locals and throws on an explicit null for a required field
 * or on a missing one. It also records in mask0 whether isChecked appeared. If it did, the primary
 * constructor is called directly; otherwise a default-argument constructor is looked up once,
 * cached in constructorRef, and told through the mask to use its default. toJson writes every
 * property in a fixed key order, using the same delegate adapters fetched from Moshi at
 * construction.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserGroupInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserGroupInfo>() {
  /**
   * The index of each name here is the case number in fromJson's when, so reordering this list
   * without changing those cases would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("role", "org_id",
      "org_name", "org_type", "user_id", "member_id", "seq_no", "origin_member_id",
      "industry_category", "industry_item", "size", "isChecked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "role")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "orgType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "industryCategory")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isChecked")

  @Volatile
  private var constructorRef: Constructor<UserGroupInfo>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("UserGroupInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): UserGroupInfo {
    var role: String? = null
    var orgId: String? = null
    var orgName: String? = null
    var orgType: Int? = null
    var userId: String? = null
    var memberId: String? = null
    var seqNo: String? = null
    var originMemberId: String? = null
    var industryCategory: String? = null
    var industryItem: String? = null
    var size: String? = null
    // Starts at false; when isChecked is absent this value is still passed, but the set mask bit
    // makes the constructor apply its own default.
    var checked: Boolean? = false
    // All 32 bits are set; bit 11 (0x800) stands for isChecked, the twelfth parameter, and is
    // cleared once that key is read.
    var mask0 = - 1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name in options, or -1 for any other key, which
      // is skipped along with its value; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        - 1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
              reader)
        }
        1 -> {
          orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id",
              reader)
        }
        2 -> {
          orgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgName",
              "org_name", reader)
        }
        3 -> {
          orgType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgType",
              "org_type", reader)
        }
        4 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "user_id", reader)
        }
        5 -> {
          memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
              "member_id", reader)
        }
        6 -> {
          seqNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seqNo", "seq_no",
              reader)
        }
        7 -> {
          originMemberId = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("originMemberId", "origin_member_id", reader)
        }
        // Optional fields accept JSON null and stay null when absent.
        8 -> industryCategory = nullableStringAdapter.fromJson(reader)
        9 -> industryItem = nullableStringAdapter.fromJson(reader)
        10 -> size = nullableStringAdapter.fromJson(reader)
        11 -> {
          checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
              "isChecked", reader)
          // Value was read, so the constructor default is not needed: clear the bit in the mask
          mask0 = mask0 and 0x800.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // -1 with bit 0x800 cleared equals 0x800.inv() (0xFFFFF7FF), so this holds exactly when
    // isChecked was present and no default is needed.
    if (mask0 == 0x800.inv()) {
      return UserGroupInfo(
        role = role ?: throw Util.missingProperty("role", "role", reader),
        orgId = orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
        orgName = orgName ?: throw Util.missingProperty("orgName", "org_name", reader),
        orgType = orgType ?: throw Util.missingProperty("orgType", "org_type", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
        seqNo = seqNo ?: throw Util.missingProperty("seqNo", "seq_no", reader),
        originMemberId = originMemberId ?: throw Util.missingProperty("originMemberId",
            "origin_member_id", reader),
        industryCategory = industryCategory,
        industryItem = industryItem,
        size = size,
        isChecked = checked as Boolean
      )
    } else {
      // Kotlin's synthetic constructor takes the twelve values, an int bitmask of parameters to
      // default, and a marker argument, so this signature must list them in the primary
      // constructor's order.
      val localConstructorRef = this.constructorRef ?: UserGroupInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Required values are checked in argument order, so when several are missing, the first one,
      // for example role before org_id, is the one named in the thrown error.
      return localConstructorRef.newInstance(
          role ?: throw Util.missingProperty("role", "role", reader),
          orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
          orgName ?: throw Util.missingProperty("orgName", "org_name", reader),
          orgType ?: throw Util.missingProperty("orgType", "org_type", reader),
          userId ?: throw Util.missingProperty("userId", "user_id", reader),
          memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
          seqNo ?: throw Util.missingProperty("seqNo", "seq_no", reader),
          originMemberId ?: throw Util.missingProperty("originMemberId", "origin_member_id",
              reader),
          industryCategory,
          industryItem,
          size,
          checked,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in the same order as options, including isChecked, so the output can be read
   * back by fromJson; a null value is rejected rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: UserGroupInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.name("org_id")
    stringAdapter.toJson(writer, value_.orgId)
    writer.name("org_name")
    stringAdapter.toJson(writer, value_.orgName)
    writer.name("org_type")
    intAdapter.toJson(writer, value_.orgType)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("member_id")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("seq_no")
    stringAdapter.toJson(writer, value_.seqNo)
    writer.name("origin_member_id")
    stringAdapter.toJson(writer, value_.originMemberId)
    writer.name("industry_category")
    nullableStringAdapter.toJson(writer, value_.industryCategory)
    writer.name("industry_item")
    nullableStringAdapter.toJson(writer, value_.industryItem)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.name("isChecked")
    booleanAdapter.toJson(writer, value_.isChecked)
    writer.endObject()
  }
}
