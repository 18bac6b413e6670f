/*
 * Converts CheckInSchedule to and from a JSON object with Moshi, mapping snake_case keys such as
 * member_id and shifts_info onto the Kotlin properties. Reading walks the object key by key and
 * matches each key against a fixed option list. It hands each value to a child adapter fetched
 * from the Moshi instance at construction, and builds the object only once the whole object is
 * consumed. Five properties are required and non-null, while isWorkDay and shiftsInfo may be
 * absent or null. Writing emits the seven keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CheckInScheduleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInSchedule>() {
  /**
   * Key order must match the when branches in fromJson, because selectName returns the position:
   * workday maps to 5 and shifts_info to 6, so reordering either side silently swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auto_match", "can_adjust",
      "has_scheduled", "member_id", "org_id", "workday", "shifts_info")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "autoMatch")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "memberId")

  /**
   * Uses the boxed Boolean type, so a JSON null for workday reads back as null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isWorkDay")

  private val nullableCheckInShiftInfoAdapter: JsonAdapter<CheckInShiftInfo?> =
      moshi.adapter<CheckInShiftInfo?>(CheckInShiftInfo::class.java, emptySet(), "shiftsInfo")

  /**
   * Capacity 37 is the exact length: 21 characters of the prefix, 15 of CheckInSchedule and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckInSchedule").append(')') }

  override fun fromJson(reader: JsonReader): CheckInSchedule {
    // Locals start null, so after the loop a null means the key never appeared or, for the two
    // optional fields, was null.
    var autoMatch: Boolean? = null
    var canAdjust: Boolean? = null
    var hasScheduled: Boolean? = null
    var memberId: String? = null
    var orgId: String? = null
    var isWorkDay: Boolean? = null
    var shiftsInfo: CheckInShiftInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for any key outside options, so extra fields in the response are
      // dropped with their values instead of breaking the parse.
      when (reader.selectName(options)) {
        0 -> autoMatch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoMatch",
            "auto_match", reader)
        1 -> canAdjust = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canAdjust",
            "can_adjust", reader)
        2 -> hasScheduled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasScheduled",
            "has_scheduled", reader)
        3 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "member_id", reader)
        4 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id",
            reader)
        5 -> isWorkDay = nullableBooleanAdapter.fromJson(reader)
        6 -> shiftsInfo = nullableCheckInShiftInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was absent from the JSON and raises missingProperty,
    // which names both the property and the JSON key; isWorkDay and shiftsInfo pass through as
    // null.
    return CheckInSchedule(
        autoMatch = autoMatch ?: throw Util.missingProperty("autoMatch", "auto_match", reader),
        canAdjust = canAdjust ?: throw Util.missingProperty("canAdjust", "can_adjust", reader),
        hasScheduled = hasScheduled ?: throw Util.missingProperty("hasScheduled", "has_scheduled",
            reader),
        memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
        orgId = orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
        isWorkDay = isWorkDay,
        shiftsInfo = shiftsInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInSchedule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auto_match")
    booleanAdapter.toJson(writer, value_.autoMatch)
    writer.name("can_adjust")
    booleanAdapter.toJson(writer, value_.canAdjust)
    writer.name("has_scheduled")
    booleanAdapter.toJson(writer, value_.hasScheduled)
    writer.name("member_id")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("org_id")
    stringAdapter.toJson(writer, value_.orgId)
    writer.name("workday")
    nullableBooleanAdapter.toJson(writer, value_.isWorkDay)
    writer.name("shifts_info")
    nullableCheckInShiftInfoAdapter.toJson(writer, value_.shiftsInfo)
    writer.endObject()
  }
}
