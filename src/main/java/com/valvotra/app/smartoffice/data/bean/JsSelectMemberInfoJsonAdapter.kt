/*
 * Converts JsSelectMemberInfo to and from JSON with Moshi's streaming API. user_list, total_size
 * and current_size are required and throw when absent. Only current_page and total_page have
 * defaults, so only they clear bits in the mask. That mask decides between the plain constructor
 * and a cached reflective defaults constructor, which sets each unread page field to 1.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class JsSelectMemberInfoJsonAdapter(moshi: Moshi) : JsonAdapter<JsSelectMemberInfo>() {
  /**
   * Index order for selectName: 0 user_list, 1 total_size, 2 current_size, 3 current_page, 4
   * total_page.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_list", "total_size",
      "current_size", "current_page", "total_page")

  /**
   * Looked up once when the adapter is built, so the Moshi instance must already be able to adapt
   * MemberInfo at that point.
   */
  private val listOfMemberInfoAdapter: JsonAdapter<List<MemberInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MemberInfo::class.java),
      emptySet(), "userList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalSize")

  @Volatile
  private var constructorRef: Constructor<JsSelectMemberInfo>? = null

  /**
   * 40 is the exact length of the result: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("JsSelectMemberInfo").append(')') }

  override fun fromJson(reader: JsonReader): JsSelectMemberInfo {
    var userList: List<MemberInfo>? = null
    // The required counts start as null so that a missing key can be detected later and reported
    // through missingProperty.
    var totalSize: Int? = null
    var currentSize: Int? = null
    // The page fields start at 0, a placeholder that the defaults constructor overrides whenever
    // their mask bit is still set.
    var currentPage: Int? = 0
    var totalPage: Int? = 0
    // A cleared bit marks a defaulted parameter that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userList = listOfMemberInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userList", "user_list", reader)
        // Required fields clear no mask bit; whether they were present is checked later through
        // null instead.
        1 -> totalSize = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalSize", "total_size", reader)
        2 -> currentSize = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentSize", "current_size", reader)
        3 -> {
          currentPage = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentPage", "current_page", reader)
          // current_page is constructor parameter 3, hence bit 0x8; total_page is parameter 4,
          // hence bit 0x10.
          mask = mask and 0x8.inv()
        }
        4 -> {
          totalPage = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalPage", "total_page", reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // For an unknown key, selectName leaves the name unconsumed, so both the name and its
          // value are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -25 is -1 minus 0x8 + 0x10 (24), which means both page fields were read and no default is
    // needed.
    if (mask == -25) {
      // Every defaulted parameter was present
      return JsSelectMemberInfo(
          userList = userList ?: throw Util.missingProperty("userList", "user_list", reader),
          totalSize = totalSize ?: throw Util.missingProperty("totalSize", "total_size", reader),
          currentSize = currentSize ?: throw Util.missingProperty("currentSize", "current_size",
              reader),
          currentPage = currentPage as Int,
          totalPage = totalPage as Int
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing values
      val localConstructor: Constructor<JsSelectMemberInfo> = this.constructorRef
          ?: JsSelectMemberInfo::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Example: JSON with only user_list, total_size 5 and current_size 5 leaves the mask at -1,
      // so currentPage and totalPage become 1. A missing total_size throws here, before the
      // constructor is ever called.
      return localConstructor.newInstance(
          userList ?: throw Util.missingProperty("userList", "user_list", reader),
          totalSize ?: throw Util.missingProperty("totalSize", "total_size", reader),
          currentSize ?: throw Util.missingProperty("currentSize", "current_size", reader),
          currentPage,
          totalPage,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsSelectMemberInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, page defaults included, so reading this output back takes the plain
    // constructor path.
    writer.beginObject()
    writer.name("user_list")
    listOfMemberInfoAdapter.toJson(writer, value_.userList)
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
