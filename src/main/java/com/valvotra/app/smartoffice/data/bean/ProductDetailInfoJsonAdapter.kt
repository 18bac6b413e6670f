/*
 * Converts ProductDetailInfo to and from a JSON object with Moshi, mapping keys such as
 * connect_protocol to the class's properties and sharing one adapter per value type. fromJson
 * reads keys in any order into local variables and uses an int bit mask to record whether
 * deviceName and deviceMac arrived. If both arrived, it calls the constructor directly; if either
 * is absent, it calls, through reflection, the constructor that takes a default-argument mask.
 * toJson passes all fourteen keys to the writer in a fixed order. The cached reflective
 * constructor is the only state kept between calls.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProductDetailInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDetailInfo>() {
  /**
   * Key order here fixes the indexes that selectName returns, so the when branches in fromJson
   * must stay in step with it. Index 12 is deviceName and index 13 is deviceMac, which also ties
   * them to bits 12 and 13 of the mask.
   */
  private val options: Options = Options.of("connect_protocol", "connect_tips", "connect_type",
      "discovery_tips", "group_id", "icon", "model", "name", "wifi_type", "device_type",
      "can_auto_found", "group_code", "deviceName", "deviceMac")

  /**
   * Shared by every key whose property is a non-null String; fromJson rejects a null result from
   * it rather than storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "connectProtocol")

  /**
   * Shared by the four optional string keys, where a JSON null or an absent key is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "wifiType")

  /**
   * The boxed Boolean type lets can_auto_found be null or absent.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canAutoFound")

  /**
   * Filled on the first fromJson call that lacks deviceName or deviceMac. It is volatile so that a
   * constructor stored by one thread is seen by others, which would otherwise repeat the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProductDetailInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProductDetailInfo)"

  override fun fromJson(reader: JsonReader): ProductDetailInfo {
    var connectProtocol: String? = null
    var connectTips: String? = null
    var connectType: String? = null
    var discoveryTips: String? = null
    var groupId: String? = null
    var icon: String? = null
    var model: String? = null
    var name: String? = null
    var wifiType: String? = null
    var deviceType: String? = null
    var canAutoFound: Boolean? = null
    var groupCode: String? = null
    var deviceName: String? = null
    var deviceMac: String? = null
    // All bits start set. Clearing bit 12 records that deviceName was read, clearing bit 13
    // records that deviceMac was read, and no other bit is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed. A key repeated
      // in the input is read again, and its last value wins.
      when (reader.selectName(options)) {
        // A required key given as JSON null fails at once here, while a required key that never
        // appears fails only after endObject, with missingProperty.
        0 -> connectProtocol = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("connectProtocol", "connect_protocol", reader)
        1 -> connectTips = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("connectTips", "connect_tips", reader)
        2 -> connectType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("connectType", "connect_type", reader)
        3 -> discoveryTips = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("discoveryTips", "discovery_tips", reader)
        4 -> groupId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("groupId", "group_id", reader)
        5 -> icon = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("icon", "icon", reader)
        6 -> model = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("model", "model", reader)
        7 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        // Optional keys accept null and leave the variable null when absent, so these branches
        // never throw for a missing value.
        8 -> wifiType = nullableStringAdapter.fromJson(reader)
        9 -> deviceType = nullableStringAdapter.fromJson(reader)
        10 -> canAutoFound = nullableBooleanAdapter.fromJson(reader)
        11 -> groupCode = nullableStringAdapter.fromJson(reader)
        12 -> {
          deviceName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deviceName", "deviceName", reader)
          // Example: -1 and 0xffffefff keeps every bit except bit 12, so reading only deviceName
          // leaves the mask at 0xffffefff.
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          deviceMac = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deviceMac", "deviceMac", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value in the stream, so the value is skipped as well
          // before the next key is read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffcfff is -1 with bits 12 and 13 cleared, so this branch runs only when both deviceName
    // and deviceMac were read.
    if (mask0 == 0xffffcfff.toInt()) {
      // The casts on deviceName and deviceMac cannot fail here, because their mask bits are
      // cleared only after a non-null value has been assigned.
      return ProductDetailInfo(
          connectProtocol = connectProtocol ?: throw Util.missingProperty("connectProtocol",
              "connect_protocol", reader),
          connectTips = connectTips ?: throw Util.missingProperty("connectTips", "connect_tips",
              reader),
          connectType = connectType ?: throw Util.missingProperty("connectType", "connect_type",
              reader),
          discoveryTips = discoveryTips ?: throw Util.missingProperty("discoveryTips",
              "discovery_tips", reader),
          groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
          icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
          model = model ?: throw Util.missingProperty("model", "model", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          wifiType = wifiType,
          deviceType = deviceType,
          canAutoFound = canAutoFound,
          groupCode = groupCode,
          deviceName = deviceName as String,
          deviceMac = deviceMac as String
      )
    } else {
      // The fourteen property types, in order, followed by an Int mask and the marker type, form
      // the shape Kotlin gives the constructor that fills in default arguments. Set mask bits
      // select defaults: with mask 0xffffefff, deviceMac takes its default while deviceName uses
      // the value read.
      val localConstructor: Constructor<ProductDetailInfo> = this.constructorRef ?:
          ProductDetailInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Required strings are still checked on this path, so a missing connect_protocol fails with
      // missingProperty in both branches. The final null fills the marker parameter.
      return localConstructor.newInstance(
          connectProtocol ?: throw Util.missingProperty("connectProtocol", "connect_protocol",
              reader),
          connectTips ?: throw Util.missingProperty("connectTips", "connect_tips", reader),
          connectType ?: throw Util.missingProperty("connectType", "connect_type", reader),
          discoveryTips ?: throw Util.missingProperty("discoveryTips", "discovery_tips",
              reader),
          groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
          icon ?: throw Util.missingProperty("icon", "icon", reader),
          model ?: throw Util.missingProperty("model", "model", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          wifiType,
          deviceType,
          canAutoFound,
          groupCode,
          deviceName,
          deviceMac,
          mask0,
          null
      )
    }
  }

  /**
   * Refuses a null value instead of writing JSON null; callers that need null support must wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ProductDetailInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is passed to the writer, including optional ones whose value is null, in the same
    // order as the options list.
    writer.beginObject()
    writer.name("connect_protocol")
    stringAdapter.toJson(writer, value_.connectProtocol)
    writer.name("connect_tips")
    stringAdapter.toJson(writer, value_.connectTips)
    writer.name("connect_type")
    stringAdapter.toJson(writer, value_.connectType)
    writer.name("discovery_tips")
    stringAdapter.toJson(writer, value_.discoveryTips)
    writer.name("group_id")
    stringAdapter.toJson(writer, value_.groupId)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("wifi_type")
    nullableStringAdapter.toJson(writer, value_.wifiType)
    writer.name("device_type")
    nullableStringAdapter.toJson(writer, value_.deviceType)
    writer.name("can_auto_found")
    nullableBooleanAdapter.toJson(writer, value_.canAutoFound)
    writer.name("group_code")
    nullableStringAdapter.toJson(writer, value_.groupCode)
    writer.name("deviceName")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.name("deviceMac")
    stringAdapter.toJson(writer, value_.deviceMac)
    writer.endObject()
  }
}
