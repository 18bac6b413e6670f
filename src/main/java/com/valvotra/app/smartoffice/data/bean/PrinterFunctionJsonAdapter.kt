/*
 * Converts a JSON object to and from PrinterFunction, whose four flags each default to false.
 * fromJson reads whichever of the four keys are present, clears one bit of mask0 for each key it
 * reads, and skips unknown names. If every key was seen, it calls the primary constructor.
 * Otherwise it passes the mask to Kotlin's defaults constructor, which is found by reflection and
 * cached in constructorRef, so the class's own defaults fill the missing flags. toJson writes all
 * four keys.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrinterFunctionJsonAdapter(moshi: Moshi) : JsonAdapter<PrinterFunction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("auto_firmware_upgrade",
      "cloud_alignment", "cloud_clean", "auto_cloud_alignment")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "canAutoFirmwareUpgrade")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PrinterFunction").append(')') }

  /**
   * Filled on the first object that lacks a key. Volatile lets other threads see the stored
   * reference, and two threads racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PrinterFunction>? = null

  public override fun fromJson(reader: JsonReader): PrinterFunction {
    // These start as false rather than null, so the non-null assertions below cannot fail; for
    // missing keys the defaults constructor ignores whatever value is passed.
    var canAutoFirmwareUpgrade: Boolean? = false
    var canCloudAlignment: Boolean? = false
    var canCloudClean: Boolean? = false
    var autoCloudAlignment: Boolean? = false
    // A set bit n means the property at index n was not read; -1 starts with every bit set, so all
    // four count as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          canAutoFirmwareUpgrade = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("canAutoFirmwareUpgrade", "auto_firmware_upgrade", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          canCloudAlignment = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("canCloudAlignment", "cloud_alignment", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          canCloudClean = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("canCloudClean", "cloud_clean", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          autoCloudAlignment = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("autoCloudAlignment", "auto_cloud_alignment", reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties present: call the primary constructor; otherwise use the synthetic
    // defaults constructor with the mask of missing properties.
    return if (mask0 == 0xfffffff0.toInt()) {
      PrinterFunction(
          canAutoFirmwareUpgrade = canAutoFirmwareUpgrade!!,
          canCloudAlignment = canCloudAlignment!!,
          canCloudClean = canCloudClean!!,
          autoCloudAlignment = autoCloudAlignment!!
      )
    } else {
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<PrinterFunction> = this.constructorRef ?:
          PrinterFunction::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter, which only distinguishes
      // the synthetic constructor's signature.
      localConstructor.newInstance(canAutoFirmwareUpgrade, canCloudAlignment, canCloudClean,
          autoCloudAlignment, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PrinterFunction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auto_firmware_upgrade")
    booleanAdapter.toJson(writer, value_.canAutoFirmwareUpgrade)
    writer.name("cloud_alignment")
    booleanAdapter.toJson(writer, value_.canCloudAlignment)
    writer.name("cloud_clean")
    booleanAdapter.toJson(writer, value_.canCloudClean)
    writer.name("auto_cloud_alignment")
    booleanAdapter.toJson(writer, value_.autoCloudAlignment)
    writer.endObject()
  }
}
