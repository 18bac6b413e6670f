/*
 * Carries the arguments a device configuration screen receives: the model and sn strings plus the
 * isOnline and isAddDevice flags, all with defaults. It converts them to and from a Bundle or a
 * SavedStateHandle using the same four keys. Missing keys fall back to the defaults, but the two
 * readers treat the flags differently: the Bundle path cannot see a null flag, while the
 * SavedStateHandle path rejects one.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DeviceConfigFragmentArgs(
  public val model: String = "",
  public val sn: String = "",
  public val isOnline: Boolean = false,
  public val isAddDevice: Boolean = false
) : NavArgs {
  /**
   * All four keys are always written, so fromBundle on this result never falls back to a default.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("model", this.model)
    result.putString("sn", this.sn)
    result.putBoolean("isOnline", this.isOnline)
    result.putBoolean("isAddDevice", this.isAddDevice)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("model", this.model)
    result.set("sn", this.sn)
    result.set("isOnline", this.isOnline)
    result.set("isAddDevice", this.isAddDevice)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeviceConfigFragmentArgs {
      bundle.setClassLoader(DeviceConfigFragmentArgs::class.java.getClassLoader())
      val __model : String?
      if (bundle.containsKey("model")) {
        // As with the other screen's arguments, a missing model gives an empty string, and a model
        // key mapped to null throws IllegalArgumentException.
        __model = bundle.getString("model")
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        __model = ""
      }
      val __sn : String?
      if (bundle.containsKey("sn")) {
        __sn = bundle.getString("sn")
        if (__sn == null) {
          throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value.")
        }
      } else {
        __sn = ""
      }
      val __isOnline : Boolean
      if (bundle.containsKey("isOnline")) {
        // getBoolean returns a primitive, so no null check is possible. A key mapped to null or to
        // a non-boolean value reads as false rather than throwing.
        __isOnline = bundle.getBoolean("isOnline")
      } else {
        __isOnline = false
      }
      val __isAddDevice : Boolean
      if (bundle.containsKey("isAddDevice")) {
        __isAddDevice = bundle.getBoolean("isAddDevice")
      } else {
        __isAddDevice = false
      }
      return DeviceConfigFragmentArgs(__model, __sn, __isOnline, __isAddDevice)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceConfigFragmentArgs {
      val __model : String?
      if (savedStateHandle.contains("model")) {
        __model = savedStateHandle["model"]
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
        }
      } else {
        __model = ""
      }
      val __sn : String?
      if (savedStateHandle.contains("sn")) {
        __sn = savedStateHandle["sn"]
        if (__sn == null) {
          throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value")
        }
      } else {
        __sn = ""
      }
      // The type is nullable because a handle can hold null under a key. For example, a handle
      // with isOnline set to null throws, while one without the key gives false.
      val __isOnline : Boolean?
      if (savedStateHandle.contains("isOnline")) {
        __isOnline = savedStateHandle["isOnline"]
        if (__isOnline == null) {
          throw IllegalArgumentException("Argument \"isOnline\" of type boolean does not support null values")
        }
      } else {
        __isOnline = false
      }
      val __isAddDevice : Boolean?
      if (savedStateHandle.contains("isAddDevice")) {
        // The same null rule as isOnline applies, so a flag passed as null fails here even though
        // the Bundle path would read it as false.
        __isAddDevice = savedStateHandle["isAddDevice"]
        if (__isAddDevice == null) {
          throw IllegalArgumentException("Argument \"isAddDevice\" of type boolean does not support null values")
        }
      } else {
        __isAddDevice = false
      }
      return DeviceConfigFragmentArgs(__model, __sn, __isOnline, __isAddDevice)
    }
  }
}
