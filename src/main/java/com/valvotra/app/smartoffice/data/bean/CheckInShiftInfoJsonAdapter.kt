/*
 * Converts CheckInShiftInfo to and from JSON with Moshi, reading the keys id, name and work_times
 * in any order and writing them in that order. Each value goes through a child adapter fetched
 * once in the constructor. work_times uses an adapter for a List of CheckInWorkTime, so each
 * element is handled by whatever adapter Moshi holds for CheckInWorkTime. All three properties are
 * required and non-null.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CheckInShiftInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInShiftInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "work_times")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * Built from a parameterized List type so Moshi can resolve the element type at runtime, which a
   * raw List class would lose.
   */
  private val listOfCheckInWorkTimeAdapter: JsonAdapter<List<CheckInWorkTime>> =
      moshi.adapter<List<CheckInWorkTime>>(Types.newParameterizedType(List::class.java,
      CheckInWorkTime::class.java), emptySet(), "workTimes")

  /**
   * Capacity 38 is the exact length: the 21-character prefix, 16 for CheckInShiftInfo and one
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CheckInShiftInfo").append(')') }

  override fun fromJson(reader: JsonReader): CheckInShiftInfo {
    var id: Int? = null
    var name: String? = null
    var workTimes: List<CheckInWorkTime>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // A JSON null list is rejected here, while an empty array still yields an empty list.
        2 -> workTimes = listOfCheckInWorkTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workTimes",
            "work_times", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the three keys absent from the object raises missingProperty, naming both the
    // property and the JSON key.
    return CheckInShiftInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        workTimes = workTimes ?: throw Util.missingProperty("workTimes", "work_times", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInShiftInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("work_times")
    listOfCheckInWorkTimeAdapter.toJson(writer, value_.workTimes)
    writer.endObject()
  }
}
