/*
 * Converts DeviceDetail to and from a JSON object keyed product_detail, device_sn, org_bind_info
 * and online_flag, delegating each value to an adapter taken from the Moshi instance at
 * construction. fromJson gathers values into nullable locals while walking the object and builds
 * the result only after the object closes, so key order in the input does not matter. Product,
 * serial number and online flag are required and non-null, while org_bind_info may be null or
 * absent.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class DeviceDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceDetail>() {
  /**
   * Positions here must match the when branches in fromJson (0 product_detail up to 3
   * online_flag); reordering one side alone routes values into the wrong field.
   */
  private val options: Options = Options.of("product_detail", "device_sn", "org_bind_info",
      "online_flag")

  private val productDetailInfoAdapter: JsonAdapter<ProductDetailInfo> =
      moshi.adapter(ProductDetailInfo::class.java, emptySet(), "product")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sn")

  /**
   * Nullable so an explicit null for org_bind_info is accepted and stored as null instead of
   * failing.
   */
  private val nullableDeviceBindInfoAdapter: JsonAdapter<DeviceBindInfo?> =
      moshi.adapter(DeviceBindInfo::class.java, emptySet(), "bindInfo")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isOnline")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DeviceDetail").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceDetail {
    var product: ProductDetailInfo? = null
    var sn: String? = null
    var bindInfo: DeviceBindInfo? = null
    var isOnline: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails at once, naming both the Kotlin property and the
        // JSON key.
        0 -> product = productDetailInfoAdapter.fromJson(reader) ?: throw
            unexpectedNull("product", "product_detail", reader)
        1 -> sn = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sn", "device_sn",
            reader)
        2 -> bindInfo = nullableDeviceBindInfoAdapter.fromJson(reader)
        3 -> isOnline = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOnline",
            "online_flag", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped with their values, e.g. an extra "vendor":{...} leaves the
          // result unchanged.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null; the required ones then throw missingProperty, while
    // bindInfo stays null, so input without org_bind_info still yields a DeviceDetail.
    return DeviceDetail(
        product = product ?: throw missingProperty("product", "product_detail", reader),
        sn = sn ?: throw missingProperty("sn", "device_sn", reader),
        bindInfo = bindInfo,
        isOnline = isOnline ?: throw missingProperty("isOnline", "online_flag", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceDetail?) {
    // Null values are refused here; callers must wrap the adapter with nullSafe to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_detail")
    productDetailInfoAdapter.toJson(writer, value_.product)
    writer.name("device_sn")
    stringAdapter.toJson(writer, value_.sn)
    writer.name("org_bind_info")
    nullableDeviceBindInfoAdapter.toJson(writer, value_.bindInfo)
    writer.name("online_flag")
    booleanAdapter.toJson(writer, value_.isOnline)
    writer.endObject()
  }
}
