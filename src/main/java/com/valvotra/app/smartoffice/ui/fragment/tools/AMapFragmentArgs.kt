/*
 * Holds the five arguments of a map screen (latitude, longitude, name, address and scale) and
 * converts them to and from a Bundle or a SavedStateHandle. Each value is stored under its own
 * property name, and the companion readers look up exactly those keys, so a round trip through
 * either container returns an equal instance. A key that is absent falls back to the constructor
 * default (0.0f, 0.0f, empty strings, 16), while a key that is present with a null value makes the
 * readers throw IllegalArgumentException.
 */
package com.valvotra.app.smartoffice.ui.fragment.tools

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AMapFragmentArgs constructor(
  val latitude: Float = 0.0f,
  val longitude: Float = 0.0f,
  val name: String = "",
  val address: String = "",
  val scale: Int = 16
) : NavArgs {
  /**
   * Writes every property into a new Bundle under its own name; fromBundle reads the same keys
   * back, so renaming a key on only one side silently yields defaults.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putFloat("latitude", this@AMapFragmentArgs.latitude)
    result.putFloat("longitude", this@AMapFragmentArgs.longitude)
    result.putString("name", this@AMapFragmentArgs.name)
    result.putString("address", this@AMapFragmentArgs.address)
    result.putInt("scale", this@AMapFragmentArgs.scale)
    return result
  }

  /**
   * Uses the same keys as toBundle, stored boxed in a new SavedStateHandle for
   * fromSavedStateHandle to read.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["latitude"] = this@AMapFragmentArgs.latitude
    result["longitude"] = this@AMapFragmentArgs.longitude
    result["name"] = this@AMapFragmentArgs.name
    result["address"] = this@AMapFragmentArgs.address
    result["scale"] = this@AMapFragmentArgs.scale
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AMapFragmentArgs {
      bundle.setClassLoader(AMapFragmentArgs::class.java.classLoader)
      val __latitude : Float
      if (bundle.containsKey("latitude")) {
        __latitude = bundle.getFloat("latitude")
      } else {
        __latitude = 0.0f
      }
      val __longitude : Float
      if (bundle.containsKey("longitude")) {
        __longitude = bundle.getFloat("longitude")
      } else {
        __longitude = 0.0f
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        // A stored null is rejected rather than replaced by the empty default; only a missing key
        // gives an empty name.
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        __name = ""
      }
      val __address : String?
      if (bundle.containsKey("address")) {
        __address = bundle.getString("address")
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
        }
      } else {
        __address = ""
      }
      val __scale : Int
      // The containsKey check matters here: getInt on a missing key returns 0, but the default is
      // 16, so a bundle without scale yields 16, not 0.
      if (bundle.containsKey("scale")) {
        __scale = bundle.getInt("scale")
      } else {
        __scale = 16
      }
      return AMapFragmentArgs(__latitude, __longitude, __name, __address, __scale)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AMapFragmentArgs {
      // Values come back boxed, so even the float and int fields check for a stored null and
      // throw, while a missing key still takes the default, such as 0.0f here or 16 for scale.
      val __latitude : Float?
      if (savedStateHandle.contains("latitude")) {
        __latitude = savedStateHandle["latitude"]
        if (__latitude == null) {
          throw IllegalArgumentException(
              "Argument \"latitude\" of type float does not support null values")
        }
      } else {
        __latitude = 0.0f
      }
      val __longitude : Float?
      if (savedStateHandle.contains("longitude")) {
        __longitude = savedStateHandle["longitude"]
        if (__longitude == null) {
          throw IllegalArgumentException(
              "Argument \"longitude\" of type float does not support null values")
        }
      } else {
        __longitude = 0.0f
      }
      val __name : String?
      if (savedStateHandle.contains("name")) {
        __name = savedStateHandle["name"]
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
        }
      } else {
        __name = ""
      }
      val __address : String?
      if (savedStateHandle.contains("address")) {
        __address = savedStateHandle["address"]
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
        }
      } else {
        __address = ""
      }
      val __scale : Int?
      if (savedStateHandle.contains("scale")) {
        __scale = savedStateHandle["scale"]
        if (__scale == null) {
          throw IllegalArgumentException(
              "Argument \"scale\" of type integer does not support null values")
        }
      } else {
        __scale = 16
      }
      return AMapFragmentArgs(__latitude, __longitude, __name, __address, __scale)
    }
  }
}
