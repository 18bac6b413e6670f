/*
 * Maps CheckInUserRecord to and from a JSON object, using one nested adapter per field type taken
 * from the Moshi instance. fromJson accepts keys in any order and ignores unknown ones. It throws
 * if checkin_date or status is null or missing, while the two optional fields default to null.
 * toJson writes the four keys in declaration order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckInUserRecordJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInUserRecord>() {
  /**
   * selectName returns the position in this list, so 2 means status.
   */
  private val  options : JsonReader.Options =
      JsonReader.Options.of("checkin_date", "checkin_record", "status", "work_day")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java,
      emptySet(), "checkInDate")
  /**
   * Elements are looked up as boxed Long, so each entry of checkin_record is read as a Long.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter<List<Long>?>(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "checkInRecord")
  /**
   * status uses the primitive int type, and javaPrimitiveType is non-null for Int, so the !!
   * cannot fail.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "status")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isWorkDay")
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CheckInUserRecord").append(')') }
  override fun fromJson(reader: JsonReader): CheckInUserRecord {
    var checkInDate: String? = null
    var checkInRecord: List<Long>? = null
    // This stays nullable until the end so that a missing status can be told apart from a real
    // value of 0.
    var status: Int? = null
    var isWorkDay: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
             checkInDate = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkInDate", "checkin_date",
                reader)
        }
	1 -> {
             checkInRecord = this.nullableListOfLongAdapter.fromJson(reader)
        }
	2 -> {
             // A JSON null for status throws at once: for example, {"status": null} fails here
             // rather than when the object is built.
             status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
	3 -> {
             isWorkDay = this.nullableBooleanAdapter.fromJson(reader)
        }
	-1 -> {
             reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both required values are checked only after the whole object is read, so key order in the
    // input does not matter.
    return CheckInUserRecord(
        checkInDate = checkInDate ?: throw Util.missingProperty("checkInDate", "checkin_date", reader),
        checkInRecord = checkInRecord,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        isWorkDay = isWorkDay
        )
  }
  override fun toJson(writer: JsonWriter, value_: CheckInUserRecord?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkin_date")
    this.stringAdapter.toJson(writer, value_.checkInDate)
    writer.name("checkin_record")
    this.nullableListOfLongAdapter.toJson(writer, value_.checkInRecord)
    writer.name("status")
    this.intAdapter.toJson(writer, value_.status)
    writer.name("work_day")
    this.nullableBooleanAdapter.toJson(writer, value_.isWorkDay)
    writer.endObject()
  }
}
