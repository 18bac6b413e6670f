/*
 * Converts PrinterScanTaskList to and from a JSON object with a single list key. Unknown keys are
 * skipped, and a missing or null list leaves the field null, so reading never fails because the
 * key is absent.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PrinterScanTaskListJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterScanTaskList>() {
  private val options: Options = Options.of("list")

  /**
   * Elements come back as whatever Moshi maps each JSON value to, such as maps, lists, strings,
   * doubles or booleans.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Any::class.java), emptySet(), "list")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PrinterScanTaskList").append(')')
  }

  public override fun fromJson(reader: JsonReader): PrinterScanTaskList {
    var list: List<Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> list = nullableListOfAnyAdapter.fromJson(reader)
      }
    }

    reader.endObject()
    return PrinterScanTaskList(
        list = list
        )
  }

  public override fun toJson(writer: JsonWriter, value_: PrinterScanTaskList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("list")
    nullableListOfAnyAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
