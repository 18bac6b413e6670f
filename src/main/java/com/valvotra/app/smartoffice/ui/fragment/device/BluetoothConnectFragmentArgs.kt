/*
 * Carries the model and sn strings a Bluetooth connect screen receives, and copies them to and
 * from a Bundle or a SavedStateHandle under the same two keys. On reading, a missing key falls
 * back to an empty string, while a key present with a null value throws IllegalArgumentException.
 * So toBundle followed by fromBundle gives back an equal object.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class BluetoothConnectFragmentArgs(
  public val model: String = "",
  public val sn: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("model", this.model)
    result.putString("sn", this.sn)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("model", this.model)
    result.set("sn", this.sn)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BluetoothConnectFragmentArgs {
      // The class loader is set before any value is read, so the values the bundle holds are
      // unparcelled with this class's loader.
      bundle.setClassLoader(BluetoothConnectFragmentArgs::class.java.getClassLoader())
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
      return BluetoothConnectFragmentArgs(__model, __sn)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BluetoothConnectFragmentArgs {
      // Follows the same rules as fromBundle, reading through the handle's typed get instead of
      // Bundle getters.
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
      return BluetoothConnectFragmentArgs(__model, __sn)
    }
  }
}
