/*
 * Carries two string navigation arguments, area and address, both defaulting to empty. It converts
 * them to and from a Bundle or a SavedStateHandle under the keys "area" and "address". The readers
 * treat a missing key as an empty string but throw IllegalArgumentException when a key is present
 * with a null value.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GroupAreaFragmentArgs(
  val area: String = "",
  val address: String = ""
) : NavArgs {
  /**
   * Both values are written even when empty, so a round trip through fromBundle yields an equal
   * instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("area", this.area)
    result.putString("address", this.address)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("area", this.area)
    result.set("address", this.address)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupAreaFragmentArgs {
      bundle.classLoader = GroupAreaFragmentArgs::class.java.classLoader
      val __area : String
      // containsKey separates an absent key, which falls back to "", from one explicitly stored as
      // null, which is rejected.
      if (bundle.containsKey("area")) {
        __area = bundle.getString("area") ?: throw
            IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.")
      } else {
        __area = ""
      }
      val __address : String
      if (bundle.containsKey("address")) {
        __address = bundle.getString("address") ?: throw
            IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
      } else {
        __address = ""
      }
      return GroupAreaFragmentArgs(__area, __address)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupAreaFragmentArgs {
      val __area : String?
      if (savedStateHandle.contains("area")) {
        // The same rule as fromBundle applies here: an absent key gives "" and a stored null
        // throws.
        __area = savedStateHandle["area"]
        if (__area == null) {
          throw IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value")
        }
      } else {
        __area = ""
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
      return GroupAreaFragmentArgs(__area, __address)
    }
  }
}
