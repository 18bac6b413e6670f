/*
 * Reads and writes CheckInOutWorkInfo as a JSON object with the boolean keys need_comment,
 * need_photo and status, all through one boolean adapter from the Moshi instance. fromJson fills
 * three nullable locals while scanning keys, then constructs the object only after the object
 * closes, so all three keys must appear with non-null values.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInOutWorkInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInOutWorkInfo>() {
  /**
   * Index 2, status, fills the isOpen property, so the JSON name and the Kotlin name differ for
   * that field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("need_comment", "need_photo",
      "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "needComment")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CheckInOutWorkInfo").append(')') }

  override fun fromJson(reader: JsonReader): CheckInOutWorkInfo {
    var needComment: Boolean? = null
    var needPhoto: Boolean? = null
    var isOpen: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> needComment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needComment",
            "need_comment", reader)
        1 -> needPhoto = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needPhoto",
            "need_photo", reader)
        // For example, {"status": true} sets isOpen to true, while {"status": null} throws
        // unexpectedNull naming both isOpen and status.
        2 -> isOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpen",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If need_photo is absent, needPhoto stays null and missingProperty is thrown rather than
    // defaulting to false.
    return CheckInOutWorkInfo(
        needComment = needComment ?: throw Util.missingProperty("needComment", "need_comment",
            reader),
        needPhoto = needPhoto ?: throw Util.missingProperty("needPhoto", "need_photo", reader),
        isOpen = isOpen ?: throw Util.missingProperty("isOpen", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckInOutWorkInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("need_comment")
    booleanAdapter.toJson(writer, value.needComment)
    writer.name("need_photo")
    booleanAdapter.toJson(writer, value.needPhoto)
    // isOpen is written back under status, so a round trip keeps the server's key name.
    writer.name("status")
    booleanAdapter.toJson(writer, value.isOpen)
    writer.endObject()
  }
}
