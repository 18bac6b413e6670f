/*
 * Carries three string navigation arguments, wifiType, model and sn, plus the isAddDevice flag,
 * and converts them to and from a Bundle or a SavedStateHandle. The to-methods write all four
 * keys. The companion factories read them back and default any absent key, so a round trip returns
 * an equal instance. Both factories treat the strings the same way, but the flag is checked
 * differently on each path.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The strings default to "" and isAddDevice defaults to false. These match the fallbacks that both
 * factories use for missing keys.
 */
data class BluetoothConnectAndSetNetworkFragmentArgs(
  val wifiType: String = "",
  val model: String = "",
  val sn: String = "",
  val isAddDevice: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("wifiType", this.wifiType)
    result.putString("model", this.model)
    result.putString("sn", this.sn)
    // The flag is stored as a primitive boolean, so this key can never hold null in the bundle.
    // That is why fromBundle has no null check for it.
    result.putBoolean("isAddDevice", this.isAddDevice)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("wifiType", this.wifiType)
    result.set("model", this.model)
    result.set("sn", this.sn)
    result.set("isAddDevice", this.isAddDevice)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BluetoothConnectAndSetNetworkFragmentArgs {
      // Sets this class's loader on the bundle before any read, so stored values are unmarshalled
      // with it.
      bundle.setClassLoader(BluetoothConnectAndSetNetworkFragmentArgs::class.java.classLoader)
      // For each string key, a missing key falls back to "" and a present null throws
      // IllegalArgumentException. The keys are checked in order: wifiType, model, then sn.
      val __wifiType : String?
      if (bundle.containsKey("wifiType")) {
        __wifiType = bundle.getString("wifiType")
        if (__wifiType == null) {
          throw IllegalArgumentException("Argument \"wifiType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __wifiType = ""
      }
      val __model : String?
      if (bundle.containsKey("model")) {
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
      // This is non-null because Bundle.getBoolean returns a primitive, and it returns false when
      // the stored value is not a boolean.
      val __isAddDevice : Boolean
      if (bundle.containsKey("isAddDevice")) {
        __isAddDevice = bundle.getBoolean("isAddDevice")
      } else {
        __isAddDevice = false
      }
      return BluetoothConnectAndSetNetworkFragmentArgs(__wifiType, __model, __sn, __isAddDevice)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BluetoothConnectAndSetNetworkFragmentArgs {
      // The string keys follow the same rules as fromBundle: an absent key gives "" and a stored
      // null throws.
      val __wifiType : String?
      if (savedStateHandle.contains("wifiType")) {
        __wifiType = savedStateHandle["wifiType"]
        if (__wifiType == null) {
          throw IllegalArgumentException("Argument \"wifiType\" is marked as non-null but was passed a null value")
        }
      } else {
        __wifiType = ""
      }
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
      // This is nullable because a SavedStateHandle lookup can return null. A key that is present
      // with null throws, while a missing key gives false.
      val __isAddDevice : Boolean?
      if (savedStateHandle.contains("isAddDevice")) {
        __isAddDevice = savedStateHandle["isAddDevice"]
        if (__isAddDevice == null) {
          throw IllegalArgumentException("Argument \"isAddDevice\" of type boolean does not support null values")
        }
      } else {
        __isAddDevice = false
      }
      // For example, a handle holding only isAddDevice=true produces ("", "", "", true).
      return BluetoothConnectAndSetNetworkFragmentArgs(__wifiType, __model, __sn, __isAddDevice)
    }
  }
}
