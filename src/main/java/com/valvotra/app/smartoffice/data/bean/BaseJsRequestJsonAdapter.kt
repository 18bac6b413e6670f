/*
 * Reads a BaseJsRequest while ignoring every JSON name: the option list is empty, so selectName
 * yields -1 for each one. It then returns a new BaseJsRequest, and writes any value as an empty
 * object.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BaseJsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BaseJsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(BaseJsRequest)"

  override fun fromJson(reader: JsonReader): BaseJsRequest {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
		  // Unknown name, skip it.
		  reader.skipName()
		  reader.skipValue()
		}
      }
    }
    reader.endObject()
	// The result is always the base type, whatever fields the input held.
	return BaseJsRequest()
  }

  override fun toJson(writer: JsonWriter, value: BaseJsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.endObject()
  }
}
