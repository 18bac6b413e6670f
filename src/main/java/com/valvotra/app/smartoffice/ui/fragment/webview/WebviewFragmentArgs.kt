/*
 * Carries the web view screen's four string navigation arguments, url, model, sn and deviceName,
 * and converts them to and from a Bundle and a SavedStateHandle under those same keys. A missing
 * key falls back to an empty string, but a key present with a null value throws
 * IllegalArgumentException. Because the to-methods always write all four keys, reading their
 * output back yields equal arguments.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field defaults to an empty string, so an instance built with no arguments is valid.
 */
data class WebviewFragmentArgs(
  val url: String = "",
  val model: String = "",
  val sn: String = "",
  val deviceName: String = ""
) : NavArgs {
  /**
   * All four keys are written even when a value is empty, so fromBundle never takes its default
   * branch on this output.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("model", this.model)
    result.putString("sn", this.sn)
    result.putString("deviceName", this.deviceName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("model", this.model)
    result.set("sn", this.sn)
    result.set("deviceName", this.deviceName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebviewFragmentArgs {
      bundle.setClassLoader(WebviewFragmentArgs::class.java.classLoader)
      return WebviewFragmentArgs(
  url = if (bundle.containsKey("url")) {
    val url : String?
    url = bundle.getString("url")
    // containsKey is true for a key stored as null, so an explicit null lands here and fails
    // instead of becoming "".
    if (url == null) throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
    url
  } else ""
  ,
  model = if (bundle.containsKey("model")) {
    val model : String?
    model = bundle.getString("model")
    // The same rule as url applies: an absent key gives "" and a present null key throws.
    if (model == null) throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
    model
  } else ""
  ,
  sn = if (bundle.containsKey("sn")) {
    val sn : String?
    sn = bundle.getString("sn")
    if (sn == null) throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value.")
    sn
  } else ""
  ,
  deviceName = if (bundle.containsKey("deviceName")) {
    val deviceName : String?
    deviceName = bundle.getString("deviceName")
    if (deviceName == null) throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
    deviceName
  } else ""
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebviewFragmentArgs {
      val url : String?
      if (savedStateHandle.contains("url")) {
        // contains only checks the key, so a stored null still reaches the null check below.
        url = savedStateHandle["url"]
        if (url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        // An absent key gives the same empty default as the data class.
        url = ""
      }
      val model : String?
      if (savedStateHandle.contains("model")) {
        model = savedStateHandle["model"]
        if (model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
        }
      } else {
        model = ""
      }
      val sn : String?
      if (savedStateHandle.contains("sn")) {
        sn = savedStateHandle["sn"]
        if (sn == null) {
          throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value")
        }
      } else {
        sn = ""
      }
      val deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        deviceName = savedStateHandle["deviceName"]
        if (deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
        }
      } else {
        deviceName = ""
      }
      // The arguments are passed by position, in the constructor's order of url, model, sn and
      // deviceName.
      return WebviewFragmentArgs(url, model, sn, deviceName)
    }
  }
}
