/*
 * Holds the device search screen's two arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the keys isNeedGoBack and groupId in both directions. Reading falls back
 * to false and an empty string when a key is absent. It throws IllegalArgumentException when
 * groupId is present but null, and in the SavedStateHandle path also when isNeedGoBack is present
 * but null.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DeviceSearchFragmentArgs(
  public val isNeedGoBack: Boolean = false,
  public val groupId: String = ""
) : NavArgs {
  /**
   * Always writes both keys, defaults included, so reading the result back yields an equal object.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isNeedGoBack", this.isNeedGoBack)
    result.putString("groupId", this.groupId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isNeedGoBack", this.isNeedGoBack)
    result.set("groupId", this.groupId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeviceSearchFragmentArgs {
      // Sets this class's own class loader on the Bundle before any value is read from it.
      bundle.setClassLoader(DeviceSearchFragmentArgs::class.java.classLoader)
      val __isNeedGoBack : Boolean
      // A primitive boolean cannot be null, so the only choice is between the stored value and the
      // false default.
      if (bundle.containsKey("isNeedGoBack")) {
        __isNeedGoBack = bundle.getBoolean("isNeedGoBack")
      } else {
        __isNeedGoBack = false
      }
      val __groupId : String?
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getString("groupId")
        // A key present with a null value throws, while a missing key yields an empty string, so a
        // null groupId never reaches the constructor.
        if (__groupId == null) {
          throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __groupId = ""
      }
      return DeviceSearchFragmentArgs(__isNeedGoBack, __groupId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceSearchFragmentArgs {
      val __isNeedGoBack : Boolean?
      if (savedStateHandle.contains("isNeedGoBack")) {
        __isNeedGoBack = savedStateHandle["isNeedGoBack"]
        if (__isNeedGoBack == null) {
          throw IllegalArgumentException("Argument \"isNeedGoBack\" of type boolean does not support null values")
        }
      } else {
        __isNeedGoBack = false
      }
      val __groupId : String?
      if (savedStateHandle.contains("groupId")) {
        // The same rule as the Bundle path: absent means an empty string, and present but null
        // throws.
        __groupId = savedStateHandle["groupId"]
        if (__groupId == null) {
          throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value")
        }
      } else {
        __groupId = ""
      }
      return DeviceSearchFragmentArgs(__isNeedGoBack, __groupId)
    }
  }
}
