/*
 * Reads and writes CheckInSupportType as a JSON object with four keys, passing each value to a
 * nested adapter that the Moshi instance supplies at construction. fromJson fills nullable locals
 * as keys arrive in any order and skips keys it does not know. It checks the required
 * checkin_settings only after the whole object is read. toJson writes all four keys in the same
 * order as the options list.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckInSupportTypeJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInSupportType>() {
  /**
   * The position in this list is the index that selectName returns, and the when branches in
   * fromJson rely on it.
   */
  private val  options : JsonReader.Options =
      JsonReader.Options.of("checkin_settings", "gps_list", "out_work", "wifi_list")
  private val checkInSettingAdapter: JsonAdapter<CheckInSetting> =
      moshi.adapter<CheckInSetting>(CheckInSetting::class.java,
      emptySet(), "checkInSettings")
  /**
   * Types.newParameterizedType keeps CheckInGpsInfo as the element type in the lookup, so the list
   * adapter converts each element with that type's adapter.
   */
  private val nullableListOfCheckInGpsInfoAdapter: JsonAdapter<List<CheckInGpsInfo>?> =
      moshi.adapter<List<CheckInGpsInfo>?>(Types.newParameterizedType(List::class.java,
      CheckInGpsInfo::class.java), emptySet(), "gpsList")
  private val nullableCheckInOutWorkInfoAdapter: JsonAdapter<CheckInOutWorkInfo?> =
      moshi.adapter<CheckInOutWorkInfo?>(CheckInOutWorkInfo::class.java,
      emptySet(), "outWork")
  private val nullableListOfCheckInWifiInfoAdapter: JsonAdapter<List<CheckInWifiInfo>?> =
      moshi.adapter<List<CheckInWifiInfo>?>(Types.newParameterizedType(List::class.java,
      CheckInWifiInfo::class.java), emptySet(), "wifiList")
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CheckInSupportType").append(')')
      }
  override fun fromJson(reader: JsonReader): CheckInSupportType {
    var checkInSettings: CheckInSetting? = null
    var gpsList: List<CheckInGpsInfo>? = null
    var outWork: CheckInOutWorkInfo? = null
    var wifiList: List<CheckInWifiInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
             // A checkin_settings key that is present but null fails here, separately from the
             // missing-key error raised after the loop.
             checkInSettings = this.checkInSettingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkInSettings",
                "checkin_settings", reader)
        }
	1 -> {
             gpsList = this.nullableListOfCheckInGpsInfoAdapter.fromJson(reader)
        }
	2 -> {
             outWork = this.nullableCheckInOutWorkInfoAdapter.fromJson(reader)
        }
	3 -> {
             wifiList = this.nullableListOfCheckInWifiInfoAdapter.fromJson(reader)
        }
	-1 -> {
             // Unrecognized keys are dropped, so extra fields in the input do not stop parsing.
             reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing checkin_settings key throws here, while the three optional values stay null when
    // they are absent.
    return CheckInSupportType(
        checkInSettings = checkInSettings ?: throw Util.missingProperty("checkInSettings", "checkin_settings",
            reader),
        gpsList = gpsList,
        outWork = outWork,
        wifiList = wifiList
        )
  }
  override fun toJson(writer: JsonWriter, value_: CheckInSupportType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkin_settings")
    this.checkInSettingAdapter.toJson(writer, value_.checkInSettings)
    writer.name("gps_list")
    this.nullableListOfCheckInGpsInfoAdapter.toJson(writer, value_.gpsList)
    writer.name("out_work")
    this.nullableCheckInOutWorkInfoAdapter.toJson(writer, value_.outWork)
    writer.name("wifi_list")
    this.nullableListOfCheckInWifiInfoAdapter.toJson(writer, value_.wifiList)
    writer.endObject()
  }
}
