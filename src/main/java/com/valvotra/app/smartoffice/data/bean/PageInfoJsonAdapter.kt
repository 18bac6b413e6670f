/*
 * Converts a paged JSON object with the keys page, size, total, total_page and rows into a
 * PageInfo<T> and back, using Moshi. The constructor gets one adapter per value type, and builds
 * the rows adapter from the single type argument. fromJson reads the keys in any order into
 * nullable locals and builds the result only after the whole object has been read; toJson writes
 * the five keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PageInfoJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PageInfo<T>>() {
  init {
    // Moshi passes the type arguments of PageInfo<T>. For PageInfo<PrintFileTransform> that is one
    // entry, and any other count fails here with IllegalArgumentException.
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  /**
   * selectName returns the position of the matched key in this list, so the branches 0 to 4 in
   * fromJson depend on this order; a key not listed gives -1.
   */
  private val options: Options = Options.of("page", "size", "total", "total_page", "rows")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "total")

  private val mutableListOfTNullableAnyAdapter: JsonAdapter<MutableList<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "rows")

  /**
   * The capacity of 30 is the exact length: 21 characters of prefix, 8 for PageInfo and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PageInfo").append(')') }

  override fun fromJson(reader: JsonReader): PageInfo<T> {
    var page: Int? = null
    var size: Int? = null
    var total: Long? = null
    var totalPage: Long? = null
    var rows: MutableList<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails right away, while a key that never appears is
        // caught after the loop as a missing property; if a key repeats, the last value wins.
        0 -> page = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("page", "page", reader)
        1 -> size = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("size", "size", reader)
        2 -> total = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("total", "total", reader)
        3 -> totalPage = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalPage", "total_page", reader)
        4 -> rows = mutableListOfTNullableAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rows", "rows", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PageInfo<T>(
        page = page ?: throw Util.missingProperty("page", "page", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        totalPage = totalPage ?: throw Util.missingProperty("totalPage", "total_page", reader),
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageInfo<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("total")
    longAdapter.toJson(writer, value_.total)
    writer.name("total_page")
    longAdapter.toJson(writer, value_.totalPage)
    writer.name("rows")
    // The rows adapter is typed as MutableList, so the rows are copied into a new mutable list
    // before they are written.
    mutableListOfTNullableAnyAdapter.toJson(writer, value_.rows.toMutableList())
    writer.endObject()
  }
}
