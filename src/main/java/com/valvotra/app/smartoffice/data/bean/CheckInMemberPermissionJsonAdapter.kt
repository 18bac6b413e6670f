/*
 * Converts CheckInMemberPermission to and from a JSON object keyed member_id, org_id and roles,
 * using one string adapter for both ids and a List<Int> adapter for roles. fromJson collects
 * fields into nullable locals and builds the object only after the JSON object closes; toJson
 * writes the keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckInMemberPermissionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInMemberPermission>() {
  /**
   * The option indices 0, 1 and 2 pick the when branches in fromJson, so reordering these names
   * changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member_id", "org_id", "roles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  /**
   * Int::class.javaObjectType gives java.lang.Integer, because a List type argument cannot be a
   * primitive int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "roles")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CheckInMemberPermission").append(')') }

  override fun fromJson(reader: JsonReader): CheckInMemberPermission {
    var memberId: String? = null
    var orgId: String? = null
    var roles: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here; an absent key is caught separately after the loop.
        0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "member_id", reader)
        1 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id",
            reader)
        2 -> roles = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roles",
            "roles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty; if a key
    // repeats, the last value read wins.
    return CheckInMemberPermission(
        memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
        orgId = orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
        roles = roles ?: throw Util.missingProperty("roles", "roles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckInMemberPermission?) {
    // Null is rejected; callers that need null output must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member_id")
    stringAdapter.toJson(writer, value.memberId)
    writer.name("org_id")
    stringAdapter.toJson(writer, value.orgId)
    writer.name("roles")
    listOfIntAdapter.toJson(writer, value.roles)
    writer.endObject()
  }
}
