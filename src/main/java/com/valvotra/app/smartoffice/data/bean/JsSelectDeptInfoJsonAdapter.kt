/*
 * Converts JsSelectDeptInfo to and from JSON with Moshi's streaming API. fromJson reads the known
 * keys in any order, skips all others, and clears one mask bit for each count it reads. When all
 * four counts were read it calls the plain constructor. Otherwise it calls a cached reflective
 * defaults constructor, which sets each unread count to 1.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class JsSelectDeptInfoJsonAdapter(moshi: Moshi) : JsonAdapter<JsSelectDeptInfo>() {
  /**
   * The key order fixes the indexes that selectName returns: 0 for dep_list through 4 for
   * total_page.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dep_list", "total_size",
      "current_size", "current_page", "total_page")

  private val listOfDepartmentInfoAdapter: JsonAdapter<List<DepartmentInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DepartmentInfo::class.java),
      emptySet(), "userList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalSize")

  @Volatile
  private var constructorRef: Constructor<JsSelectDeptInfo>? = null

  /**
   * 38 is the exact length of the result: 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("JsSelectDeptInfo").append(')') }

  override fun fromJson(reader: JsonReader): JsSelectDeptInfo {
    var userList: List<DepartmentInfo>? = null
    // The counts start at 0 rather than null because the defaults constructor still receives the
    // absent ones, and it replaces each one whose mask bit is still set.
    var totalSize: Int? = 0
    var currentSize: Int? = 0
    var currentPage: Int? = 0
    var totalPage: Int? = 0
    // A cleared bit marks a defaulted parameter that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps its last value, and an explicit null for any known key throws at
      // once.
      when (reader.selectName(options)) {
        0 -> userList = listOfDepartmentInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userList", "dep_list", reader)
        1 -> {
          totalSize = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalSize", "total_size", reader)
          // Bit n matches constructor parameter n, so total_size, which is parameter 1, clears
          // 0x2; dep_list has no default and therefore no bit.
          mask = mask and 0x2.inv()
        }
        2 -> {
          currentSize = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentSize", "current_size", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          currentPage = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentPage", "current_page", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          totalPage = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalPage", "total_page", reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // On -1 the name has not been consumed yet, so both the name and its value are skipped
          // to keep the reader in step.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -31 is -1 minus 0x2 + 0x4 + 0x8 + 0x10 (30), which means every count was read.
    if (mask == -31) {
      // Every defaulted parameter was present
      return JsSelectDeptInfo(
          userList = userList ?: throw Util.missingProperty("userList", "dep_list", reader),
          totalSize = totalSize as Int,
          currentSize = currentSize as Int,
          currentPage = currentPage as Int,
          totalPage = totalPage as Int
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing values
      val localConstructor: Constructor<JsSelectDeptInfo> = this.constructorRef
          ?: JsSelectDeptInfo::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Example: if only dep_list and total_size are present, the mask is -3, so currentSize,
      // currentPage and totalPage take their default of 1 while totalSize keeps the value that was
      // read.
      return localConstructor.newInstance(
          userList ?: throw Util.missingProperty("userList", "dep_list", reader),
          totalSize,
          currentSize,
          currentPage,
          totalPage,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsSelectDeptInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written, defaults included, so when fromJson reads this output back it
    // takes the plain constructor path.
    writer.beginObject()
    writer.name("dep_list")
    listOfDepartmentInfoAdapter.toJson(writer, value_.userList)
    writer.name("total_size")
    intAdapter.toJson(writer, value_.totalSize)
    writer.name("current_size")
    intAdapter.toJson(writer, value_.currentSize)
    writer.name("current_page")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("total_page")
    intAdapter.toJson(writer, value_.totalPage)
    writer.endObject()
  }
}
