/*
 * Converts CheckInStatus to and from a JSON object with the keys checkin_success and checkin_time,
 * passing each value to an adapter taken from the Moshi instance. Reading fills nullable locals,
 * skips unknown keys and then builds the object. Writing always emits both keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInStatusJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInStatus>() {
  /**
   * The index that selectName returns follows this order: 0 is checkin_success and 1 is
   * checkin_time, so reordering the list requires changing the when branches.
   */
  private val  options : JsonReader.Options =
      JsonReader.Options.of("checkin_success", "checkin_time")
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isSuccess")
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "checkinTime")
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CheckInStatus").append(')') }
  override fun fromJson(reader: JsonReader): CheckInStatus {
    var isSuccess: Boolean? = null
    var checkinTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
             // A JSON null given explicitly for this required Boolean throws here instead of being
             // stored.
             isSuccess = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess", "checkin_success",
                reader)
        }
	1 -> {
             checkinTime = this.nullableLongAdapter.fromJson(reader)
        }
	-1 -> {
             // For an unknown key, both the name and its value must be consumed so the reader
             // stays aligned on the next key.
             reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckInStatus(
        isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "checkin_success", reader),
        checkinTime = checkinTime
        )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkin_success")
    this.booleanAdapter.toJson(writer, value_.isSuccess)
    writer.name("checkin_time")
    this.nullableLongAdapter.toJson(writer, value_.checkinTime)
    writer.endObject()
  }
}
