/*
 * Reads a BgyCheckSuccessInfo from only the url key and skips every other name. It writes the
 * value back with url as the only key.
 */
package com.valvotra.app.smartoffice.data.bean

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BgyCheckSuccessInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BgyCheckSuccessInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  /**
   * This adapter is nullable, so a JSON null for url is accepted instead of raising
   * unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(BgyCheckSuccessInfo)"

  override fun fromJson(reader: JsonReader): BgyCheckSuccessInfo {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        -1 -> {
		  // Unknown name, skip it.
		  reader.skipName()
		  reader.skipValue()
		}
      }
    }
    reader.endObject()
	// An absent url and an explicit null both produce url = null.
	return BgyCheckSuccessInfo(
			url = url
		)
  }

  override fun toJson(writer: JsonWriter, value: BgyCheckSuccessInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("url")
    // The url key is written even when its value is null.
    stringAdapter.toJson(writer, value.url)

    writer.endObject()
  }
}
