/*
 * Holds the model and sn strings passed to this destination and converts them to and from a Bundle
 * or a SavedStateHandle. The two to-methods write both keys every time, and the companion
 * factories rebuild the data class from whichever keys are present. As a result, writing an
 * instance and reading it back produces an equal value.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Each field defaults to "", which is also the value either factory uses when the key is absent.
 */
data class BindSuccessFragmentArgs(
  val model: String = "",
  val sn: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("model", this.model)
    result.putString("sn", this.sn)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("model", this.model)
    result.set("sn", this.sn)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BindSuccessFragmentArgs {
      // The class loader is set before reading so the bundle unmarshals values with this class's
      // loader.
      bundle.setClassLoader(BindSuccessFragmentArgs::class.java.classLoader)
      // Handles three cases. An absent key gives "", a present string is used as is, and a present
      // null is rejected. For example, an empty bundle gives ("", "").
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
      return BindSuccessFragmentArgs(__model, __sn)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BindSuccessFragmentArgs {
      // Mirrors fromBundle, reading each key through the handle's get operator. It throws on a
      // stored null and defaults an absent key to "".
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
      return BindSuccessFragmentArgs(__model, __sn)
    }
  }
}
