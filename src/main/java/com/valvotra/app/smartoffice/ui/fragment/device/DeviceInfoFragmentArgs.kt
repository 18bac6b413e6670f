/*
 * Holds the two string arguments of the device info screen, model and sn, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "model" and "sn". Each reader mirrors its
 * writer: a missing key falls back to the empty-string default, and a key that is present but
 * holds null is rejected with IllegalArgumentException. A round trip through toBundle and then
 * fromBundle therefore gives an equal object.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DeviceInfoFragmentArgs(
  val model: String = "",
  val sn: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("model", this.model)
    result.putString("sn", this.sn)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("model", this.model)
    result.set("sn", this.sn)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromBundle(bundle: Bundle): DeviceInfoFragmentArgs {
      bundle.classLoader = DeviceInfoFragmentArgs::class.java.classLoader
      val __model : String
      if (bundle.containsKey("model")) {
        // A stored null and an absent key are handled differently: putString("model", null) makes
        // containsKey true and getString return null, so this throws, while a bundle without
        // "model" yields "".
        __model = bundle.getString("model") ?: throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
      } else {
        __model = ""
      }
      val __sn : String
      if (bundle.containsKey("sn")) {
        __sn = bundle.getString("sn") ?: throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value.")
      } else {
        __sn = ""
      }
      return DeviceInfoFragmentArgs(__model, __sn)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceInfoFragmentArgs {
      val __model : String?
      if (savedStateHandle.contains("model")) {
        __model = savedStateHandle.get<String?>("model")
        // Both branches leave __model non-null, so the nullable local can be passed to the
        // non-null constructor parameter below.
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
        }
      } else {
        __model = ""
      }
      val __sn : String?
      if (savedStateHandle.contains("sn")) {
        __sn = savedStateHandle.get<String?>("sn")
        if (__sn == null) {
          throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value")
        }
      } else {
        __sn = ""
      }
      return DeviceInfoFragmentArgs(__model, __sn)
    }
  }
}
