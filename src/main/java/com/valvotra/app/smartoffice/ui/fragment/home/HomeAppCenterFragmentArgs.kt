/*
 * Carries six navigation arguments for the home app-center screen and converts them to and from a
 * Bundle or a SavedStateHandle. The two to methods write every field under a key equal to its
 * property name, and the two from methods read those same keys back. When a key is missing, the
 * from methods use the constructor defaults: an empty string, or null for appRole. A string key
 * that is present but holds null is rejected, while appRole accepts null.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because appRole is an IntArray, the generated equals and hashCode compare it by reference, so
 * two instances with equal array contents are not equal.
 */
data class HomeAppCenterFragmentArgs(
  val model: String = "",
  val sn: String = "",
  val deviceName: String = "",
  val role: String = "",
  val appRole: IntArray? = null,
  val groupCode: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Every key is written, even an empty default, so a bundle built here always takes the
    // present-key branch in fromBundle.
    result.putString("model", this.model)
    result.putString("sn", this.sn)
    result.putString("deviceName", this.deviceName)
    result.putString("role", this.role)
    // A null appRole is still stored under its key, so containsKey is true later and fromBundle
    // reads the null back.
    result.putIntArray("appRole", this.appRole)
    result.putString("groupCode", this.groupCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("model", this.model)
    result.set("sn", this.sn)
    result.set("deviceName", this.deviceName)
    result.set("role", this.role)
    result.set("appRole", this.appRole)
    result.set("groupCode", this.groupCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeAppCenterFragmentArgs {
      // The class loader is set before any get call, because reading the first key makes the
      // bundle unpack all of its contents.
      bundle.classLoader = HomeAppCenterFragmentArgs::class.java.classLoader
      val _model : String
      if (bundle.containsKey("model")) {
        // Only a missing key falls back to the default. For example, a bundle without "model"
        // yields "", but a bundle mapping "model" to null throws.
        _model = bundle.getString("model") ?: throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
      } else {
        _model = ""
      }
      val _sn : String
      if (bundle.containsKey("sn")) {
        _sn = bundle.getString("sn") ?: throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value.")
      } else {
        _sn = ""
      }
      val _deviceName : String
      if (bundle.containsKey("deviceName")) {
        _deviceName = bundle.getString("deviceName") ?: throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
      } else {
        _deviceName = ""
      }
      val _role : String
      if (bundle.containsKey("role")) {
        _role = bundle.getString("role") ?: throw IllegalArgumentException("Argument \"role\" is marked as non-null but was passed a null value.")
      } else {
        _role = ""
      }
      val _appRole : IntArray?
      if (bundle.containsKey("appRole")) {
        // Whether the key is present with a null value or absent, the result is null, and no
        // exception is thrown.
        _appRole = bundle.getIntArray("appRole")
      } else {
        _appRole = null
      }
      val _groupCode : String
      if (bundle.containsKey("groupCode")) {
        _groupCode = bundle.getString("groupCode") ?: throw IllegalArgumentException("Argument \"groupCode\" is marked as non-null but was passed a null value.")
      } else {
        _groupCode = ""
      }
      // The arguments are positional, so their order must match the constructor: model, sn,
      // deviceName, role, appRole, groupCode.
      return HomeAppCenterFragmentArgs(_model, _sn, _deviceName, _role, _appRole, _groupCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeAppCenterFragmentArgs {
      val _model : String
      if (savedStateHandle.contains("model")) {
        // This follows the same rule as fromBundle: a present key holding null throws, and a
        // missing key gives "".
        _model = savedStateHandle.get<String>("model") ?: throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
      } else {
        _model = ""
      }
      val _sn : String
      if (savedStateHandle.contains("sn")) {
        _sn = savedStateHandle.get<String>("sn") ?: throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value")
      } else {
        _sn = ""
      }
      val _deviceName : String
      if (savedStateHandle.contains("deviceName")) {
        _deviceName = savedStateHandle.get<String>("deviceName") ?: throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
      } else {
        _deviceName = ""
      }
      val _role : String
      if (savedStateHandle.contains("role")) {
        _role = savedStateHandle.get<String>("role") ?: throw IllegalArgumentException("Argument \"role\" is marked as non-null but was passed a null value")
      } else {
        _role = ""
      }
      val _appRole : IntArray?
      if (savedStateHandle.contains("appRole")) {
        // A stored null is accepted here, matching toSavedStateHandle, which sets appRole even
        // when it is null.
        _appRole = savedStateHandle.get<IntArray?>("appRole")
      } else {
        _appRole = null
      }
      val _groupCode : String
      if (savedStateHandle.contains("groupCode")) {
        _groupCode = savedStateHandle.get<String>("groupCode") ?: throw IllegalArgumentException("Argument \"groupCode\" is marked as non-null but was passed a null value")
      } else {
        _groupCode = ""
      }
      return HomeAppCenterFragmentArgs(_model, _sn, _deviceName, _role, _appRole, _groupCode)
    }
  }
}
